// Stand-in for Minecraft's ITextComponent: only what BetterGeo uses.
package net.minecraft.util.text;

public interface ITextComponent {
}
