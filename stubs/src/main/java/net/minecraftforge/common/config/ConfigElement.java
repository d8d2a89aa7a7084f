// Stand-in for Forge's ConfigElement: only what BetterGeo uses.
package net.minecraftforge.common.config;

public class ConfigElement implements net.minecraftforge.fml.client.config.IConfigElement {
}
