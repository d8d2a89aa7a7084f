package se.zalverio.bettergeo.item;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import se.zalverio.bettergeo.entity.EntityMetalBoat;

/**
 * Placeable boat item; right-clicking spawns an EntityMetalBoat on the block the player is looking
 * at within five blocks, water and lava included.
 */
public class ItemMetalBoat extends BetterGeoItem {

	public ItemMetalBoat(String unlocalizedName, CreativeTabs creativeTab) {
		super(unlocalizedName, creativeTab);
		func_77625_d(1);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		// Fixed at 1.0, so every lerp below yields the current-tick value rather than a blend with
		// the previous tick.
		float partialTicks = 1.0F;
		float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;
		float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks;
		double posX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTicks;
		// Adds the eye height, so the ray starts at the eyes.
		double posY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTicks + (double) player.func_70047_e();
		double posZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTicks;
		Vec3d eyePos = new Vec3d(posX, posY, posZ);
		// Degrees to radians with a half-turn shift; yaw 0 gives sinYaw 0 and cosYaw -1, so lookZ
		// is positive when pitch is 0.
		float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float negCosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
		float lookX = sinYaw * negCosPitch;
		float lookZ = cosYaw * negCosPitch;
		double reach = 5.0D;
		Vec3d endPos = eyePos.func_72441_c(lookX * reach, sinPitch * reach, lookZ * reach);
		// The trailing true makes the ray stop on liquids, so the boat can be placed on water and
		// lava surfaces.
		RayTraceResult hit = world.func_72901_a(eyePos, endPos, true);
		if (hit == null) {
			return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
		} else {
			Vec3d look = player.func_70676_i(partialTicks);
			boolean entityInWay = false;
			float expand = 1.0F;
			// Searches the box swept by the player's hitbox along the look vector, grown by one
			// block on every side.
			List<Entity> entities = world.func_72839_b(player, player.func_174813_aQ().func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_72314_b(expand, expand, expand));
			for (int i = 0; i < entities.size(); ++i) {
				Entity entity = entities.get(i);
				if (entity.func_70067_L()) {
					float borderSize = entity.func_70111_Y();
					AxisAlignedBB entityBox = entity.func_174813_aQ().func_72314_b(borderSize, borderSize, borderSize);
					// Placement is refused only when the eye position lies inside an entity's
					// expanded box, not when an entity merely crosses the ray.
					if (entityBox.func_72318_a(eyePos)) {
						entityInWay = true;
					}
				}
			}
			if (entityInWay) {
				return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
			}
			if (hit.field_72313_a == RayTraceResult.Type.BLOCK) {
				BlockPos pos = hit.func_178782_a();
				int x = pos.func_177958_n();
				int y = pos.func_177956_o();
				int z = pos.func_177952_p();
				// Aiming at a snow layer targets the block beneath it, so the boat sits one block
				// lower.
				if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150431_aC) {
					--y;
				}
				Entity boat = new EntityMetalBoat(world, (float) x + 0.5F, (float) y + 1.0F, (float) z + 0.5F);
				// Snaps player yaw to the nearest quarter turn, then subtracts one step; yaw 100
				// gives round(1.11)=1, (1-1)*90 = 0.
				boat.field_70177_z = (float) (((MathHelper.func_76128_c((double) (player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3) - 1) * 90);
				// Shrinking the box by 0.1 lets a boat touching neighbours still fit; any actual
				// overlap cancels placement.
				if (!world.func_184144_a(boat, boat.func_174813_aQ().func_72314_b(-0.1D, -0.1D, -0.1D)).isEmpty()) {
					return new ActionResult<ItemStack>(EnumActionResult.FAIL, stack);
				}
				// Only the server spawns the entity; the client run still uses up the item below
				// so its view matches.
				if (!world.field_72995_K) {
					world.func_72838_d(boat);
				}
				// Creative-mode players keep the item.
				if (!player.field_71075_bZ.field_75098_d) {
					stack.func_190918_g(1);
				}
				return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
			}
			return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
		}
	}
}
