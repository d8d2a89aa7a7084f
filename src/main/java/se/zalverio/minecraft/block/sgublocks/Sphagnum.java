/*
 * A flat plant-material bush block, listed in the mod's creative tab, that drops itself when
 * broken. It uses a render type from the proxy and registers two icons. The bottom icon is
 * returned for every side and metadata, while the top icon is exposed through getSphagnumTexture.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.Random;

import net.minecraft.block.BlockBush;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class Sphagnum extends BlockBush {

    private IIcon sphagnumIcon;
    private IIcon sphagnumBottomIcon;

    public Sphagnum() {
        super(Material.field_151585_k);
        this.func_149647_a(SGUCreativeTab.instance);
        this.func_149663_c("Sphagnum");
        this.func_149658_d("sgu:sphagnum");
        // Bounds cover the full footprint but only 0.02 of the block height.
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1F, 0.02F, 1F);
    }


    @Override
    public void func_149636_a(World world, EntityPlayer player, int x,
            int y, int z, int side) {
        super.func_149636_a(world, player, x, y, z, side);
    }

    public int func_149645_b()
    {
        return SGUMain.proxy.getSphagnumRenderId();
    }

    public IIcon getSphagnumTexture() {
        return sphagnumIcon;
    }

    @Override
    public IIcon func_149691_a(int side, int meta)
    {
        return sphagnumBottomIcon;
    }

    @Override
    public Item func_149650_a(int meta, Random random, int fortune) {
        // Drops the item form of this block whatever the metadata or fortune.
        return Item.func_150898_a(this);
    }

    @Override
    public void func_149651_a(IIconRegister register) {
        this.sphagnumIcon = register.func_94245_a("sgu:sphagnum");
        this.sphagnumBottomIcon = register.func_94245_a("sgu:sphagnum_bottom");
    }

}
