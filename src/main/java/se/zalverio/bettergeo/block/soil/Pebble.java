/*
 * A block with four rotation variants stored as its metadata. On placement, the placer's facing
 * picks the variant. The enum id links metadata, block state and the item's name suffix, and
 * out-of-range ids fall back to the first variant.
 */
package se.zalverio.bettergeo.block.soil;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

public class Pebble extends BetterGeoBlock implements IMetaBlockName
{
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);

    public Pebble(String unlocalizedName, Material material, float hardness, float resistance)
    {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.soilsTab);
        // New blocks default to the unrotated variant.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumType.ROT0));
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] { VARIANT });
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // An unknown meta becomes ROT0 through byMetadata, never an exception.
        return this.func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        EnumType variant = (EnumType)state.func_177229_b(VARIANT);
        return variant.getId();
    }

    /**
     * Metadata of the dropped item
     */
    public int func_180651_a(IBlockState state)
    {
        // Every rotation drops the same item, so the rotation is lost when the block is broken.
        return 0;
    }
    
    /**
     * Called by ItemBlocks just before a block is actually set in the world, to allow for adjustments to the
     * IBlockstate
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Get the rotation based on player position
        int rotation = MathHelper.func_76128_c((double)(placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        // The yaw maps to quarter turns: a yaw of 90 gives 90*4/360+0.5 = 1.5, which becomes 1, so
        // ROT1. The & 3 keeps the result in 0..3 even for negative or very large yaw values.
        IBlockState rotationState = func_176203_a(rotation);
        // Replaces the state that was just placed with the rotated one.
        worldIn.func_180501_a(pos, rotationState, 2);
    }

    /**
     * Rotation variants.
     */
    public enum EnumType implements IStringSerializable
    {
        ROT0(0, "rot0"), 
        ROT1(1, "rot1"),
        ROT2(2, "rot2"),
        ROT3(3, "rot3");
    
        private int id;
        private String name;
        /**
         * Indexed by id, so the ids must stay distinct and run from 0 to the number of constants
         * minus one.
         */
        private static final EnumType[] META_LOOKUP = new EnumType[values().length];

        static
        {
            for (EnumType type : values())
            {
                META_LOOKUP[type.getId()] = type;
            }
        }

        EnumType(int id, String name)
        {
            this.id = id;
            this.name = name;
        }

        /**
         * This name is the value written for the "type" property in block states.
         */
        public String func_176610_l()
        {
            return name;
        }

        public int getId()
        {
            return id;
        }

        @Override
        public String toString()
        {
            return func_176610_l();
        }

        public static EnumType byMetadata(int meta)
        {
            // Out-of-range metadata is clamped to 0 rather than causing an index error.
            if (meta < 0 || meta >= META_LOOKUP.length)
            {
                meta = 0;
            }
            return META_LOOKUP[meta];
        }
    }

    @Override
    public String getSpecialName(ItemStack stack)
    {
        // Builds the item name suffix from the stack's damage value; an unknown value yields
        // "rot0".
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }

}
