/*
 * Sets up a kimberlite block on BetterGeoBlock with the mod's creative tab, texture
 * "sgu:kimberlite" and 5.0 passed to func_149752_b. In ore generation it accepts the registered
 * kimberlite block, itself, or Blocks.field_150348_b when the config flag is on.
 */
package se.zalverio.minecraft.block.sgublocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class Kimberlite extends BetterGeoBlock implements SGUBlock {

    protected Kimberlite(Material material) {
        super(material);
        func_149647_a(SGUCreativeTab.instance);
        func_149663_c("Kimberlite");
        func_149658_d("sgu:kimberlite");
        func_149752_b(5.0f);
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        // Testing SGUBlocks.kimberlite as well as this lets any instance of this class replace the
        // registered kimberlite, not only itself.
        return target == SGUBlocks.kimberlite || target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }
}
