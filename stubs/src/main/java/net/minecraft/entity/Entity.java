// Stand-in for Minecraft's Entity: only what BetterGeo uses.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Something in a world: position, motion and rotation, a bounding box that follows the
 * position, the data manager, fire, Forge's per-entity NBT data, and riding (passengers).
 * No physics beyond func_70091_d, which moves the box and stops it at the blocks' collision boxes.
 */
public abstract class Entity {

	public World field_70170_p;
	/** prevPosX, prevPosY, prevPosZ */
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	/** posX, posY, posZ */
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	/** motionX, motionY, motionZ */
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	/** rotationYaw, rotationPitch and their previous values */
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	/** onGround */
	public boolean field_70122_E;
	/** collidedHorizontally */
	public boolean field_70123_F;
	/** isDead */
	public boolean field_70128_L;
	/** width, height */
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	/** fallDistance */
	public float field_70143_R;
	/** rand */
	protected Random field_70146_Z = new Random();
	/** isImmuneToFire */
	protected boolean field_70178_ae;
	/** preventEntitySpawning */
	public boolean field_70156_m;
	/** dataManager */
	protected EntityDataManager field_70180_af;

	private AxisAlignedBB boundingBox;
	/** Ticks left burning. */
	private int fire;
	private boolean sneaking;
	/** Forge's per-entity data, created on first use. */
	private NBTTagCompound customEntityData;
	private final List<Entity> passengers = new ArrayList<Entity>();
	private Entity ridingEntity;

	public Entity(World world) {
		this.field_70170_p = world;
		func_70107_b(0.0D, 0.0D, 0.0D);
		this.field_70180_af = new EntityDataManager(this);
		func_70088_a();
	}

	/** entityInit */
	protected void func_70088_a() {
	}

	/** readEntityFromNBT */
	protected void func_70037_a(NBTTagCompound compound) {
	}

	/** writeEntityToNBT */
	protected void func_70014_b(NBTTagCompound compound) {
	}

