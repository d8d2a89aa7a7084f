/*
 * A rock block that drops Items.field_151044_h, with amounts raised by fortune. It gives
 * experience only when that drop differs from the block's own item, and it reports a fixed
 * MapColor. quantityDropped and getExpDrop both compare func_180660_a against the block's own item
 * to decide between the plain and the bonus path.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Sandstone/desert cola. The idea is to make _some_ desert carbon source to make it possible to craft tourches
 * in deserts.
 */
public class BetterGeoSandStoneCoal extends BetterGeoBlock {


    public BetterGeoSandStoneCoal(String name, Material material, float hardness, float resistance) {
        super(name, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Returns the same item for every state, fortune and random value.
        return Items.field_151044_h;
    }

    @Override
    public int quantityDropped(IBlockState state, int fortune, Random random) {
        // The state-aware overload delegates here, so fortune reaches the amount calculation
        // through either entry point.
        return this.quantityDroppedWithBonus(state, fortune, random);
    }

    public int quantityDroppedWithBonus(IBlockState state, int fortune, Random random) {
        // With fortune above 0 and a drop other than the block, the bonus path runs; fortune 0
        // returns the plain base amount.
        if (fortune > 0 && this.func_180660_a(state, random, fortune) != Item.func_150898_a(this)) {
            // nextInt(fortune + 2) - 1, clamped at 0, gives 0..fortune. With fortune 1 the draws
            // 0, 1 and 2 become 0, 0 and 1, so the multiplier is 1 two times in three and 2
            // otherwise.
            int i = random.nextInt(fortune + 2) - 1;
            if (i < 0) {
                i = 0;
            }
            return (this.func_149745_a(random) * (i + 1));
        } else {
            return this.func_149745_a(random);
        }
    }

    @Override
    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
        // An IBlockAccess carries no generator, so a World supplies field_73012_v and any other
        // access gets a fresh Random.
        Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
        // Experience, drawn with bounds 0 and 2, is given only when the drop is not the block's
        // own item; otherwise the result is 0.
        if (this.func_180660_a(state, rand, fortune) != Item.func_150898_a(this)) {
            return MathHelper.func_76136_a(rand, 0, 2);
        }
        return 0;
    }

    @Override
    public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        return MapColor.field_151658_d;
    }
}
