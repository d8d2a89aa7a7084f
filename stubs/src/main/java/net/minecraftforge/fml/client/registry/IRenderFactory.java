// Stand-in for Forge's IRenderFactory: only what BetterGeo uses.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;

public interface IRenderFactory<T extends net.minecraft.entity.Entity> {
	Render<? super T> createRenderFor(RenderManager manager);
}
