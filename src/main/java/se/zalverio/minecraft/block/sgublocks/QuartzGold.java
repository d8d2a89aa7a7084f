/*
 * Defines a Quartz block variant that drops Items.field_151074_bl, gives 0 to 11 experience, and
 * multiplies a base drop count by a random factor. The base of 1 to 3 comes from func_149745_a,
 * and func_149679_a multiplies it by a factor drawn from its quantity argument.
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

public class QuartzGold extends Quartz {
	
	private Random rand = new Random();
	
	protected QuartzGold(Material mat) {
		super(mat);
		func_149663_c("QuartzGold");
		func_149658_d("sgu:quartz_gold");
	}
	
    public Item func_149650_a(int meta, Random random, int fortune) {
        return Items.field_151074_bl;
    }
    
    public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
    	return MathHelper.func_76136_a(rand, 0, 11);
    }
    
    public int func_149679_a(int quantity, Random random) {
        // j spans -1 to quantity+2 before it is clamped to 0, so quantity 0 gives a factor of 1 to
        // 3 and between 1 and 9 items.
        int j = random.nextInt(quantity + 4) - 1;
        if (j < 0) {
            j = 0;
        }
        return func_149745_a(random) * (j + 1);
    }
    
    @Override
    public int func_149745_a(Random random) {
        return MathHelper.func_76136_a(rand, 1, 3);
    }
    
    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
    	return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }

}
