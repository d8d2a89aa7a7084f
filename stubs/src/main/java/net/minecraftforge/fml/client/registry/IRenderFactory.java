// Stand-in for Forge's IRenderFactory: only what BetterGeo uses.
package net.minecraftforge.fml.client.registry;

public interface IRenderFactory<T extends net.minecraft.entity.Entity> {
}
