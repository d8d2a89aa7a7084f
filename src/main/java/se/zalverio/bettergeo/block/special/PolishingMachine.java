package se.zalverio.minecraft.block.sgublocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

/**
 * Block with a distinct top face whose click opens GUI id 42; it creates no tile entity of its own
 * here.
 */
public class PolishingMachine extends BetterGeoBlock {

	private IIcon topIcon;

	protected PolishingMachine() {
		super(Material.field_151576_e);
		func_149711_c(3.5f);
		func_149672_a(field_149780_i);

		func_149647_a(SGUCreativeTab.instance);
		func_149663_c("PolishingMachine");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Side 3 with meta 0 gives the same icon as the fallback below, so only side 1 ever
		// differs.
		if(meta == 0 && side == 3){
			return field_149761_L;
		}
		return (side == 1) ? topIcon : field_149761_L;
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister) {
		// field_149761_L must be set here because every side except 1 returns it.
		field_149761_L = iconRegister.func_94245_a("sgu:polishingmachine");
		topIcon = iconRegister.func_94245_a("sgu:polishingmachine_top");
	}


	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// The GUI is opened only where world.field_72995_K is false; the method returns true
		// either way.
		if (!world.field_72995_K) {
			// FML uses id 42 to choose the screen, so it must match the mod's GUI handler.
			FMLNetworkHandler.openGui(player, SGUMain.modÃŒnstance, 42, world, x, y, z);
		}
		return true;
	}

}
