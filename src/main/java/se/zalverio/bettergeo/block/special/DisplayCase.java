package se.zalverio.bettergeo.block.special;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.tileentity.DisplayCaseTileEntity;

/**
 * Glass case with a brass, bronze or steel frame that shows one item. Right-clicking with an item
 * puts one of it in; right-clicking with an empty hand takes it out. There is no GUI.
 */
public class DisplayCase extends BlockContainer implements IMetaBlockName {
    /**
     * Frame type, stored as metadata through EnumType ids.
     */
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);

    public DisplayCase(String unlocalizedName, Material material, float hardness, float resistance) {
        // Name, tab, hardness and resistance are set here by hand.
        super(material);
        this.func_149663_c(unlocalizedName);
        this.func_149647_a(BetterGeoCreativeTabs.miscTab);
        this.func_149711_c(hardness);
        this.func_149752_b(resistance);
    }

    /**
     * BlockContainer draws nothing by default; this block is drawn from its model.
     */
    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { VARIANT });
    }

    @Override
    public IBlockState func_176203_a(final int meta) {
        // Metadata outside 0 to 2 becomes BRASS.
        return func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
    }

    @Override
    public int func_176201_c(final IBlockState state) {
        final EnumType variant = (EnumType) state.func_177229_b(VARIANT);
        return variant.getId();
    }

    @Override
    public int func_180651_a(final IBlockState state) {
        // Each case drops its own frame type.
        return this.func_176201_c(state);
    }

    @Override
    public void func_149666_a(final CreativeTabs creativeTab, final NonNullList<ItemStack> items) {
        // One stack per frame type, in enum order.
        for (EnumType type : EnumType.values()) {
            items.add(new ItemStack(this, 1, type.getId()));
        }
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // Each case gets its own tile entity, which holds the shown item.
        return new DisplayCaseTileEntity();
    }

    /**
     * The case is see-through and its item is drawn by DisplayCaseRender.
     */
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    /**
     * CUTOUT draws the model with its transparent pixels cut out.
     */
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The server changes the item; setDisplayedItem sends it to the clients.
        if (!world.field_72995_K) {
            // Anything but a DisplayCaseTileEntity at pos leaves the click consumed and nothing
            // changed.
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity instanceof DisplayCaseTileEntity) {
                DisplayCaseTileEntity displayCase = (DisplayCaseTileEntity) tileEntity;
                ItemStack held = player.func_184586_b(hand);
                ItemStack displayed = displayCase.getDisplayedItem();
                // A null item and an empty stack both count as an empty case.
                boolean caseIsEmpty = displayed == null || displayed.func_190926_b();

                // With hand and case both full, or both empty, nothing changes, so items are never
                // swapped. Splitting one off takes it out of the held stack itself, so the hand
                // keeps one fewer.
                if (!held.func_190926_b() && caseIsEmpty) {
                    // One item of the held stack goes in.
                    displayCase.setDisplayedItem(held.func_77979_a(1));
                } else if (held.func_190926_b() && !caseIsEmpty) {
                    // The shown item goes to the empty hand; the case is cleared with the empty
                    // stack, not null, so the clients clear it too.
                    player.func_184611_a(hand, displayed);
                    displayCase.setDisplayedItem(ItemStack.field_190927_a);
                }
            }
        }
        // True on both sides, even when nothing changed, so the held item is not used as well.
        return true;
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        // The shown item drops with the case.
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof DisplayCaseTileEntity) {
            ItemStack displayed = ((DisplayCaseTileEntity) tileEntity).getDisplayedItem();
            if (displayed != null && !displayed.func_190926_b()) {
                Block.func_180635_a(world, pos, displayed);
            }
        }
        // The superclass runs last, because the tile entity must still be present when the shown
        // item is read.
        super.func_180663_b(world, pos, state);
    }

    public static enum EnumType implements IStringSerializable {
        BRASS(0, "brass"),
        BRONZE(1, "bronze"),
        STEEL(2, "steel");

        private int id;
        private String name;
        /**
         * Filled in the static block by id; ids must stay unique and contiguous from 0.
         */
        private static final EnumType[] META_LOOKUP = new EnumType[values().length];

        private EnumType(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return this.name;
        }

        public int getId() {
            return this.id;
        }

        @Override
        public String toString() {
            return this.func_176610_l();
        }

        /**
         * Metadata outside 0 to 2 falls back to BRASS.
         */
        public static EnumType byMetadata(int meta) {
            if (meta < 0 || meta >= EnumType.META_LOOKUP.length) {
                meta = 0;
            }
            return EnumType.META_LOOKUP[meta];
        }

        static {
            for (final EnumType type : values()) {
                // Ids must run 0 to 2 with no repeats, or the lookup gets a null slot or throws
                // when the class loads.
                EnumType.META_LOOKUP[type.getId()] = type;
            }
        }
    }

    @Override
    public String getSpecialName(final ItemStack stack) {
        // Item damage names the stack through the same lookup.
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }
}
