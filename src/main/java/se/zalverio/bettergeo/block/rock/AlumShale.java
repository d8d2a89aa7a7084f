package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.IFuelHandler;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.FossilDropper;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Alun shale, aka "black shale". Typically a dark colored shale rich in organic matter, often contains pyrite.
 * Sometimes contains phosphorite, a source of Rare Earth Elements. Both pyrite and phophorite dissolves easily in water.
 * The shale can contain significant amounts of uranium.
 * <p/>
 * TODO: Recipe for phosphorite based fertilizer.
 * Mineral Uraninite
 */
public class AlumShale extends BetterGeoBlock implements IFuelHandler {

    //Fossil dropper.
    private FossilDropper fossilDropper = new FossilDropper();

    public AlumShale(String unlocalizedName, Material material, float hardness, float resistance) {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
    }

    /**
     * Registered as a fuel handler, this is asked about every fuel, so any item that isn't this
     * block must give 0.
     */
    @Override
    public int getBurnTime(ItemStack fuel) {
        int burnTime = 0;
        if (fuel != null) {
            if (fuel.func_77973_b() != null) {
                Item item = fuel.func_77973_b();
                // For an item with no block form this may return air, which never equals this
                // block.
                Block block = Block.func_149634_a(item);
                if (block.equals(this)) {
                    //almunpulver burns efficiently.
                    burnTime = 7000;
                }
            }
        }
        return burnTime;
    }

    /**
     * A fossil, when one is rolled, replaces the block drop.
     */
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {

        //If the fossil dropper have a new fossil drop the. Others just give the block.
        Item item = fossilDropper.getFossil(rand);
        if (item != null) {
            return item;
        } else {
            return Item.func_150898_a(this);
        }
    }
}
