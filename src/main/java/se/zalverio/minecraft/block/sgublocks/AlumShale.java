package se.zalverio.minecraft.block.sgublocks;

import cpw.mods.fml.common.IFuelHandler;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

/**
 * An Alum Shale block, SGUBlock with IFuelHandler
 * 
 * AlumShale can be used as furnace fuel.
 * AlumShale can drop fossils.
 */
public class AlumShale extends BetterGeoBlock implements SGUBlock, IFuelHandler {

	/**
	 * Decides whether a broken block yields a fossil instead of itself.
	 */
	private final FossilDropper fossilDropper;
	
    protected AlumShale(Material material) {
		super(material);
		this.func_149647_a(SGUCreativeTab.instance);
		this.func_149663_c("AlumShale");
		this.func_149658_d("sgu:alumshale");
		this.func_149752_b(5.0F);
		fossilDropper = new FossilDropper();
	}
    
    @Override
	public boolean isReplaceableOreGen(World world, int x, int y, int z,
			Block blockAt) {
		// World generation may overwrite this block, and stone too when the config enables it.
		return blockAt == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && blockAt == Blocks.field_150348_b);
	}
    
    /**
     * Returns the burn time of this item if it is used as fuel.
     *
     * @param fuel The Itemstack of the items being used for fuel.
     * @return The number of ticks the given fuel will keep the furnace burning, or 0 if it is not this block.
     */
	@Override
	public int getBurnTime(ItemStack fuel) {
		// Gives 7000 ticks in any furnace that asks the registered fuel handlers, including the
		// alloy furnace through GameRegistry.getFuelValue. Every other item gets 0.
		if ( fuel != null && fuel.func_77973_b() != null ) {
			if ( Block.func_149634_a(fuel.func_77973_b()).equals(this) ) {
				return 7000;
			}
		}
		
		return 0;
	}


	@Override
	public Item func_149650_a(int metadata, Random random, int fortune) {
		// A fossil, when rolled, replaces the block's own drop.
		Item fossil = fossilDropper.getFossil(random);
		if ( fossil != null ) {
			return fossil;
		}
		return Item.func_150898_a(this);
	}

}
