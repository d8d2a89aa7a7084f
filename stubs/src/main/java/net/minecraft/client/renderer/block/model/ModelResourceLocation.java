// Stand-in for Minecraft's ModelResourceLocation: only what BetterGeo uses.
package net.minecraft.client.renderer.block.model;

/** A model name: a resource location plus a variant, written "domain:path#variant". */
public class ModelResourceLocation extends net.minecraft.util.ResourceLocation {
	private final String variant;

	public ModelResourceLocation(String path, String variant) {
		super(path);
		this.variant = variant.toLowerCase(java.util.Locale.ROOT);
	}

	@Override
	public String toString() {
		return super.toString() + "#" + this.variant;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ModelResourceLocation && this.toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}
}
