package se.zalverio.bettergeo.block.soil;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.soil.behaviour.FarmlandBehaviour;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Soil block whose state tracks moisture (dry or wet) and whether the texture is rotated. A
 * scheduled tick every 40 world ticks refreshes moisture from nearby water and drives growth while
 * wet.
 */
public class Mulch extends BetterGeoBlock
{
    private final FarmlandBehaviour farmlandBehaviour = new FarmlandBehaviour();
    private Random random;
    /**
     * Metadata id and property value are the same EnumType, so every state fits in the four-bit
     * block metadata (ids 0 to 3).
     */
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("type", EnumType.class);
    /**
     * 0.9375 is 15/16, one pixel short of a full block.
     */
    protected static final AxisAlignedBB MULCH_AABB = new AxisAlignedBB(0, 0, 0, 1, (double)0.9375F, 1);

    public Mulch(String unlocalizedName, Material material, float hardness, float resistance)
    {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.soilsTab);
        this.func_149675_a(true);
        this.func_149713_g(5);
        random = new Random();
        func_149672_a(SoundType.field_185849_b);
        // New mulch starts as DRY (id 0); placement then replaces it with a wet variant.
        func_180632_j(func_176203_a(EnumType.DRY.getId()));
    }
    
    /**
     * Used only for the collision on entities
     */
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, IBlockState state)
    {
        return new AxisAlignedBB(
            (double)pos.func_177958_n() + 0, 
            (double)pos.func_177956_o() + 0, 
            (double)pos.func_177952_p() + 0,
            (double)pos.func_177958_n() + 1, 
            (double)pos.func_177956_o() + 1, 
            (double)pos.func_177952_p() + 1);
    }

    /**
     * Is this block (a) opaque and (b) a full 1m cube?  This determines whether or not to render the shared face of two
     * adjacent blocks and also whether the player can attach torches, redstone wire, etc to this block.
     */
    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    /**
     * Used to determine ambient occlusion and culling when rebuilding chunks for render
     */
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_176225_a(IBlockState state, IBlockAccess worldIn, BlockPos pos, EnumFacing side)
    {
        switch (side)
        {
            // The top face is drawn whatever sits above it.
            case UP:
                return true;
            case NORTH:
            case SOUTH:
            case WEST:
            case EAST:
                IBlockState neighbour = worldIn.func_180495_p(pos.func_177972_a(side));
                Block block = neighbour.func_177230_c();
                return !block.func_149662_c(neighbour) && 
                        (block != Blocks.field_150458_ak
                        && block != BetterGeoBlocks.farmland
                        && block != BetterGeoBlocks.mulch);
            // Only the bottom face falls through to the default culling.
            default:
                return super.func_176225_a(state, worldIn, pos, side);
        }
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] { VARIANT });
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Out-of-range metadata becomes DRY rather than failing, through byMetadata.
        return this.func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        EnumType variant = (EnumType)state.func_177229_b(VARIANT);
        // Must stay the inverse of func_176203_a so saved metadata restores the same state.
        return variant.getId();
    }

    /**
     * Metadata of the dropped item
     */
    public int func_180651_a(IBlockState state)
    {
        // Drops always carry metadata 0, so moisture and rotation are lost when the block is
        // broken.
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
        // Use rotated textures only for east and west
        if (rotation == 3 || rotation == 1)
        {
            // Placement always starts wet; the first scheduled tick turns it dry if no water is
            // near.
            worldIn.func_175656_a(pos, func_176203_a(EnumType.WET_ROTATED.getId()));
        }
        else
        {
            worldIn.func_175656_a(pos, func_176203_a(EnumType.WET.getId()));
        }
    }

    /**
     * Check if a side of a block can sustain a plant of Plains type, and if so what the plant's metadata shall be
     * set to.  It will only be queried if actually planting the Plains.
     *
     * @param world The current world
     * @param pos Block position in world
     * @param direction The direction relative to the given position the plant wants to be, typically its UP
     * @param plantable The plant that wants to check
     * @return True to allow the plant to be planted/stay.
     */
    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable)
    {
        // Only a real World can schedule ticks; other block access views skip the update. Every
        // call reschedules a tick, and any plant is accepted.
        if (world instanceof World)
        {
            // Update block
            ((World)world).func_180497_b(pos, this, func_149738_a((World) world), 1);
        }
        return true;
    }

    /**
     * Scheduling here starts the moisture checks as soon as the block is added.
     */
    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        // Schedule a block update
        worldIn.func_180497_b(pos, this, func_149738_a(worldIn), 1);
        super.func_176213_c(worldIn, pos, state);
    }

    /**
     * How many world ticks before ticking
     */
    public int func_149738_a(World worldIn)
    {
        // Not a random tick
        return 40;
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        // The rotation flag is kept across moisture changes: DRY and WET swap, as do DRY_ROTATED
        // and WET_ROTATED.
        int metaFromState = func_176201_c(state);
        EnumType type = EnumType.byMetadata(metaFromState);
        // Check if we have water close by
        if (farmlandBehaviour.closeToWater(worldIn, pos))
        {
            // Wet!
            switch (type)
            {
                case DRY:
                    worldIn.func_175656_a(pos, func_176203_a(EnumType.WET.getId()));
                    break;
                    
                case DRY_ROTATED:
                    worldIn.func_175656_a(pos, func_176203_a(EnumType.WET_ROTATED.getId()));
                    break;

                // Already wet; only growth runs.
                default:
                    break;
            }
            // Growth runs only while water is close, and is handed the 40-tick rate.
            farmlandBehaviour.doGrow(worldIn, pos, random, func_149738_a(worldIn), this);
        }
        else 
        {
            // Dry

            switch (type)
            {
                case WET:
                    worldIn.func_175656_a(pos, func_176203_a(EnumType.DRY.getId()));
                    break;
                    
                case WET_ROTATED:
                    worldIn.func_175656_a(pos, func_176203_a(EnumType.DRY_ROTATED.getId()));
                    break;

                // Already dry; dry mulch neither changes nor grows here.
                default:
                    break;
            }
        }
    }

    /**
     * Mulch moisture and rotation states.
     */
    public enum EnumType implements IStringSerializable
    {
        DRY(0, "dry"), 
        WET(1, "wet"),
        DRY_ROTATED(2, "dry_rotated"),
        WET_ROTATED(3, "wet_rotated");
    
        private int id;
        private String name;
        /**
         * Indexed by id, so ids must be unique and run 0 to length-1; a gap leaves a null in the
         * table and a larger id fails class initialisation.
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
            // Negative or too-large meta falls back to DRY (id 0).
            if (meta < 0 || meta >= META_LOOKUP.length)
            {
                meta = 0;
            }
            return META_LOOKUP[meta];
        }
    }
}
