// Stand-in for Forge's SimpleNetworkWrapper: only what BetterGeo uses.
package net.minecraftforge.fml.common.network.simpleimpl;

public class SimpleNetworkWrapper {
}
