// Stand-in for Forge's Property: only what BetterGeo uses.
package net.minecraftforge.common.config;

public class Property {
}
