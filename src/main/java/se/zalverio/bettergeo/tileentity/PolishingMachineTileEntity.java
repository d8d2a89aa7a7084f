/*
 * Declares an empty tile entity with no state or behavior of its own.
 */
package se.zalverio.bettergeo.tileentity;

import net.minecraft.tileentity.TileEntity;

public class PolishingMachineTileEntity extends TileEntity{

}
