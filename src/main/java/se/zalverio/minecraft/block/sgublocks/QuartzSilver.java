/*
 * Defines a Quartz block variant that drops SGUItems.silver, grants an achievement to whoever
 * harvests it, and gives 0 to 11 experience. Its drop count is a base of 1 to 3 multiplied by a
 * random factor.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.minecraft.item.SGUItems;
import se.zalverio.minecraft.stats.SGUAchievements;

public class QuartzSilver extends Quartz {
	
	private Random rand = new Random();
	
	protected QuartzSilver(Material mat) {
		super(mat);
		func_149663_c("QuartzSilver");
		func_149658_d("sgu:quartz_silver");
	}
	
	@Override
    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {
		// The superclass harvest handling runs first; only then does the player receive
		// SGUAchievements.quartzSilver.
		super.func_149681_a(world, x, y, z, meta, player);
		SGUAchievements.triggerAchievement(player, SGUAchievements.quartzSilver);
	}

    public Item func_149650_a(int meta, Random random, int fortune) {
        return SGUItems.silver;
    }
    
    public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
    	return MathHelper.func_76136_a(rand, 0, 11);
    }
    
    public int func_149679_a(int quantity, Random random) {
        // Subtracting 1 and then clamping favours the lowest factor: with quantity 0, nextInt(4)
        // gives -1 to 2, so a factor of 1 comes from two of the four outcomes.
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

}
