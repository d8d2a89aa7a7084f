/*
 * Picks a random fossil item, or null most of the time.
 */
package se.zalverio.bettergeo.block;

import java.util.Random;

import net.minecraft.item.Item;

import se.zalverio.bettergeo.item.BetterGeoItems;

public class FossilDropper
{

	public Item getFossil(Random random)
	{
			float v = random.nextFloat();
		// v is uniform in [0,1). Below 0.003 gives a trilobite (0.3%), 0.003–0.006 a brachiopod
		// (0.3%), 0.006–0.01 an ammonite (0.4%), and 99% null.
		if (v < 0.01)
		{	
			if (v < 0.003)
			{
				return BetterGeoItems.trilobite;
			}
			else if (v > 0.006)
			{
				return BetterGeoItems.ammonite;
			}
			else
			{
				return BetterGeoItems.brachiopod;
			}
		}

		return null;
	}

}
