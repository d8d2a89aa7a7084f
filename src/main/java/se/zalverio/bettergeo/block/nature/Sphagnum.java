/*
 * A low plant block whose two bounding-box overrides return one shared, flat box. The constructor
 * passes the material to BlockBush and applies the given name, the misc creative tab, hardness and
 * resistance. Two boolean state overrides both return false.
 */
package se.zalverio.bettergeo.block.nature;

import net.minecraft.block.BlockBush;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Sphagnum aka peat mosses.
 */
public class Sphagnum extends BlockBush {

    /**
     * Spans x and z from 0 to 1 but y only from 0 to 0.2, a fifth of a block tall; both box
     * overrides return this same instance.
     */
    protected static final AxisAlignedBB SPHAGNUM_AABB = new AxisAlignedBB(0.00, 0.00, 0.00, 1.00, 0.20, 1.00);

    public Sphagnum(String unlocalizedName, Material material, float hardness, float resistance) {
        super(material);
        func_149663_c(unlocalizedName);
        func_149647_a(BetterGeoCreativeTabs.miscTab);
        func_149711_c(hardness);
        func_149752_b(resistance);
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return SPHAGNUM_AABB;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return SPHAGNUM_AABB;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
