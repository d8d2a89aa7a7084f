/*
 * A plain block that passes its name, material, hardness and resistance to BetterGeoBlock along
 * with BetterGeoCreativeTabs.soilsTab.
 */
package se.zalverio.bettergeo.block.soil;

import net.minecraft.block.material.Material;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

public class GlacialErratic extends BetterGeoBlock {

	public GlacialErratic(String unlocalizedName, Material material,
			float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.soilsTab);
	}

}
