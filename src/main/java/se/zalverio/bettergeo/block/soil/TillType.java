/*
 * Lists the six till variants, each with a fixed metadata id and the name used for state and item
 * naming. byMetadata turns stored ids back into variants through a table filled once at class
 * load.
 */
package se.zalverio.bettergeo.block.soil;

import net.minecraft.util.IStringSerializable;

public enum TillType implements IStringSerializable {

	NORMAL(0, "normal"),
	BLOCKY(1, "blocky"),
	CLAY(2, "clay"),
	NORMAL_SNOW(3, "normal_snow"),
	BLOCKY_SNOW(4, "blocky_snow"),
	CLAY_SNOW(5, "clay_snow");

	private int id;
	private String name;

	// For converting stored metadata to an instance
	private static final TillType[] META_LOOKUP = new TillType[values().length];
	static {
		for (TillType type : values()) {
			// Ids must be unique and within 0..5, or a slot stays null or indexing fails.
			META_LOOKUP[type.getId()] = type;
		}
	}

	private TillType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String func_176610_l() {
		return name;
	}

	public int getId() {
		return id;
	}

	@Override
	public String toString() {
		return func_176610_l();
	}

	public static TillType byMetadata(int meta) {
		if (meta < 0 || meta >= META_LOOKUP.length) {
			// Out-of-range ids such as 7 or -1 fall back to NORMAL.
			meta = 0;
		}
		return META_LOOKUP[meta];
	}

}
