package se.zalverio.bettergeo.block.replacement;

import java.util.Random;

import net.minecraft.block.BlockSandStone;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.FossilDropper;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoBook;

/**
 * Sandstone replacement; its metadata 0..2 are vanilla sandstone's types, which the world
 * generator carries over. Breaking it may give a fossil and a BetterGeo book.
 */
public class BetterGeoSandStone extends BlockSandStone {

    /**
     * One dropper per block object, so every placed sandstone of this block shares it.
     */
    private final FossilDropper fossilDropper;

    /**
     * Hardness and resistance come from the caller, so each registered sandstone can differ. The
     * creative tab is always the rock tab.
     */
    public BetterGeoSandStone(String unlocalizedName, float hardness, float resistance) {
        func_149647_a(BetterGeoCreativeTabs.rockTab);
        func_149663_c(unlocalizedName);
        func_149711_c(hardness);
        func_149752_b(resistance);
        fossilDropper = new FossilDropper();
    }

    @Override
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        super.func_180657_a(worldIn, player, pos, state, te, stack);
        // The book drop runs after the normal harvest and drop logic.
        BetterGeoBook.dropBook(this, player, worldIn, pos, state, te);
    }

    /**
     * Types 1 and 2 can still exist in the world and drop meta 0, but they get no creative entry.
     */
    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Only meta 0 is listed.
        items.add(new ItemStack(this, 1, 0));
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        // A fossil replaces the normal drop when the dropper yields one; otherwise the block drops
        // itself.
        Item item = fossilDropper.getFossil(random);
        return item != null ? item : Item.func_150898_a(this);
    }

    /**
     * Every type drops the meta 0 sandstone, the only one listed.
     */
    @Override
    public int func_180651_a(IBlockState state) {
        return 0;
    }
}
