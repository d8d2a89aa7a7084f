// Stand-in for Minecraft's PropertyBool: only what BetterGeo uses.
package net.minecraft.block.properties;

public class PropertyBool extends PropertyHelper<Boolean> {
}
