// Stand-in for Minecraft's BlockPos: only what BetterGeo uses.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * A block position. The offset methods return new immutable positions, also when called on a
 * mutable one.
 */
public class BlockPos extends Vec3i {

	/** ORIGIN */
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super(x, y, z);
	}

	public BlockPos(Vec3i source) {
		this(source.func_177958_n(), source.func_177956_o(), source.func_177952_p());
	}

	/** add */
	public BlockPos func_177982_a(int x, int y, int z) {
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	/** add */
	public BlockPos func_177971_a(Vec3i vec) {
		return func_177982_a(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
	}

	/** up */
	public BlockPos func_177984_a() {
		return func_177967_a(EnumFacing.UP, 1);
	}

	/** down */
	public BlockPos func_177977_b() {
		return func_177967_a(EnumFacing.DOWN, 1);
	}

	/** down n */
	public BlockPos func_177979_c(int n) {
		return func_177967_a(EnumFacing.DOWN, n);
	}

	/** north (-z) */
	public BlockPos func_177978_c() {
		return func_177967_a(EnumFacing.NORTH, 1);
	}

	/** south (+z) */
	public BlockPos func_177968_d() {
		return func_177967_a(EnumFacing.SOUTH, 1);
	}

	/** west (-x) */
	public BlockPos func_177976_e() {
		return func_177967_a(EnumFacing.WEST, 1);
	}

	/** east (+x) */
	public BlockPos func_177974_f() {
		return func_177967_a(EnumFacing.EAST, 1);
	}

	/** offset one step */
	public BlockPos func_177972_a(EnumFacing facing) {
		return func_177967_a(facing, 1);
	}

	/** offset n steps */
	public BlockPos func_177967_a(EnumFacing facing, int n) {
		if (n == 0) {
			return this;
		}
		return new BlockPos(func_177958_n() + facing.func_82601_c() * n, func_177956_o() + facing.func_96559_d() * n,
				func_177952_p() + facing.func_82599_e() * n);
	}

	/** toImmutable: this position itself; a mutable one returns a copy. */
	public BlockPos func_185334_h() {
		return this;
	}

	public static class MutableBlockPos extends BlockPos {

		protected int field_177997_b;
		protected int field_177998_c;
		protected int field_177996_d;

		public MutableBlockPos(int x, int y, int z) {
			super(0, 0, 0);
			this.field_177997_b = x;
			this.field_177998_c = y;
			this.field_177996_d = z;
		}

		@Override
		public int func_177958_n() {
			return field_177997_b;
		}

		@Override
		public int func_177956_o() {
			return field_177998_c;
		}

		@Override
		public int func_177952_p() {
			return field_177996_d;
		}

		@Override
		public BlockPos func_185334_h() {
			return new BlockPos(this);
		}
	}

	/**
	 * A mutable position taken with retain and handed back with release. The stand-in keeps no
	 * pool: retain gives a fresh position and release does nothing.
	 */
	public static final class PooledMutableBlockPos extends BlockPos.MutableBlockPos {

		private PooledMutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		/** retain */
		public static BlockPos.PooledMutableBlockPos func_185339_c(int x, int y, int z) {
			return new BlockPos.PooledMutableBlockPos(x, y, z);
		}

		/** retain, each coordinate floored */
		public static BlockPos.PooledMutableBlockPos func_185345_c(double x, double y, double z) {
			return func_185339_c((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		}

		/** release: nothing to hand back, as there is no pool. */
		public void func_185344_t() {
		}
	}
}
