// Stand-in for Forge's IConfigElement: only what BetterGeo uses.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {
}
