// Stand-in for Forge's FakePlayerFactory: only what BetterGeo uses.
package net.minecraftforge.common.util;

public class FakePlayerFactory {
}
