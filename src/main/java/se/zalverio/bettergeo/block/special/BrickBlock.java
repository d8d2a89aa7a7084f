package se.zalverio.minecraft.block.sgublocks.brick;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class AndesiteBrick extends Block implements SGUBlock {
    public AndesiteBrick(Material material) {
        super(material);
        this.func_149647_a(SGUCreativeTab.instance);
        this.func_149663_c("AndesiteBrick");
        // The texture name refers to the "sgu" resource domain.
        this.func_149658_d("sgu:andesitebricks");
        // Sets the block's explosion resistance to 5.
        this.func_149752_b(5.0F);
    }
}
