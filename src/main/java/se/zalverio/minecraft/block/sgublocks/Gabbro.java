/*
 * Sets up a gabbro rock block on top of OneTimeChanceDropBlock, with the mod's creative tab, name,
 * texture "sgu:gabbro" and 5.0 passed to func_149752_b. During ore generation it may replace
 * itself, and also Blocks.field_150348_b when the config enables stone replacement.
 */
package se.zalverio.minecraft.block.sgublocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class Gabbro extends OneTimeChanceDropBlock implements SGUBlock {

    protected Gabbro(Material material) {
        super(material);
        func_149647_a(SGUCreativeTab.instance);
        func_149663_c("Gabbro");
        func_149658_d("sgu:gabbro");
        func_149752_b(5.0f);
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        // The config is read only when target is not this block.
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }

}
