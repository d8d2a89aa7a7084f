// Stand-in for Minecraft's BlockBush: only what BetterGeo uses.
package net.minecraft.block;

public class BlockBush extends Block implements net.minecraftforge.common.IPlantable {
}
