/*
 * Pumice is a block that ticks randomly and removes itself when water is close. Each tick runs
 * checkAndDropBlock, which asks func_149718_j whether the block may stay. If it may not, the block
 * drops as items and its spot is cleared. In ore generation it may also take the place of stone.
 */
package se.zalverio.minecraft.block.replacement;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class Pumice extends BetterGeoBlock implements SGUBlock {

    public Pumice(Material material) {
        super(material);
        func_149647_a(SGUCreativeTab.instance);
        func_149663_c("Pumice");
        func_149658_d("sgu:pumice");
        func_149752_b(0.2F);
        func_149675_a(true);
    }

    @Override
    public int func_149738_a(World world) {
        return 40;
    }

    @Override
    public void func_149674_a(World world, int x, int y, int z, Random random) {
        super.func_149674_a(world, x, y, z, random);

        // Drop the block if it can't stay here
        checkAndDropBlock(world, x, y, z);
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighborBlock) {
        super.func_149695_a(world, x, y, z, neighborBlock);
    }

    protected void checkAndDropBlock(World world, int x, int y, int z) {
        if (!func_149718_j(world, x, y, z)) {
            // Drops use the block's current metadata and fortune 0. The spot is then set to block
            // id 0 (air) with metadata 0 and flag 2, so clients are told of the change.
            this.func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
            world.func_147465_d(x, y, z, this.func_149729_e(0), 0, 2);
        }
    }

    public boolean func_149718_j(World world, int x, int y, int z) {
        int radius = 1;//Increase water check radius here
        // With radius 1 the box reaches one block out on each side. For example, water at x+1, y,
        // z makes closeWater true, so the block drops on its next tick.
        AxisAlignedBB boundingBox = AxisAlignedBB.func_72330_a(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        boolean closeWater = world.func_72830_b(boundingBox, Material.field_151586_h);

        return !closeWater; // Stays only if there is no water nearby
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        // Pumice always counts as replaceable, while stone counts only when
        // isReplaceStoneOreGenEnabled is on in the config.
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && (target == Blocks.field_150348_b));
    }
}
