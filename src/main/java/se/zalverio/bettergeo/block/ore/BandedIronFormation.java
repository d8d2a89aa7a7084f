/*
 * A rock block that drops the mod's iron ore item with random amounts and experience. Every draw
 * uses the block's own Random field, and the generators passed in are ignored. func_149679_a
 * scales the base amount from func_149745_a by a fortune-based multiplier.
 */
package se.zalverio.bettergeo.block.ore;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

/**
 * Banded iron formation. 2.5-1.8 billion years old ocean-sediments. It consists of layers of cherts (hard masses of quartz) and iron oxides (magnetite/magnetite/magnetite)
 **/
public class BandedIronFormation extends BetterGeoBlock {

    //The random number generator.
    private Random rand = new Random();

    public BandedIronFormation(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return BetterGeoItems.betterGeoIronOre;
    }

    @Override
    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
        // Draws with bounds 0 and 2 from the instance rand; state, world, pos and fortune do not
        // change the result.
        return MathHelper.func_76136_a(rand, 0, 2);
    }

    @Override
    public int func_149745_a(Random random) {

        // Ignores the random argument and draws with bounds 1 and 5 from the field rand instead.
        return MathHelper.func_76136_a(rand, 1, 5);
    }

    @Override
    public int func_149679_a(int fortune, Random random) {
        // nextInt(fortune + 2) gives 0 to fortune+1, so count ends up in 0..fortune after
        // subtracting 1 and clamping. For example, fortune 2 gives -1, 0, 1 or 2, and -1 clamps to
        // 0. A fortune of -2 or lower makes nextInt throw.
        int count = rand.nextInt(fortune + 2) - 1;
        if (count < 0) {
            count = 0;
        }
        // The base amount is redrawn on every call and then multiplied by count + 1, so fortune 2
        // yields one to three times the base.
        return (this.func_149745_a(rand) * (count + 1));
    }

    @Override
    public boolean func_149659_a(Explosion explosionIn) {
        return true;
    }
}
