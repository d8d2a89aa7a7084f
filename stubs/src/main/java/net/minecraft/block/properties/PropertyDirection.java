// Stand-in for Minecraft's PropertyDirection: only what BetterGeo uses.
package net.minecraft.block.properties;

public class PropertyDirection extends PropertyEnum<net.minecraft.util.EnumFacing> {
}
