/*
 * A tool item on the SANDPAPER material, which is added through EnumHelper, keeping its own
 * reference to the target set it passes to ItemTool. Using it on a block only sends the player the
 * "sandpaper.usage" message through BetterGeo.proxy and returns FAIL, and func_179218_a always
 * returns false.
 */
package se.zalverio.bettergeo.item;

import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;

import se.zalverio.bettergeo.BetterGeo;

public class Sandpaper extends ItemTool {

	private final Set validTargets;
	/**
	 * Created once in a static initialiser, so every Sandpaper instance shares this one material.
	 */
	public static Item.ToolMaterial SANDPAPER = EnumHelper.addToolMaterial("SANDPAPER", 3, 1561, 8.0F, -1.0F, 10);

	protected Sandpaper(Set validTargets, String unlocalizedName, CreativeTabs tab) {
		super(2.0F, 2.0F, SANDPAPER, validTargets);
		this.validTargets = validTargets;
		this.func_77637_a(tab);
		this.func_77655_b(unlocalizedName);
		this.setNoRepair();
		this.func_77656_e(60);
		func_77625_d(1);

	}

	@Override
	public boolean func_77645_m() {
		return true;
	}
	
	@Override
	 public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
		BetterGeo.proxy.sendi18nChatMessageToPlayer(player, "sandpaper.usage");
		// FAIL is returned even though the message has already been sent.
		return EnumActionResult.FAIL;
	}
	

	@Override
	public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos,
			EntityLivingBase entityLiving) {
		return false;
	}
}
