/*
 * Each placed block gets a new WeatherNormalTileEntity, and both overridden state queries return
 * false. The registered name comes from getBlockName, so a subclass can change it by overriding
 * that method.
 */
package se.zalverio.bettergeo.block.special;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import se.zalverio.bettergeo.tileentity.WeatherNormalTileEntity;

public class WeatherNormalBlock extends BlockContainer {

    public WeatherNormalBlock(Material material) {
        super(material);
        // getBlockName runs inside the constructor, before any subclass fields are set, so an
        // override must return its name without relying on them.
        func_149663_c(getBlockName());
        func_149722_s();
        func_149713_g(0);
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    protected String getBlockName()
    {
        return "WeatherNormalBlock";
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new WeatherNormalTileEntity();
    }

    /**
     * Never hit by the player's aim, so it cannot be clicked.
     */
    @Override
    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        return false;
    }
}