	/** onUpdate: remembers the previous position and rotation and burns down the fire. */
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
		// Burning deals no damage here; Minecraft hurts the entity every 20 ticks.
		if (fire > 0) {
			--fire;
		}
	}

	/** setPosition: also moves the bounding box. */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double half = field_70130_N / 2.0F;
		boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + field_70131_O, z + half);
	}

	/** setSize: the box keeps its position and takes the new size. */
	protected void func_70105_a(float width, float height) {
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/** setRotation */
	protected void func_70101_b(float yaw, float pitch) {
		field_70177_z = yaw % 360.0F;
		field_70125_A = pitch % 360.0F;
	}

	/** setPositionAndRotationDirect: the client's update from the server. */
	public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
		func_70107_b(x, y, z);
		func_70101_b(yaw, pitch);
	}

	/** setVelocity */
	public void func_70016_h(double x, double y, double z) {
		field_70159_w = x;
		field_70181_x = y;
		field_70179_y = z;
	}

	/**
	 * move: the box moves by y, then x, then z, each stopped where it would enter a block's
	 * collision box; sets onGround and collidedHorizontally and passes the fall on to
	 * func_184231_a.
	 */
	public void func_70091_d(MoverType type, double x, double y, double z) {
		// No step-up, sneaking at edges or web slowdown, which Minecraft's move has.
		double wantedX = x;
		double wantedY = y;
		double wantedZ = z;
		AxisAlignedBB box = boundingBox;
		List<AxisAlignedBB> blocks = field_70170_p.func_184144_a(this, box.func_72321_a(x, y, z));
		for (AxisAlignedBB block : blocks) {
			y = clip(block, box, y, 1);
		}
		box = box.func_72317_d(0.0D, y, 0.0D);
		for (AxisAlignedBB block : blocks) {
			x = clip(block, box, x, 0);
		}
		box = box.func_72317_d(x, 0.0D, 0.0D);
		for (AxisAlignedBB block : blocks) {
			z = clip(block, box, z, 2);
		}
		box = box.func_72317_d(0.0D, 0.0D, z);
		boundingBox = box;
		field_70165_t = (box.field_72340_a + box.field_72336_d) / 2.0D;
		field_70163_u = box.field_72338_b;
		field_70161_v = (box.field_72339_c + box.field_72334_f) / 2.0D;

		field_70123_F = wantedX != x || wantedZ != z;
		field_70122_E = wantedY != y && wantedY < 0.0D;
		BlockPos below = new BlockPos(field_70165_t, field_70163_u - 0.2D, field_70161_v);
		func_184231_a(y, field_70122_E, field_70170_p.func_180495_p(below), below);
		if (wantedX != x) {
			field_70159_w = 0.0D;
		}
		if (wantedY != y) {
			field_70181_x = 0.0D;
		}
		if (wantedZ != z) {
			field_70179_y = 0.0D;
		}
	}

	/** How far box may move along the axis (0 x, 1 y, 2 z) before it enters block. */
	private static double clip(AxisAlignedBB block, AxisAlignedBB box, double offset, int axis) {
		double[] b = { block.field_72340_a, block.field_72338_b, block.field_72339_c, block.field_72336_d, block.field_72337_e, block.field_72334_f };
		double[] e = { box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f };
		for (int other = 0; other < 3; other++) {
			if (other != axis && (b[other + 3] <= e[other] || b[other] >= e[other + 3])) {
				return offset;
			}
		}
		if (offset > 0.0D && b[axis] >= e[axis + 3]) {
			return Math.min(offset, b[axis] - e[axis + 3]);
		}
		if (offset < 0.0D && b[axis + 3] <= e[axis]) {
			return Math.max(offset, b[axis + 3] - e[axis]);
		}
		return offset;
	}

	/**
	 * updateFallState: falling adds to the fall distance; landing calls func_180430_e with it and
	 * resets it.
	 */
	protected void func_184231_a(double y, boolean onGround, IBlockState state, BlockPos pos) {
		if (onGround) {
			if (field_70143_R > 0.0F) {
				// Minecraft passes this through the block's onFallenUpon, so blocks that change
				// fall damage are skipped here.
				func_180430_e(field_70143_R, 1.0F);
			}
			field_70143_R = 0.0F;
		} else if (y < 0.0D) {
			field_70143_R = (float) (field_70143_R - y);
		}
	}

	/**
	 * Forge's canTrample: whether landing on farmland tramples it. A living entity of some size
	 * does so by chance, more likely the farther it fell.
	 */
	public boolean canTrample(World world, Block block, BlockPos pos, float fallDistance) {
		// The mob griefing check for non-players is left out, unlike Forge.
		return world.field_73012_v.nextFloat() < fallDistance - 0.5F && this instanceof EntityLivingBase
				&& field_70130_N * field_70130_N * field_70131_O > 0.512F;
	}

	/** fall: a plain entity takes nothing from a fall. */
	public void func_180430_e(float distance, float damageMultiplier) {
	}

	/** getEntityBoundingBox */
	public AxisAlignedBB func_174813_aQ() {
		return boundingBox;
	}

	/** getEyeHeight */
	public float func_70047_e() {
		return field_70131_O * 0.85F;
	}

	/** getHorizontalFacing: from the yaw. */
	public EnumFacing func_174811_aO() {
		return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
	}

	/** getPosition: the block the entity stands in. */
	public BlockPos func_180425_c() {
		return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
	}

	/** getEntityWorld */
	public World func_130014_f_() {
		return field_70170_p;
	}

	/** setDead */
	public void func_70106_y() {
		field_70128_L = true;
	}

	/** setFire, in seconds; an entity immune to fire does not burn. */
	public void func_70015_d(int seconds) {
		// Fire Protection armour does not shorten the time here, unlike Minecraft.
		int ticks = seconds * 20;
		if (fire < ticks) {
			fire = ticks;
		}
	}

	/** extinguish */
	public void func_70066_B() {
		fire = 0;
	}

	/** isBurning */
	public boolean func_70027_ad() {
		// The client's burning flag from the server is not read, unlike Minecraft.
		return !field_70178_ae && fire > 0;
	}

	/** setOnFireFromLava */
	protected void func_70044_A() {
		if (!field_70178_ae) {
			func_70097_a(DamageSource.field_76371_c, 4.0F);
			func_70015_d(15);
		}
	}

	/** canRenderOnFire */
	public boolean func_90999_ad() {
		return func_70027_ad();
	}

	/** attackEntityFrom: a plain entity takes no damage. */
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	/** isEntityInvulnerable */
	public boolean func_180431_b(DamageSource source) {
		return false;
	}

	/** markVelocityChanged: nothing to send here. */
	public void func_70018_K() {
	}

	/** performHurtAnimation (client): nothing is shown. */
	public void func_70057_ab() {
	}

	/** canTriggerWalking */
	protected boolean func_70041_e_() {
		return true;
	}

	/** canBeCollidedWith */
	public boolean func_70067_L() {
		return false;
	}

	/** canBePushed */
	public boolean func_70104_M() {
		return false;
	}

	/** getCollisionBorderSize */
	public float func_70111_Y() {
		return 0.0F;
	}

	/** getCollisionBox against another entity: none. */
	public AxisAlignedBB func_70114_g(Entity entity) {
		return null;
	}

	/** getCollisionBoundingBox: none. */
	public AxisAlignedBB func_70046_E() {
		return null;
	}

	/** applyEntityCollision: no pushing here. */
	public void func_70108_f(Entity entity) {
	}

	/** onCollideWithPlayer */
	public void func_70100_b_(EntityPlayer player) {
	}

	/** processInitialInteract: a right click on the entity; not handled by default. */
	public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
		return false;
	}

	/**
	 * entityDropItem: spawns amount of the item as an item entity offsetY above the entity; null
	 * for nothing.
	 */
	public EntityItem func_145778_a(Item item, int amount, float offsetY) {
		ItemStack stack = new ItemStack(item, amount, 0);
		if (stack.func_190926_b()) {
			return null;
		}
		// No default pickup delay is set, unlike Minecraft.
		EntityItem entityItem = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		field_70170_p.func_72838_d(entityItem);
		return entityItem;
	}

	/** Forge's getEntityData: NBT kept with the entity for mods. */
	public NBTTagCompound getEntityData() {
		if (customEntityData == null) {
			customEntityData = new NBTTagCompound();
		}
		return customEntityData;
	}

	/** getYOffset */
	public double func_70033_W() {
		return 0.0D;
	}

	/** getArmorInventoryList: none for a plain entity. */
	public Iterable<ItemStack> func_184193_aE() {
		return Collections.<ItemStack>emptyList();
	}

	/** getBrightness: full light (nothing is lit or drawn here). */
	public float func_70013_c() {
		return 1.0F;
	}

	/** playSound: plays nothing. */
	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
	}

	/** getLookVec */
	public Vec3d func_70040_Z() {
		return func_70676_i(1.0F);
	}

	/** getLook: unit vector of the rotation, between the previous and current one. */
	public Vec3d func_70676_i(float partialTicks) {
		float pitch = field_70127_C + (field_70125_A - field_70127_C) * partialTicks;
		float yaw = field_70126_B + (field_70177_z - field_70126_B) * partialTicks;
		double yawRad = Math.toRadians(-yaw) - Math.PI;
		double pitchRad = Math.toRadians(-pitch);
		double horizontal = -Math.cos(pitchRad);
		return new Vec3d(Math.sin(yawRad) * horizontal, Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
	}

	/** getDistance to another entity */
	public float func_70032_d(Entity other) {
		double dx = field_70165_t - other.field_70165_t;
		double dy = field_70163_u - other.field_70163_u;
		double dz = field_70161_v - other.field_70161_v;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/** isSneaking */
	public boolean func_70093_af() {
		return sneaking;
	}

	/** setSneaking */
	public void func_70095_a(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/**
	 * moveRelative: adds motion along the entity's facing (strafe sideways, up, forward), scaled
	 * so the input has at most the length friction.
	 */
	public void func_191958_b(float strafe, float up, float forward, float friction) {
		float length = strafe * strafe + up * up + forward * forward;
		if (length >= 1.0E-4F) {
			length = (float) Math.sqrt(length);
			if (length < 1.0F) {
				length = 1.0F;
			}
			length = friction / length;
			strafe *= length;
			up *= length;
			forward *= length;
			double yawRad = Math.toRadians(field_70177_z);
			double sin = Math.sin(yawRad);
			double cos = Math.cos(yawRad);
			field_70159_w += strafe * cos - forward * sin;
			field_70181_x += up;
			field_70179_y += forward * cos + strafe * sin;
		}
	}

	/** getPassengers */
	public List<Entity> func_184188_bt() {
		return Collections.unmodifiableList(passengers);
	}

	/** isPassenger */
	public boolean func_184196_w(Entity entity) {
		return passengers.contains(entity);
	}

	/** getMountedYOffset */
	public double func_70042_X() {
		return field_70131_O * 0.75D;
	}

	/** updatePassenger: the passenger sits on top. */
	public void func_184232_k(Entity passenger) {
		if (func_184196_w(passenger)) {
			passenger.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + passenger.func_70033_W(), field_70161_v);
		}
	}

	/** removePassengers */
	public void func_184226_ay() {
		for (int i = passengers.size() - 1; i >= 0; --i) {
			passengers.get(i).func_184210_p();
		}
	}

	/** getRidingEntity */
	public Entity func_184187_bx() {
		return ridingEntity;
	}

	/** isRiding */
	public boolean func_184218_aH() {
		return ridingEntity != null;
	}

	/** startRiding: gets off what it rides first; false if the entity has no room. */
	public boolean func_184220_m(Entity entity) {
		// Minecraft also refuses an entity whose mount chain leads back here; this stub does not.
		if (entity == this || entity == ridingEntity || !entity.func_184219_q(this)) {
			return false;
		}
		if (ridingEntity != null) {
			func_184210_p();
		}
		ridingEntity = entity;
		entity.func_184200_o(this);
		return true;
	}

	/** dismountRidingEntity */
	public void func_184210_p() {
		if (ridingEntity != null) {
			Entity old = ridingEntity;
			ridingEntity = null;
			old.func_184225_p(this);
		}
	}

	/** addPassenger */
	protected void func_184200_o(Entity passenger) {
		if (passenger.func_184187_bx() != this) {
			throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
		}
		// Always appends; Minecraft puts a player first on the server when no player controls.
		passengers.add(passenger);
	}

	/** removePassenger */
	protected void func_184225_p(Entity passenger) {
		if (passenger.func_184187_bx() == this) {
			throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)");
		}
		// No ride cooldown is set, unlike Minecraft's 60 ticks.
		passengers.remove(passenger);
	}

	/** canFitPassenger: one passenger by default. */
	protected boolean func_184219_q(Entity passenger) {
		return passengers.size() < 1;
	}
}
