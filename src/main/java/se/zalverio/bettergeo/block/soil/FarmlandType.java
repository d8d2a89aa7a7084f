/*
 * Six farmland variants with ids 0 to 5, whose lowercase names serve as the state's property
 * values. Ids 3 to 5 are the rotated forms of 0 to 2, exactly three apart, and Farmland depends on
 * that gap. byMetadata looks a meta up in META_LOOKUP and clamps anything outside 0 to 5 to
 * NORMAL.
 */
package se.zalverio.bettergeo.block.soil;

import net.minecraft.util.IStringSerializable;

public enum FarmlandType
	implements IStringSerializable {
	
	NORMAL(0, "normal"),
	BLOCKY(1, "blocky"),
	CLAY(2, "clay"),
	NORMAL_ROTATED(3, "normal_rotated"),
	BLOCKY_ROTATED(4, "blocky_rotated"),
	CLAY_ROTATED(5, "clay_rotated");
	
	
	private int id;
	private String name;
	
	FarmlandType(int id, String name){
		this.id = id;
		this.name = name;
	}
	
	@Override
	public String func_176610_l() {
		return this.name;
	}
	
	public int getId(){
		return this.id;
	}
	
	@Override
    public String toString()
    {
        return this.func_176610_l();
    }
	
	/**
	 * Ids must be unique and lie within 0 to length minus 1, or the static fill below either
	 * overwrites an entry or throws.
	 */
	private static final FarmlandType[] META_LOOKUP = new FarmlandType[values().length];

    public static FarmlandType byMetadata(int meta)
    {

        if (meta < 0 || meta >= META_LOOKUP.length)
        {
            meta = 0;
        }

        return META_LOOKUP[meta];
    }

    static
    {
        for (FarmlandType type : values())
        {
            META_LOOKUP[type.getId()] = type;
        }
    }
}
