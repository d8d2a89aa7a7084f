/*
 * Defines a rock block that gives entities no collision box, applies damage and a value of 3 to
 * any entity passed to func_180634_a, refuses harvesting for every player, and hides faces shared
 * with blocks of the same material while always drawing its top.
 */
package se.zalverio.bettergeo.block.rock;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Molten rock of the bottom layer. Entities sink into it and burn; no player can harvest it.
 */
public class Magma extends BetterGeoBlock {

    /**
     * Name, material, hardness and resistance go straight to the parent; the creative tab is fixed
     * to BetterGeoBlockCreativeTabs.rockTab for every instance.
     */
    public Magma(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

    /**
     * No collision box, so entities sink in.
     */
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return null;
    }

    @Override
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entity) {
        // Each call deals 2.0 of DamageSource.field_76371_c and then passes 3 to func_70015_d; no
        // state is kept, so repeated calls repeat both.
        entity.func_70097_a(DamageSource.field_76371_c, 2.0F);
        entity.func_70015_d(3);
    }

    @Override
    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        // No player can harvest it, in any state.
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_176225_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        // Reads the material of the neighbour one step from pos in the direction of side.
        Material material = blockAccess.func_180495_p(pos.func_177972_a(side)).func_185904_a();

        // A neighbour of this block's own material hides the face, so two adjacent magma blocks
        // draw nothing between them; otherwise the top face is always drawn and the other faces
        // use the parent's rule.
        return material == this.field_149764_J ? false : (side == EnumFacing.UP ? true : super.func_176225_a(state, blockAccess, pos, side));
    }
}
