// Stand-in for Minecraft's PropertyEnum: only what BetterGeo uses.
package net.minecraft.block.properties;

public class PropertyEnum<T extends Enum<T> & net.minecraft.util.IStringSerializable> extends PropertyHelper<T> {
}
