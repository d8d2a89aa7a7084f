/*
 * Defines a rock block with NORMAL and DIAMOND variants in VARIANT, mined at the harvest level of
 * Item.ToolMaterial.IRON. func_180660_a gives Items.field_151045_i for DIAMOND and the block's own
 * item otherwise. quantityDropped and getExpDrop call it again and treat a result other than the
 * own item as the DIAMOND case, scaling the count by fortune and granting experience. When a
 * player holding flintPickaxe triggers func_176208_a, func_175698_g is called on the position
 * before super runs.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

@MethodsReturnNonnullByDefault
public class Kimberlite extends BetterGeoBlock implements IMetaBlockName {
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);

    public Kimberlite(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
        // Makes NORMAL the default state, which func_176203_a starts from before setting VARIANT.
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumType.NORMAL));
        super.setHarvestLevel("pickaxe", Item.ToolMaterial.IRON.func_77996_d());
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
    public int func_176201_c(final IBlockState state) {
        final EnumType variant = (EnumType) state.func_177229_b(VARIANT);
        return variant.getId();
    }

    /**
     * Reads VARIANT directly, and the choice has no randomness, so the repeat calls from
     * quantityDroppedWithBonus and getExpDrop agree with the actual drop.
     */
    @Override
    public Item func_180660_a(final IBlockState state, final Random rand, final int fortune) {
        final EnumType type = (EnumType) state.func_177229_b(VARIANT);
        if (type == EnumType.DIAMOND) {
            return Items.field_151045_i;
        }
        return Item.func_150898_a(this);
    }

    @Override
    public int quantityDropped(final IBlockState state, final int fortune, final Random random) {
        return this.quantityDroppedWithBonus(state, fortune, random);
    }

    /**
     * With fortune > 0 and a DIAMOND state, multiplies the base count from func_149745_a by 1 +
     * max(0, nextInt(fortune + 2) - 1). For fortune 2, nextInt(4) - 1 is -1..2, clamped to 0..2,
     * so the multiplier is 1, 1, 2 or 3 with equal chance. Fortune 0 or a NORMAL state returns the
     * base count.
     */
    public int quantityDroppedWithBonus(final IBlockState state, final int fortune, final Random random) {
        if (fortune > 0 && this.func_180660_a(state, random, fortune) != Item.func_150898_a(this)) {
            int i = random.nextInt(fortune + 2) - 1;
            if (i < 0) {
                i = 0;
            }
            return this.func_149745_a(random) * (i + 1);
        }
        return this.func_149745_a(random);
    }

    @Override
    public int getExpDrop(final IBlockState state, final IBlockAccess world, final BlockPos pos, final int fortune) {
        // Uses the world's own random when world is a World, else a new Random.
        final Random rand = (world instanceof World) ? ((World)world).field_73012_v : new Random();
        // Only DIAMOND states give experience, a value from MathHelper.func_76136_a with bounds 3
        // and 7; NORMAL gives 0.
        if (this.func_180660_a(state, rand, fortune) != Item.func_150898_a(this)) {
            final int i1 = MathHelper.func_76136_a(rand, 3, 7);
            return i1;
        }
        return 0;
    }

    /**
     * Returns 0 for both variants.
     */
    @Override
    public int func_180651_a(final IBlockState state) {
        return 0;
    }

    @Override
    public void func_149666_a(final CreativeTabs tab, final NonNullList<ItemStack> items) {
        for (EnumType type : EnumType.values()) {
            items.add(new ItemStack(this, 1, type.getId()));
        }
    }

    @Override
    public void func_176208_a(final World world, final BlockPos pos, final IBlockState state, final EntityPlayer player) {
        // The held stack is compared by reference with ItemStack.field_190927_a before its item is
        // read; only a flintPickaxe takes the func_175698_g branch, and super runs in every case.
        final ItemStack tool = player.func_184614_ca();
        if (tool != ItemStack.field_190927_a && tool.func_77973_b() == BetterGeoItems.flintPickaxe) {
            world.func_175698_g(pos);
        }
        super.func_176208_a(world, pos, state, player);
    }

    /**
     * Ids 0 and 1 index META_LOOKUP directly; a new constant needs the next id.
     */
    public static enum EnumType implements IStringSerializable {
        NORMAL(0, "normal"),
        DIAMOND(1, "diamond");

        private int id;
        private String name;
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
         * Values outside 0..1 become NORMAL.
         */
        public static EnumType byMetadata(int meta) {
            if (meta < 0 || meta >= EnumType.META_LOOKUP.length) {
                meta = 0;
            }
            return EnumType.META_LOOKUP[meta];
        }

        static {
            for (final EnumType type : values()) {
                EnumType.META_LOOKUP[type.getId()] = type;
            }
        }
    }

    /**
     * Names a stack normal or diamond from its func_77952_i() value.
     */
    @Override
    public String getSpecialName(final ItemStack stack) {
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }
}
