// Stand-in for Minecraft's ItemSeedFood: only what BetterGeo uses.
package net.minecraft.item;

public class ItemSeedFood extends ItemFood implements net.minecraftforge.common.IPlantable {
}
