/*
 * Coal ore set in sandstone. It drops one Items.field_151044_h instead of itself and gives a
 * random 0 to 2 experience. Its creative tab lists a single stack, and ore generation may replace
 * it, or plain stone when the mod config allows.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSandStone;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class SandstoneCoal extends BlockSandStone {
    
    /**
     * Experience rolls use this block's own Random rather than any Random passed in by the caller.
     */
    private Random rand = new Random();

    public SandstoneCoal() {
        super();
        this.func_149647_a(SGUCreativeTab.instance);
        this.func_149663_c("SandstoneCoal");
        this.func_149658_d("sgu:sandstone_coal");
    }

    public Item func_149650_a(int metadata, Random random, int fortune) {
        return Items.field_151044_h;
    }

    public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
        return MathHelper.func_76136_a(rand, 0, 2);
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    /**
     * Lists only metadata 0, so no other sandstone subtype from the parent appears in the tab.
     */
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));

    }

    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }
}
