package se.zalverio.bettergeo.block.replacement;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCactus;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockReed;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Sand replacement, in sand and red sand; it can only support cactus and reeds. Sand placed by a
 * survival player becomes its PLAYER_PLACED variant, which gives no panning loot.
 */
public class BetterGeoSand extends BlockFalling implements IMetaBlockName {

    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);

    public BetterGeoSand(String unlocalizedName, float hardness, float resistance) {
        super(Material.field_151595_p);
        func_149647_a(BetterGeoCreativeTabs.soilsTab);
        func_149663_c(unlocalizedName);
        func_149711_c(hardness);
        func_149752_b(resistance);
        func_149672_a(SoundType.field_185855_h);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumType.SAND));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { VARIANT });
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // The prospector's pan handler asks this for the state of any harvested block; another
        // block's state has no VARIANT and counts as plain sand.
        if (state.func_177230_c() != this) {
            return EnumType.SAND.getMetadata();
        }
        EnumType variant = (EnumType) state.func_177229_b(VARIANT);
        return variant.getMetadata();
    }

    /**
     * Player-placed sand drops as the plain variant of its colour.
     */
    @Override
    public int func_180651_a(IBlockState state) {
        EnumType variant = (EnumType) state.func_177229_b(VARIANT);
        if (variant == EnumType.RED_SAND || variant == EnumType.RED_SAND_PLAYER_PLACED) {
            return EnumType.RED_SAND.getMetadata();
        }
        return EnumType.SAND.getMetadata();
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // The player-placed variants are left out; they only come from placing.
        items.add(new ItemStack(this, 1, EnumType.SAND.getMetadata()));
        items.add(new ItemStack(this, 1, EnumType.RED_SAND.getMetadata()));
    }

    /**
     * A survival player placing sand gets it swapped for the player-placed variant of the same
     * colour. Creative placements stay as they are.
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(worldIn, pos, state, placer, stack);

        if (placer instanceof EntityPlayer && !((EntityPlayer) placer).field_71075_bZ.field_75098_d) {
            EnumType variant = (EnumType) state.func_177229_b(VARIANT);
            if (variant == EnumType.SAND) {
                worldIn.func_180501_a(pos, func_176203_a(EnumType.SAND_PLAYER_PLACED.getMetadata()), 2);
            } else if (variant == EnumType.RED_SAND) {
                worldIn.func_180501_a(pos, func_176203_a(EnumType.RED_SAND_PLAYER_PLACED.getMetadata()), 2);
            }
        }
    }

    @Override
    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
        if (plantable == null) {
            return false;
        }
        Block plant = plantable.getPlant(world, pos.func_177972_a(direction)).func_177230_c();

        // isAssignableFrom on the plant's class accepts a plant only if it is
        // BlockCactus/BlockReed itself or a superclass of one, not a subclass.
        return (plant != null && ((plant.getClass().isAssignableFrom(BlockCactus.class) || (plant.getClass().isAssignableFrom(BlockReed.class)))));
    }

    @Override
    public boolean isToolEffective(String type, IBlockState state) {
        // A null type would throw here; any tool type name containing shovel or spade counts.
        return type.contains("shovel") || type.contains("spade");
    }

    @Override
    public String getSpecialName(ItemStack stack) {
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }

    public static enum EnumType implements IStringSerializable {
        SAND(0, "sand"),
        RED_SAND(1, "red_sand"),
        SAND_PLAYER_PLACED(2, "sand_player"),
        RED_SAND_PLAYER_PLACED(3, "red_sand_player");

        private int meta;
        private String name;
        /**
         * Indexed by metadata, so it must run 0 to length-1 with no gaps.
         */
        private static final EnumType[] META_LOOKUP = new EnumType[values().length];

        static {
            for (EnumType type : values()) {
                META_LOOKUP[type.getMetadata()] = type;
            }
        }

        private EnumType(int meta, String name) {
            this.meta = meta;
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return this.name;
        }

        public int getMetadata() {
            return this.meta;
        }

        @Override
        public String toString() {
            return this.func_176610_l();
        }

        public static EnumType byMetadata(int meta) {
            // Out-of-range meta falls back to SAND.
            if (meta < 0 || meta >= META_LOOKUP.length) {
                meta = 0;
            }
            return META_LOOKUP[meta];
        }
    }
}
