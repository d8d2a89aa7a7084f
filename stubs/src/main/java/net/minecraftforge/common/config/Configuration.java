// Stand-in for Forge's Configuration: only what BetterGeo uses.
package net.minecraftforge.common.config;

public class Configuration {
}
