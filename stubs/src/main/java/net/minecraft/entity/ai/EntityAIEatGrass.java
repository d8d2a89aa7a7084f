// Stand-in for Minecraft's EntityAIEatGrass: only what BetterGeo uses.
package net.minecraft.entity.ai;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A grazing animal eats the grass block under its feet, leaving dirt. BetterGeo's coremod swaps the
 * reads of Blocks.GRASS (three) and Blocks.DIRT (one) in shouldExecute and updateTask for its till
 * grass and till, so these two methods read those fields exactly so often, come in this order, and
 * keep plain branches; no other method here may be named "a" or "e".
 */
public class EntityAIEatGrass extends EntityAIBase {

	private final EntityLiving grassEaterEntity;
	private final World entityWorld;

	public EntityAIEatGrass(EntityLiving grassEaterEntityIn) {
		this.grassEaterEntity = grassEaterEntityIn;
		this.entityWorld = grassEaterEntityIn.field_70170_p;
	}

	/** Whether the entity stands on grass it can eat. */
	public boolean shouldExecute() {
		BlockPos below = new BlockPos(this.grassEaterEntity.field_70165_t, this.grassEaterEntity.field_70163_u, this.grassEaterEntity.field_70161_v).func_177977_b();
		return this.entityWorld.func_180495_p(below).func_177230_c() == Blocks.GRASS;
	}

	/** Eats the grass block under the entity: the block's break effect plays and dirt is left. */
	public void updateTask() {
		BlockPos below = new BlockPos(this.grassEaterEntity.field_70165_t, this.grassEaterEntity.field_70163_u, this.grassEaterEntity.field_70161_v).func_177977_b();
		if (this.entityWorld.func_180495_p(below).func_177230_c() == Blocks.GRASS) {
			this.entityWorld.func_175718_b(2001, below, Block.func_149682_b(Blocks.GRASS));
			// Unlike the game, there is no eating timer, mobGriefing check or eatGrassBonus call.
			this.entityWorld.func_180501_a(below, Blocks.DIRT.func_176223_P(), 2);
		}
	}
}
