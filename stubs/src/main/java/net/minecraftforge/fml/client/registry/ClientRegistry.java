// Stand-in for Forge's ClientRegistry: only what BetterGeo uses.
package net.minecraftforge.fml.client.registry;

public class ClientRegistry {
}
