// Stand-in for Minecraft's EntityRenderer: only what BetterGeo uses.
package net.minecraft.client.renderer;

import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.util.ResourceLocation;

/** Keeps which post shader is loaded; renders nothing. */
public class EntityRenderer {
	private ShaderGroup shaderGroup;

	/** getShaderGroup: the loaded post shader, or null. */
	public ShaderGroup func_147706_e() {
		return this.shaderGroup;
	}

	/** stopUseShader */
	public void func_181022_b() {
		this.shaderGroup = null;
	}

	/** loadShader: loads only where shaders are supported (OpenGlHelper.field_148824_g). */
	public void func_175069_a(ResourceLocation location) {
		if (OpenGlHelper.field_148824_g) {
			this.shaderGroup = new ShaderGroup(location);
		}
	}
}
