/*
 * Defines a singleton Material for skarn, set up the same way as the pegmatite material but kept
 * as a separate instance.
 */
package se.zalverio.bettergeo.block.material;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class SkarnMaterial extends Material {

    public static Material skarnMaterial = new SkarnMaterial();

    private SkarnMaterial() {

        super(MapColor.field_151665_m);

        func_76221_f();
    }
}
