// Stand-in for Forge's OreDictionary: only what BetterGeo uses.
package net.minecraftforge.oredict;

public class OreDictionary {
}
