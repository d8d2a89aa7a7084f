// Stand-in for Minecraft's ItemTool: only what BetterGeo uses.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemTool extends Item {

	private final Item.ToolMaterial toolMaterial;

	/** One per stack, with the material's uses as max damage. */
	protected ItemTool(float attackDamage, float attackSpeed, Item.ToolMaterial material, Set<Block> effectiveBlocks) {
		// Attack damage, attack speed and effective blocks are ignored, unlike Minecraft.
		this.toolMaterial = material;
		this.func_77625_d(1);
		this.func_77656_e(material.func_77997_a());
	}

	/** The tool class this tool harvests as (Forge's tool classes), null for none. */
	protected String toolClass;

	/** The material's harvest level for the tool's own class. */
	@Override
	public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState blockState) {
		return toolClass.equals(this.toolClass) ? toolMaterial.func_77996_d() : -1;
	}

	/** Breaking a block that is not instantly broken costs one damage (server side). */
	@Override
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
		if (!world.field_72995_K && state.func_177230_c().func_176195_g(state, world, pos) != 0.0F) {
			stack.func_77972_a(1, entityLiving);
		}
		return true;
	}
}
