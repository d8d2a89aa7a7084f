/*
 * Defines a singleton Material for pegmatite: the private constructor allows only the static
 * instance, which sets a map colour and calls func_76221_f.
 */
package se.zalverio.bettergeo.block.material;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class PegmatiteMaterial extends Material {

    public static Material pegmatiteMaterial = new PegmatiteMaterial();

    private PegmatiteMaterial() {
        super(MapColor.field_151665_m);

        func_76221_f();
    }
}
