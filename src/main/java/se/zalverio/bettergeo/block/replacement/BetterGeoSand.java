package se.zalverio.minecraft.block.replacement;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCactus;
import net.minecraft.block.BlockReed;
import net.minecraft.block.BlockSand;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

/**
 * Sand variant in the BetterGeo tab; it can only support cactus and reeds.
 */
public class SGUSand extends BlockSand implements SGUBlock {

    private IIcon sandIcon;

    public SGUSand() {
        func_149647_a(SGUCreativeTab.instance);
        func_149663_c("SGUSand");
        func_149658_d("sgu:sgusand");
        func_149672_a(BlockSand.field_149776_m);
    }

    @Override
    public int func_149660_a(World world, int x, int y, int z, int side,
                             float hitX, float hitY, float hitZ, int meta) {
        // Placement ignores the item metadata and always sets meta 1.
        return super.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, 1);
    }

    @Override
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z,
                                   ForgeDirection direction, IPlantable plantable) {
        if (plantable == null) {
            return false;
        }
        Block plant = plantable.getPlant(world, x, y, z);

        // isAssignableFrom on the plant's class accepts a plant only if it is
        // BlockCactus/BlockReed itself or a superclass of one, not a subclass.
        return (plant != null && ((plant.getClass().isAssignableFrom(BlockCactus.class) || (plant.getClass().isAssignableFrom(BlockReed.class)))));

    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        this.sandIcon = iconRegister.func_94245_a("sgu:sgusand");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        return sandIcon;
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && (target == Blocks.field_150348_b));
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        // Only the meta-0 stack is listed, hiding the vanilla sand variants.
        list.add(new ItemStack(item, 1, 0));
    }

    @Override
    public boolean isToolEffective(String type, int metadata) {
        // A null type would throw here; any tool type name containing shovel or spade counts.
        return type.contains("shovel") || type.contains("spade");
    }
}
