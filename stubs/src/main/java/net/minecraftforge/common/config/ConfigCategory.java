// Stand-in for Forge's ConfigCategory: only what BetterGeo uses.
package net.minecraftforge.common.config;

public class ConfigCategory {
}
