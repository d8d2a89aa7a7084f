/*
 * Declares an empty tile entity type that adds no fields or behaviour to TileEntity.
 */
package se.zalverio.minecraft.block.sgublocks;

import net.minecraft.tileentity.TileEntity;

public class PolishingMachineTileEntity extends TileEntity {

}
