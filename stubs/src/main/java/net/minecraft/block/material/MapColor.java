// Stand-in for Minecraft's MapColor: only what BetterGeo uses.
package net.minecraft.block.material;

/**
 * Unlike the game's map colors, these hold only a name, with no RGB value or palette index.
 */
public class MapColor {

	public static final MapColor field_151660_b = new MapColor("air");
	public static final MapColor field_151661_c = new MapColor("grass");
	public static final MapColor field_151658_d = new MapColor("sand");
	public static final MapColor field_151656_f = new MapColor("tnt");
	public static final MapColor field_151668_h = new MapColor("iron");
	public static final MapColor field_151669_i = new MapColor("foliage");
	public static final MapColor field_151666_j = new MapColor("snow");
	public static final MapColor field_151667_k = new MapColor("clay");
	public static final MapColor field_151664_l = new MapColor("dirt");
	public static final MapColor field_151665_m = new MapColor("stone");
	public static final MapColor field_151662_n = new MapColor("water");
	public static final MapColor field_151663_o = new MapColor("wood");
	public static final MapColor field_151646_E = new MapColor("black");

	private final String name;

	private MapColor(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
