/*
 * Weathering tile entity of TROPICAL type, whose counter steps two per tick, giving a pass every
 * 1600 ticks.
 */
package se.zalverio.minecraft.entity;

import cpw.mods.fml.common.registry.GameRegistry;

public class WeatherTropicalTileEntity extends WeatherTileEntity{

	public WeatherTropicalTileEntity(){
		super();
		weatherType = WeatherType.TROPICAL;
	}

	public static void init(){
		GameRegistry.registerTileEntity(WeatherTropicalTileEntity.class, "weatherTropicalTileEntity");
	}
}
