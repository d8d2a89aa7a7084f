package se.zalverio.bettergeo.block.soil;

import java.util.List;

import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.IPlantable;

import se.zalverio.bettergeo.block.OneTimeChanceDropBlock;
import se.zalverio.bettergeo.block.nature.Sphagnum;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Soil that only holds sphagnum and grass-type plants and drops by chance through PeatDropper.
 */
public class Peat extends OneTimeChanceDropBlock
{
    /**
     * Blocks are single shared instances, so this one dropper, with its random source and skull
     * cache, serves every peat block in the world.
     */
    private final PeatDropper peatDropper = new PeatDropper(this);

    public Peat(String unlocalizedName, Material material, float hardness, float resistance)
    {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.soilsTab);
        func_149672_a(SoundType.field_185849_b);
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
        // Any other plant, including crops and saplings, is refused.
        return (plantable instanceof Sphagnum)
            || (plantable instanceof BlockGrass)
            || (plantable instanceof BlockTallGrass)
            || (plantable instanceof BlockDoublePlant);
    }

    public boolean isToolEffective(String type, IBlockState state)
    {
        // Substring match, so any tool class name containing either word counts.
        return type.contains("shovel") || type.contains("spade");
    }
    
    /**
     * Drops are decided by the peat dropper
     */
    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        // Fortune, position and state are ignored; each call rolls a fresh drop.
        return peatDropper.getDrops();
    }
}
