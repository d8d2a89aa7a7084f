package se.zalverio.bettergeo.block.rock;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Schist with six looks, one for each of the old texture frames. The world generator picks one at
 * random for each block, so neighbouring blocks differ.
 */
public class Schist extends BetterGeoBlock {

    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);

    public Schist(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumType.FRAME0));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { VARIANT });
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        EnumType variant = (EnumType) state.func_177229_b(VARIANT);
        return variant.getId();
    }

    /**
     * Every look drops the same schist item.
     */
    @Override
    public int func_180651_a(IBlockState state) {
        return 0;
    }

    /**
     * One look for each of the six texture frames, metadata 0 to 5.
     */
    public static enum EnumType implements IStringSerializable {
        FRAME0(0, "frame0"),
        FRAME1(1, "frame1"),
        FRAME2(2, "frame2"),
        FRAME3(3, "frame3"),
        FRAME4(4, "frame4"),
        FRAME5(5, "frame5");

        private int id;
        private String name;
        /**
         * Indexed by id, so ids must run 0 to length-1 with no gaps.
         */
        private static final EnumType[] META_LOOKUP = new EnumType[values().length];

        static {
            for (EnumType type : values()) {
                META_LOOKUP[type.getId()] = type;
            }
        }

        private EnumType(int id, String name) {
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

        public static EnumType byMetadata(int meta) {
            // Out-of-range meta falls back to the first look.
            if (meta < 0 || meta >= META_LOOKUP.length) {
                meta = 0;
            }
            return META_LOOKUP[meta];
        }
    }
}
