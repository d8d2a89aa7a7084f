// Stand-in for Minecraft's MaterialLogic: only what BetterGeo uses.
package net.minecraft.block.material;

/** A material that is not solid, lets light through and does not block movement. */
public class MaterialLogic extends Material {

	public MaterialLogic(MapColor color) {
		super(color);
		notSolid();
	}
}
