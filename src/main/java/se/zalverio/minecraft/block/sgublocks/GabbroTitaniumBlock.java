/*
 * Sets up a titanium-bearing gabbro block on BetterGeoBlock, with the mod's creative tab, texture
 * "sgu:gabbro_titanium" and 5.0 passed to func_149752_b. Ore generation may replace this block,
 * and Blocks.field_150348_b too when the config's stone-replacement flag is on.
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

public class GabbroTitaniumBlock extends BetterGeoBlock implements SGUBlock {

    protected GabbroTitaniumBlock(Material material) {
        super(material);
        func_149647_a(SGUCreativeTab.instance);
        func_149663_c("GabbroTitanium");
        func_149658_d("sgu:gabbro_titanium");
        func_149752_b(5.0f);
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        // Without the config flag, only this block itself counts as replaceable.
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }
}
