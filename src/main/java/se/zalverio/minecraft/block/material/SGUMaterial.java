/*
 * Holds ashMaterial, one shared MaterialLogic material created with map colour
 * MapColor.field_151646_E.
 */
package se.zalverio.minecraft.block.material;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialLogic;

public class SGUMaterial {
    public static Material ashMaterial = new MaterialLogic(MapColor.field_151646_E);
}
