package se.zalverio.minecraft.block.replacement;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSandStone;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;
import se.zalverio.minecraft.block.sgublocks.FossilDropper;
import se.zalverio.minecraft.item.BetterGeoBook;

/**
 * Base class for the sandstone replacements. Breaking one may give a fossil and a BetterGeo book.
 */
public abstract class SGUSandStone extends BlockSandStone implements SGUBlock {

    private final FossilDropper fossilDropper;
    private IIcon normalIcon;
    private IIcon bottomIcon;
    private IIcon topIcon;
    private String sideTextureName;

    public SGUSandStone(String blockName, String blockTextureName) {
        func_149647_a(SGUCreativeTab.instance);
        func_149663_c(blockName);
        func_149658_d("sgu:sandstone");
        // The side texture depends on the variant, while the top and bottom textures are shared
        // under "sgu:sandstone".
        sideTextureName = "sgu:sandstone_" + blockTextureName;
        fossilDropper = new FossilDropper();
    }

    @Override
    public void func_149636_a(World world, EntityPlayer player, int x, int y,
                              int z, int meta) {
        super.func_149636_a(world, player, x, y, z, meta);
        // The book drop runs after the normal harvest and drop logic.
        BetterGeoBook.dropBook(this, player, world, x, y, z, meta);
    }

    @SideOnly(Side.CLIENT)
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        // Only meta 0 is listed, and only in the BetterGeo tab.
        if (tab == SGUCreativeTab.instance)
            list.add(new ItemStack(item, 1, 0));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Side 1 is the top. Bottoms of meta 1 and 2 reuse the top texture.
        if (side == 1 || (side == 0 && (meta == 1 || meta == 2))) {
            return this.topIcon;
        } else {
            return side == 0 ? this.bottomIcon : this.normalIcon;
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        this.topIcon = iconRegister.func_94245_a(this.func_149641_N() + "_top");
        this.bottomIcon = iconRegister.func_94245_a(this.func_149641_N() + "_bottom");

        this.normalIcon = iconRegister.func_94245_a(this.sideTextureName);
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && (target == Blocks.field_150348_b));
    }

    @Override
    public Item func_149650_a(final int meta, final Random random, final int fortune) {
        // A fossil replaces the normal drop when the dropper yields one; otherwise the block drops
        // itself.
        final Item item = fossilDropper.getFossil(random);
        return item != null ? item : Item.func_150898_a(this);
    }
}
