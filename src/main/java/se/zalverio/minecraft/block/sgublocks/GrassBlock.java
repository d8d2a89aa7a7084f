/*
 * Declares one client-only method, getIconSideOverlay, that returns an IIcon for a side number.
 */
package se.zalverio.minecraft.block.sgublocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.IIcon;

public interface GrassBlock {

    @SideOnly(Side.CLIENT)
    IIcon getIconSideOverlay(int side);

}
