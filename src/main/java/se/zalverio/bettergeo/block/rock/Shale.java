package se.zalverio.bettergeo.block.rock;

import net.minecraft.block.material.Material;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Shale, a layered sedimentary rock. Adds nothing to BetterGeoBlock except putting it in the rock
 * tab.
 */
public class Shale extends BetterGeoBlock {

	/**
	 * Material, hardness and resistance all come from the caller. Only the creative tab is fixed
	 * here.
	 */
	public Shale(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
	}

}
