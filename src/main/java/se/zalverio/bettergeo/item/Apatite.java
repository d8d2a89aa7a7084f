/*
 * Makes an item that works on the block it is used on through the IGrowable growth hooks, and a
 * Forge bonemeal event may settle the outcome first. Use by a player goes through func_180614_a
 * into the five-argument applyBonemeal. The three-argument overload runs the same logic on a
 * server world under a Forge fake player, so callers with no player can use it. On success the
 * server side fires the GREEN_FINGERS trigger and a world event, and spawnBonemealParticles is a
 * separate client-only helper that scatters VILLAGER_HAPPY particles over a block.
 */
package se.zalverio.bettergeo.item;

import javax.annotation.Nullable;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.advancements.Triggers;

@MethodsReturnNonnullByDefault
public class Apatite extends Item {
    public Apatite(String unlocalizedName, CreativeTabs tab) {
        func_77655_b(unlocalizedName);
        func_77637_a(tab);
        func_77656_e(0);
    }

    /**
     * Returns FAIL when the player check on the neighbour position computed from blockPos and
     * facing rejects the stack, SUCCESS when applyBonemeal reports growth, and PASS otherwise.
     */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos blockPos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);

        if (!player.func_175151_a(blockPos.func_177972_a(facing), facing, stack))
            return EnumActionResult.FAIL;
        else if (applyBonemeal(stack, world, blockPos, player, hand)) {
            // The trigger and world event 2005 run only where field_72995_K is false, so a true
            // result on the other side still returns SUCCESS without them.
            if (!world.field_72995_K) {
                // The trigger takes an EntityPlayerMP, so other player types skip it.
                if (player instanceof EntityPlayerMP) {
                    Triggers.GREEN_FINGERS.trigger((EntityPlayerMP) player);
                }

                world.func_175718_b(2005, blockPos, 0);
            }

            return EnumActionResult.SUCCESS;
        } else
            return EnumActionResult.PASS;
    }

    /**
     * Outside a WorldServer this returns false at once; otherwise it runs the full logic as the
     * Forge fake player with a null hand.
     */
    public static boolean applyBonemeal(ItemStack stack, World world, BlockPos blockPos) {
        return (world instanceof WorldServer) && applyBonemeal(stack, world, blockPos, FakePlayerFactory.getMinecraft((WorldServer)world), null);
    }

    /**
     * Returns true once the block passes the first growth check, on either side, but only the side
     * where field_72995_K is false changes the block and consumes the item.
     */
    public static boolean applyBonemeal(ItemStack stack, World world, BlockPos blockPos, EntityPlayer player, @Nullable EnumHand hand) {
        IBlockState blockState = world.func_180495_p(blockPos);
        // A non-zero event result ends the call without touching the block: a positive value gives
        // true and a negative one false, so -1 gives false.
        int eventResult = ForgeEventFactory.onApplyBonemeal(player, world, blockPos, blockState, stack, hand);
        if (eventResult != 0) return eventResult > 0;

        Block block = blockState.func_177230_c();
        if (block instanceof IGrowable) {
            IGrowable growable = (IGrowable)block;
            // The first check is given the field_72995_K flag; a block that fails it, or that is
            // not IGrowable, gives false.
            if (growable.func_176473_a(world, blockPos, blockState, world.field_72995_K)) {
                if (!world.field_72995_K) {
                    // Growth itself needs this second, random check, but the stack shrinks by one
                    // even when it fails, so one use can consume the item without growing
                    // anything.
                    if (growable.func_180670_a(world, world.field_73012_v, blockPos, blockState)) {
                        growable.func_176474_b(world, world.field_73012_v, blockPos, blockState);
                    }

                    stack.func_190918_g(1);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * A count of 0 becomes 15, so callers can pass 0 for the default; each particle gets a
     * Gaussian velocity scaled by 0.02 and a random x and z offset inside the block.
     */
    @SideOnly(Side.CLIENT)
    public static void spawnBonemealParticles(World world, BlockPos blockPos, int count) {
        if (count == 0)
            count = 15;

        IBlockState blockState = world.func_180495_p(blockPos);
        // For any material other than field_151579_a, the height offset is scaled by field_72337_e
        // of the box from func_185900_c; a value of 0.5 keeps the particles in the lower half of
        // the block.
        if (blockState.func_185904_a() != Material.field_151579_a) {
            for (int i = 0; i < count; ++i) {
                double dx = Apatite.field_77697_d.nextGaussian() * 0.02d;
                double dy = Apatite.field_77697_d.nextGaussian() * 0.02d;
                double dz = Apatite.field_77697_d.nextGaussian() * 0.02d;
                world.func_175688_a(EnumParticleTypes.VILLAGER_HAPPY,
                    ((double)((float)blockPos.func_177958_n() + Apatite.field_77697_d.nextFloat())),
                    ((double)blockPos.func_177956_o() + (double)Apatite.field_77697_d.nextFloat() * blockState.func_185900_c(world, blockPos).field_72337_e),
                    ((double)((float)blockPos.func_177952_p() + Apatite.field_77697_d.nextFloat())), dx, dy, dz, new int[0]);
            }
        } else {
            // Otherwise the height offset spans the whole block, a random value in [0, 1).
            for (int i = 0; i < count; ++i) {
                double dx = Apatite.field_77697_d.nextGaussian() * 0.02d;
                double dy = Apatite.field_77697_d.nextGaussian() * 0.02d;
                double dz = Apatite.field_77697_d.nextGaussian() * 0.02d;
                world.func_175688_a(EnumParticleTypes.VILLAGER_HAPPY,
                    ((double)((float)blockPos.func_177958_n() + Apatite.field_77697_d.nextFloat())),
                    ((double)blockPos.func_177956_o() + (double)Apatite.field_77697_d.nextFloat()  * 1.0d),
                    ((double)((float)blockPos.func_177952_p() + Apatite.field_77697_d.nextFloat())), dx, dy, dz, new int[0]);
            }
        }
    }
}
