// Stand-in for Minecraft's ShaderGroup: only what BetterGeo uses.
package net.minecraft.client.shader;

import net.minecraft.util.ResourceLocation;

/** A loaded post-processing shader, known by the name of its JSON file; it draws nothing. */
public class ShaderGroup {
	private final String name;

	public ShaderGroup(ResourceLocation location) {
		this.name = location.toString();
	}

	/** getShaderGroupName */
	public String func_148022_b() {
		return this.name;
	}
}
