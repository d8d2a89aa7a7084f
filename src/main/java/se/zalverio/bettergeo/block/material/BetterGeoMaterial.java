/*
 * Holds one shared static Material, a MaterialLogic built with a fixed MapColor, for blocks to
 * reference.
 */
package se.zalverio.bettergeo.block.material;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialLogic;

/**
 * Better Geo's materials.
 */
@SuppressWarnings("unused")
public class BetterGeoMaterial {

    public static Material ashMaterial = new MaterialLogic(MapColor.field_151646_E);
}
