/*
 * A kimberlite variant that always drops Items.field_151045_i. Fortune scales the count, and
 * experience comes from MathHelper.func_76136_a with bounds 3 and 7. For ore generation it accepts
 * only itself, or Blocks.field_150348_b when the config flag is on.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;

public class KimberliteDiamond extends Kimberlite {

    /**
     * A separate generator used only for experience, independent of the Random passed to the drop
     * methods.
     */
    private Random rand = new Random();

    protected KimberliteDiamond(Material material) {
        super(material);
        func_149663_c("KimberliteDiamond");
        func_149658_d("sgu:kimberlite_diamond");
    }

    @Override
    public Item func_149650_a(int metadata, Random random, int fortune) {
        return Items.field_151045_i;
    }

    /**
     * Ignores meta and hands off to the fortune method.
     */
    public int quantityDropped(int meta, int fortune, Random random) {
        return func_149679_a(fortune, random);
    }

    public int func_149679_a(int fortune, Random random){
        // Fortune applies only when the dropped item differs from the block's own item, which
        // holds here because the drop is fixed.
        if (fortune > 0 && Item.func_150898_a(this) != func_149650_a(0, random, fortune)){
            // The draw gives −1 to fortune, and the clamp raises −1 to 0. For example, fortune 2
            // draws from −1 to 2, giving multipliers 1, 1, 2 and 3, each equally likely.
            int j = random.nextInt(fortune + 2) - 1;

            if (j < 0) {
                j = 0;
            }
            return func_149745_a(random) * (j + 1);
        }
        else {
            return func_149745_a(random);
        }
    }

    public int getExpDrop (IBlockAccess world, int metadata, int fortune) {
        return MathHelper.func_76136_a(rand, 3, 7);
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }

}
