package se.zalverio.minecraft.block.sgublocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class Schist extends BetterGeoBlock implements SGUBlock {
    
    private final Random random;

    /**
     * One icon for each of the six registered texture frames.
     */
    IIcon icon[] = new IIcon[6];

    protected Schist(Material material) {
        super(material);
        this.func_149647_a(SGUCreativeTab.instance);
        this.func_149663_c("Schist");
        this.func_149658_d("sgu:schist_animated");
        this.func_149752_b(5.0F);
        this.random = new Random();
    }

    @Override
    public void func_149651_a(IIconRegister register) {

        for (int i = 0; i < 6; i++) {
            // The texture names are the base name with 0 through 5 appended.
            this.icon[i] = register.func_94245_a(this.func_149641_N() + i);
        }
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {

        // The index comes from func_76136_a(random, 0, 5), which stays within the six-element
        // array. Side and meta are ignored, and the choice changes on each call.
        return this.icon[MathHelper.func_76136_a(this.random, 0, 5)];
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        // Ore generation may replace this block itself, and Blocks.field_150348_b only when the
        // config enables it.
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);

    }

}
