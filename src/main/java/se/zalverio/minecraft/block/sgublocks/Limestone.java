/*
 * A limestone block whose drop roll first asks FossilDropper for a fossil and otherwise drops the
 * block itself. It registers five icons, a base and four "_destroy_N" variants, and picks one by
 * metadata. It passes true to func_149675_a. In ore generation it may replace itself, and
 * Blocks.field_150348_b when the config flag is on.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class Limestone extends BetterGeoBlock implements SGUBlock {

    private final Random random;

    /**
     * One dropper per block; it keeps no state of its own, so the odds depend only on the Random
     * each call passes in.
     */
    private final FossilDropper fossilDropper;

    /**
     * This and the four destroy icons are set by func_149651_a and stay null until it runs.
     */
    private IIcon normalIcon;

    private IIcon destroy2Icon;

    private IIcon destroy3Icon;

    private IIcon destroy4Icon;

    private IIcon destroy5Icon;

    protected Limestone(Material material) {
        super(material);
        func_149647_a(SGUCreativeTab.instance);
        func_149663_c("Limestone");
        func_149658_d("sgu:limestone");
        func_149752_b(5.0f);
        func_149675_a(true);
        this.random = new Random();
        this.fossilDropper = new FossilDropper();
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Metadata 2 to 5 selects the matching destroy icon; 0, 1 and any other value show the
        // base. For example, meta 3 gives destroy3Icon and meta 7 gives normalIcon.
        switch (meta) {
            case 0:
            case 1:
                return normalIcon;
            case 2:
                return destroy2Icon;
            case 3:
                return destroy3Icon;
            case 4:
                return destroy4Icon;
            case 5:
                return destroy5Icon;
            default:
                return normalIcon;

        }
    }

    public void func_149651_a(IIconRegister iconRegister) {
        // All five names come from the same func_149641_N result; the variants only add the
        // suffixes "_destroy_2" to "_destroy_5".
        this.normalIcon = iconRegister.func_94245_a(this.func_149641_N());
        this.destroy2Icon = iconRegister.func_94245_a(this.func_149641_N() + "_destroy_2");
        this.destroy3Icon = iconRegister.func_94245_a(this.func_149641_N() + "_destroy_3");
        this.destroy4Icon = iconRegister.func_94245_a(this.func_149641_N() + "_destroy_4");
        this.destroy5Icon = iconRegister.func_94245_a(this.func_149641_N() + "_destroy_5");
    }

    @Override
    public Item func_149650_a(int metadata, Random random, int fortune) {
        // The fossil roll comes first, so about 1 call in 100 gives a fossil instead of the block.
        Item item = this.fossilDropper.getFossil(random);
        if (item != null) {
            return item;
        }

        return Item.func_150898_a(this);
    }

}
