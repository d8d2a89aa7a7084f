// Stand-in for Minecraft's EnumFacing: only what BetterGeo uses.
package net.minecraft.util;

import java.util.Iterator;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import net.minecraft.util.math.Vec3i;

/**
 * The six directions. Each knows its index (DOWN 0, UP 1, NORTH 2, SOUTH 3, WEST 4, EAST 5), its
 * opposite, its horizontal index (SOUTH 0, WEST 1, NORTH 2, EAST 3; -1 for UP and DOWN), its axis
 * and its unit offset (north is -z, east is +x).
 */
public enum EnumFacing implements IStringSerializable {
	DOWN(0, 1, -1, "down", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Y, new Vec3i(0, -1, 0)),
	UP(1, 0, -1, "up", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(2, 3, 2, "north", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(3, 2, 0, "south", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Z, new Vec3i(0, 0, 1)),
	WEST(4, 5, 1, "west", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.X, new Vec3i(-1, 0, 0)),
	EAST(5, 4, 3, "east", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.X, new Vec3i(1, 0, 0));

	/** VALUES, by index */
	public static final EnumFacing[] field_82609_l = new EnumFacing[6];
	/** HORIZONTALS, by horizontal index */
	public static final EnumFacing[] field_176754_o = new EnumFacing[4];

	private final int index;
	private final int opposite;
	private final int horizontalIndex;
	private final String name;
	private final EnumFacing.Axis axis;
	private final Vec3i directionVec;

	/**
	 * The axisDirection argument is dropped, so unlike Minecraft's EnumFacing this stub keeps no
	 * axis direction and has no getAxisDirection; only the axis and the offset vector are stored.
	 */
	EnumFacing(int index, int opposite, int horizontalIndex, String name, EnumFacing.AxisDirection axisDirection, EnumFacing.Axis axis, Vec3i directionVec) {
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.name = name;
		this.axis = axis;
		this.directionVec = directionVec;
	}

	/** getIndex */
	public int func_176745_a() {
		return index;
	}

	/** getHorizontalIndex: SOUTH 0, WEST 1, NORTH 2, EAST 3, -1 for UP and DOWN. */
	public int func_176736_b() {
		return horizontalIndex;
	}

	/** getOpposite */
	public EnumFacing func_176734_d() {
		return field_82609_l[opposite];
	}

	/** getFrontOffsetX */
	public int func_82601_c() {
		return directionVec.func_177958_n();
	}

	/** getFrontOffsetY */
	public int func_96559_d() {
		return directionVec.func_177956_o();
	}

	/** getFrontOffsetZ */
	public int func_82599_e() {
		return directionVec.func_177952_p();
	}

	/** getAxis */
	public EnumFacing.Axis func_176740_k() {
		return axis;
	}

	/** getName */
	@Override
	public String func_176610_l() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}

	/** getFront: by index, wrapped into 0..5. */
	public static EnumFacing func_82600_a(int index) {
		return field_82609_l[Math.abs(index % field_82609_l.length)];
	}

	/** getHorizontal: by horizontal index, wrapped into 0..3. */
	public static EnumFacing func_176731_b(int horizontalIndex) {
		return field_176754_o[Math.abs(horizontalIndex % field_176754_o.length)];
	}

	static {
		for (EnumFacing facing : values()) {
			field_82609_l[facing.index] = facing;
			if (facing.axis.func_176722_c()) {
				field_176754_o[facing.horizontalIndex] = facing;
			}
		}
	}

	public static enum Axis implements Predicate<EnumFacing>, IStringSerializable {
		X("x", EnumFacing.Plane.HORIZONTAL),
		Y("y", EnumFacing.Plane.VERTICAL),
		Z("z", EnumFacing.Plane.HORIZONTAL);

		private final String name;
		private final EnumFacing.Plane plane;

		Axis(String name, EnumFacing.Plane plane) {
			this.name = name;
			this.plane = plane;
		}

		/** isHorizontal */
		public boolean func_176722_c() {
			return plane == EnumFacing.Plane.HORIZONTAL;
		}

		/** getPlane */
		public EnumFacing.Plane func_176716_d() {
			return plane;
		}

		@Override
		public boolean apply(EnumFacing facing) {
			return facing != null && facing.func_176740_k() == this;
		}

		@Override
		public String func_176610_l() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public static enum AxisDirection {
		POSITIVE(1, "Towards positive"),
		NEGATIVE(-1, "Towards negative");

		private final String description;

		/**
		 * The offset argument is ignored. Minecraft's AxisDirection keeps it and returns it from
		 * getOffset, which this stub lacks.
		 */
		AxisDirection(int offset, String description) {
			this.description = description;
		}

		@Override
		public String toString() {
			return description;
		}
	}

	public static enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
		HORIZONTAL,
		VERTICAL;

		/** facings */
		public EnumFacing[] func_179516_a() {
			if (this == HORIZONTAL) {
				return new EnumFacing[] { EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST };
			}
			return new EnumFacing[] { EnumFacing.UP, EnumFacing.DOWN };
		}

		@Override
		public boolean apply(EnumFacing facing) {
			return facing != null && facing.func_176740_k().func_176716_d() == this;
		}

		@Override
		public Iterator<EnumFacing> iterator() {
			return Iterators.forArray(func_179516_a());
		}
	}
}
