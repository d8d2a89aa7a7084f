/*
 * A rock block with two variants, kept in its block state through VARIANT and in metadata through
 * the nested EnumType, whose ids double as meta values. When an EntityPlayer whose
 * field_71075_bZ.field_75098_d flag is false places a NORMAL block, it is rewritten as
 * PLAYER_PLACED. Only NORMAL blocks roll for indium, so a block placed that way and mined again
 * yields only itself. The tab listing leaves out PLAYER_PLACED, and getSpecialName maps a stack's
 * value to a variant name.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

/**
 * Andesite. Is more felsic (contains less iron) than basalt and more mafic (contains more iron) than dactite.
 */
@MethodsReturnNonnullByDefault
public class Andesite extends BetterGeoBlock implements IMetaBlockName {

    //Variant property.
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);

    public Andesite(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, VARIANT);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Meta values outside the lookup fall back to NORMAL in byMetadata, so meta 5 builds a
        // NORMAL state.
        return this.func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Returns the variant id, which inverts func_176203_a for the ids 0 and 1.
        EnumType variant = state.func_177229_b(VARIANT);
        return variant.getId();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        // Returns 0 for both variants, so a PLAYER_PLACED block gives the same value as a NORMAL
        // one.
        return 0;
    }

    @Override
    public void func_149666_a(CreativeTabs creativeTabs, NonNullList<ItemStack> items) {

        // Adds one stack per variant except PLAYER_PLACED, so only meta 0 is listed.
        for (EnumType type : EnumType.values()) {
            if (type != EnumType.PLAYER_PLACED) {
                items.add(new ItemStack(this, 1, type.getId()));
            }
        }
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // The superclass handling runs first, before the state may be replaced below.
        super.func_180633_a(worldIn, pos, state, placer, stack);

        if (placer instanceof EntityPlayer) {
            EntityPlayer entityPlayer = (EntityPlayer) placer;
            // When field_75098_d is true, the block keeps the state it was placed with.
            if (!entityPlayer.field_71075_bZ.field_75098_d) {

                // Only NORMAL is converted, so any other variant already set on the placed state
                // is kept.
                if (func_176201_c(state) == (EnumType.NORMAL.getId())) {
                    // Writes the PLAYER_PLACED state at pos with flag 1; Basalt passes 2 for the
                    // same step.
                    worldIn.func_180501_a(pos, this.func_176203_a(EnumType.PLAYER_PLACED.getId()), 1);
                }
            }
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        EnumType type = EnumType.byMetadata(func_176201_c(state));

        switch (type) {
            // nextInt(10) is below 2 only for 0 or 1, a 2 in 10 chance of indium; the other draws
            // give the block's own item.
            case NORMAL:
                //2 of 10 chances that we drop indium.
                boolean indiumDrop = rand.nextInt(10) < 2;
                if (indiumDrop) {
                    return BetterGeoItems.indium;

                } else {
                    return Item.func_150898_a(this);
                }

            // Player-placed blocks never roll, so rebreaking a placed block cannot generate
            // indium.
            case PLAYER_PLACED:
                return Item.func_150898_a(this);

            // Unknown variants also return the block's own item; with two constants this branch is
            // not reached.
            default:
                return Item.func_150898_a(this);

        }
    }

    /**
     * Sub types of andesite.
     */
    public enum EnumType implements IStringSerializable {

        /**
         * Ids must be distinct and run from 0 to the constant count minus one, because the static
         * block stores each constant at META_LOOKUP[id].
         */
        NORMAL(0, "normal"),
        PLAYER_PLACED(1, "player");

        //The meta.
        private int id;
        private String name;


        /**
         * Indexed by id and sized to the number of constants; it is filled by the static block
         * below.
         */
        private static final EnumType[] META_LOOKUP = new EnumType[values().length];

        static {
            for (final EnumType type : values()) {
                META_LOOKUP[type.getId()] = type;
            }
        }

        EnumType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Returns the lowercase name given at construction, and toString returns the same text.
         */
        @Override
        public String func_176610_l() {
            return name;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return this.func_176610_l();
        }

        public static EnumType byMetadata(int meta) {
            // Meta values outside the array, such as -1 or 2, are reset to 0, so NORMAL is
            // returned instead of an exception.
            if (meta < 0 || meta >= META_LOOKUP.length) {
                meta = 0;
            }
            return META_LOOKUP[meta];
        }
    }

    @Override
    public String getSpecialName(ItemStack stack) {
        // Maps the stack's func_77952_i value through byMetadata, so 1 gives "player" and any
        // out-of-range value gives "normal".
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }
}
