// Stand-in for Minecraft's ITooltipFlag: only what BetterGeo uses.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
