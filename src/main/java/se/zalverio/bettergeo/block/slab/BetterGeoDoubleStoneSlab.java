/*
 * A BetterGeoStoneSlab subclass whose func_176552_j override always returns true.
 */
package se.zalverio.bettergeo.block.slab;

import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BetterGeoDoubleStoneSlab extends BetterGeoStoneSlab {
    @Override
    public boolean func_176552_j() {
        return true;
    }

    /**
     * Every face of every state reports BlockFaceShape.SOLID; the world, position and face
     * arguments are not consulted.
     */
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.SOLID;
    }
}
