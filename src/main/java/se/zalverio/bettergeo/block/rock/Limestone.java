/*
 * Defines a limestone block with ten metadata variants: NORMAL and COAL, each followed by four
 * _DESTROY steps, with ids 0–4 and 5–9. Its drop first asks a FossilDropper held per block
 * instance, then falls back to Items.field_151044_h for the COAL family or a one-in-ten
 * Items.field_151145_ak roll for the rest. quantityDroppedWithBonus and getExpDrop call
 * func_180660_a again with the same random, so they make fresh rolls rather than seeing the item
 * actually dropped. isReplaceableOreGen also accepts this block when the target matches its
 * default state.
 */
package se.zalverio.bettergeo.block.rock;

import com.google.common.base.Predicate;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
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
import se.zalverio.bettergeo.block.FossilDropper;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

public class Limestone extends BetterGeoBlock implements IMetaBlockName {
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);
    /**
     * Created once in the constructor and used by every drop of this block; a null from getFossil
     * means no fossil.
     */
    private FossilDropper fossilDropper;

    public Limestone(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
        // Makes NORMAL the default state, which func_176203_a starts from.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumType.NORMAL));
        fossilDropper = new FossilDropper();

    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { VARIANT });
    }

    /**
     * Metadata 0..9 maps to its variant; anything else, such as 12, gives NORMAL.
     */
    @Override
    public IBlockState func_176203_a(final int meta) {
        return func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
    }

    @Override
    public int func_176201_c(final IBlockState state) {
        final EnumType variant = (EnumType) state.func_177229_b(VARIANT);
        return variant.getId();
    }

    /**
     * Returns 0 for all ten variants.
     */
    @Override
    public int func_180651_a(final IBlockState state) {
        return 0;
    }

    /**
     * Offers only meta 0 (NORMAL) and meta 5 (COAL); the _DESTROY variants get no stack here.
     */
    @Override
    public void func_149666_a(final CreativeTabs tab, final NonNullList<ItemStack> items) {
        items.add(new ItemStack(this, 1, 0));
        items.add(new ItemStack(this, 1, 5));
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // A fossil, when getFossil returns one, takes precedence over the variant-based drop for
        // every variant, COAL included.
        Item item = fossilDropper.getFossil(rand);
        if (item != null) {
            return item;
        }
        EnumType type = EnumType.byMetadata(this.func_176201_c(state));
        // COAL and its four _DESTROY steps share the Items.field_151044_h drop; NORMAL ids 0–4 go
        // to the default branch.
        switch(type) {
            case COAL:
            case COAL_DESTROY1:
            case COAL_DESTROY2:
            case COAL_DESTROY3:
            case COAL_DESTROY4:
                return Items.field_151044_h;
            default:
                // Only 0 out of nextInt(10) gives Items.field_151145_ak, a one-in-ten chance;
                // otherwise the block's own item.
                int nickel = rand.nextInt(10);
                if (nickel == 0) {
                    return Items.field_151145_ak;
                } else {
                    return Item.func_150898_a(this);
                }
        }
    }

    @Override
    public int quantityDropped(IBlockState state, int fortune, Random random) {
        return this.quantityDroppedWithBonus(state, fortune, random);
    }

    /**
     * With fortune > 0 and a fresh drop roll that is not the block's own item, scales the base
     * count from func_149745_a by 1 + max(0, nextInt(fortune + 2) - 1). For fortune 1 that is
     * nextInt(3) - 1 = -1..1, clamped to 0..1, so a count of 1 or 2 times the base. Otherwise the
     * base count is returned. The bonus is decided by its own drop roll, apart from the item
     * actually dropped.
     */
    public int quantityDroppedWithBonus(final IBlockState blockState, final int fortune, final Random random) {
        if (fortune > 0 && this.func_180660_a(blockState, random, fortune) != Item.func_150898_a(this)) {
            int i = random.nextInt(fortune + 2) - 1;
            if (i < 0) {
                i = 0;
            }
            return this.func_149745_a(random) * (i + 1);
        }
        return this.func_149745_a(random);
    }

    @Override
    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
        int metaFromState = this.func_176201_c(state);
        // Only COAL-family states, ids 5–9, can give experience; NORMAL states return 0 without
        // rolling.
        if (metaFromState >= 5) {
            Random rand = (world instanceof World) ? ((World)world).field_73012_v : new Random();

            // The check repeats the drop roll; for COAL states it compares a fossil or
            // Items.field_151044_h with the block's own item, and when they differ, experience
            // comes from MathHelper.func_76136_a with bounds 0 and 2.
            if (this.func_180660_a(state, rand, fortune) != Item.func_150898_a(this)) {
                int i1 = MathHelper.func_76136_a(rand, 0, 2);
                return i1;
            }
        }
        return 0;
    }

    /**
     * Ids must run 0..9 without gaps because META_LOOKUP is indexed by id; getExpDrop relies on
     * the COAL family having ids 5 and above, and func_149666_a on COAL being 5.
     */
    public static enum EnumType implements IStringSerializable {
        NORMAL(0, "normal"),
        NORMAL_DESTROY1(1, "normal_destroy_1"),
        NORMAL_DESTROY2(2, "normal_destroy_2"),
        NORMAL_DESTROY3(3, "normal_destroy_3"),
        NORMAL_DESTROY4(4, "normal_destroy_4"),
        COAL(5, "coal"),
        COAL_DESTROY1(6, "coal_destroy_1"),
        COAL_DESTROY2(7, "coal_destroy_2"),
        COAL_DESTROY3(8, "coal_destroy_3"),
        COAL_DESTROY4(9, "coal_destroy_4");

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
         * Negative or too-large values become 0, which is NORMAL.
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
     * Names a stack from its func_77952_i() value, so 7 gives coal_destroy_2; bad values give
     * normal.
     */
    @Override
    public String getSpecialName(ItemStack stack) {
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }

    @Override
    public boolean isReplaceableOreGen(IBlockState state, IBlockAccess world, BlockPos pos, Predicate<IBlockState> target)
    {
        // True when the target predicate accepts this block's default NORMAL state, whatever state
        // is passed in; otherwise the superclass decides.
        if (target.apply(this.func_176223_P())) {
            return true;
        } else {
            return super.isReplaceableOreGen(state, world, pos, target);
        }
    }
}
