// Stand-in for Minecraft's ItemSword: only what BetterGeo uses.
package net.minecraft.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemSword extends Item {

	public ItemSword(Item.ToolMaterial material) {
		// Unlike Minecraft, hitting a mob costs no durability.
		this.func_77625_d(1);
		this.func_77656_e(material.func_77997_a());
	}

	/** A sword takes two damage for a block that is not instantly broken (server side). */
	@Override
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
		if (!world.field_72995_K && state.func_177230_c().func_176195_g(state, world, pos) != 0.0F) {
			stack.func_77972_a(2, entityLiving);
		}
		return true;
	}
}
