// Stand-in for Forge's ClientRegistry: only what BetterGeo uses.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

/** Keeps the special renderer bound to each tile entity class. */
public class ClientRegistry {
	private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> renderers = new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();

	public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> renderer) {
		// Only records the pair; Forge also hands the renderer to the dispatcher.
		renderers.put(tileEntityClass, renderer);
	}

	/** Stand-in hook: the renderer bound to the tile entity class, or null. */
	public static TileEntitySpecialRenderer<?> getSpecialRenderer(Class<? extends TileEntity> tileEntityClass) {
		return renderers.get(tileEntityClass);
	}
}
