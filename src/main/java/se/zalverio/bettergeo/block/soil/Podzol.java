package se.zalverio.bettergeo.block.soil;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.IPlantable;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Soil block that holds any plant and is mined fastest with shovels.
 */
public class Podzol extends BetterGeoBlock
{
    public Podzol(String unlocalizedName, Material material, float hardness, float resistance)
    {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.soilsTab);
        func_149672_a(SoundType.field_185855_h);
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
        // Every plant type and every direction is accepted.
        return true;
    }

    public boolean isToolEffective(String type, IBlockState state)
    {
        // Substring match, so any tool class name containing "shovel" or "spade" counts.
        return type.contains("shovel") || type.contains("spade");
    }
}
