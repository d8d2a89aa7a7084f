/*
 * A rock block with NORMAL and PLAYER_PLACED variants stored through VARIANT and the nested
 * EnumType, and it needs an iron-level pickaxe. A survival player placing a NORMAL block turns it
 * into PLAYER_PLACED, and only NORMAL blocks can drop vanadium. The id of each variant serves both
 * as its meta value and as its index in the lookup array. The tab listing offers only NORMAL
 * stacks, and getSpecialName names a stack by its variant.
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
 * Anorthosite. The host rock for vanadium in the form of vanadite.
 */
@MethodsReturnNonnullByDefault
public class Anorthosite extends BetterGeoBlock implements IMetaBlockName {


    //Variant property.
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);

    public Anorthosite(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
        // Sets the required level from Item.ToolMaterial.IRON through func_77996_d instead of a
        // literal number.
        setHarvestLevel("pickaxe", Item.ToolMaterial.IRON.func_77996_d());
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, VARIANT);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // byMetadata clamps unknown meta values to NORMAL, so a bad value never yields a null
        // variant.
        return this.func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        EnumType variant = state.func_177229_b(VARIANT);
        // Inverse of func_176203_a: NORMAL gives 0 and PLAYER_PLACED gives 1.
        return variant.getId();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        // Both variants return 0 here.
        return 0;
    }

    @Override
    public void func_149666_a(CreativeTabs creativeTabs, NonNullList<ItemStack> items) {

        for (EnumType type : EnumType.values()) {
            if (type != EnumType.PLAYER_PLACED) {
                // PLAYER_PLACED is skipped, so the tab shows one stack at meta 0.
                items.add(new ItemStack(this, 1, type.getId()));
            }
        }
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // The superclass runs first; the state may then be overwritten below.
        super.func_180633_a(worldIn, pos, state, placer, stack);

        if (placer instanceof EntityPlayer) {
            EntityPlayer entityPlayer = (EntityPlayer) placer;
            // Applies only to an EntityPlayer whose field_75098_d flag is false; other placers
            // leave the state unchanged.
            if (!entityPlayer.field_71075_bZ.field_75098_d) {

                if (func_176201_c(state) == (EnumType.NORMAL.getId())) {
                    // Replaces only a NORMAL state with PLAYER_PLACED, using flag 1.
                    worldIn.func_180501_a(pos, this.func_176203_a(EnumType.PLAYER_PLACED.getId()), 1);
                }
            }
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {

        EnumType type = EnumType.byMetadata(func_176201_c(state));
        switch (type) {
            // nextFloat returns a value in [0, 1), so draws below 0.10 give vanadium, about one
            // break in ten.
            case NORMAL:
                //10% of the block containing a vandite chrystal.
                if (rand.nextFloat() < 0.10) {
                    return BetterGeoItems.vanadium;
                } else {
                    return Item.func_150898_a(this);
                }

            // PLAYER_PLACED falls through to default, so both paths return the block's own item
            // without any roll.
            case PLAYER_PLACED:
            default:
                return Item.func_150898_a(this);
        }
    }

    public enum EnumType implements IStringSerializable {

        /**
         * Ids must match the positions 0..n-1 that META_LOOKUP is filled with, or the lookup
         * breaks.
         */
        NORMAL(0, "normal"),
        PLAYER_PLACED(1, "player");

        //The meta value.
        private int id;
        private String name;


        /**
         * Maps each meta value back to its constant and is filled once when the enum loads.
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
         * Returns the lowercase name from the constructor, which toString also uses.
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
            // Clamps out-of-range meta such as -1 or 7 to 0, so NORMAL is returned.
            if (meta < 0 || meta >= META_LOOKUP.length) {
                meta = 0;
            }
            return META_LOOKUP[meta];
        }
    }

    @Override
    public String getSpecialName(ItemStack stack) {
        // Passes the stack's func_77952_i value through byMetadata, so 1 gives "player" and other
        // unknown values give "normal".
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }
}
