// Stand-in for Forge's JsonContext: only what BetterGeo uses.
package net.minecraftforge.common.crafting;

public class JsonContext {
}
