// Stand-in for Minecraft's Material: only what BetterGeo uses.
package net.minecraft.block.material;

/**
 * Unlike the game's materials, these keep no liquid, flammability or push-reaction flags and offer
 * no isLiquid check, so water and lava differ from solid materials only by being not solid and
 * replaceable.
 */
public class Material {

	public static final Material field_151579_a = new Material(MapColor.field_151660_b).notSolid().func_76231_i();
	public static final Material field_151577_b = new Material(MapColor.field_151661_c);
	public static final Material field_151578_c = new Material(MapColor.field_151664_l);
	public static final Material field_151575_d = new Material(MapColor.field_151663_o);
	public static final Material field_151576_e = new Material(MapColor.field_151665_m).func_76221_f();
	public static final Material field_151573_f = new Material(MapColor.field_151668_h).func_76221_f();
	public static final Material field_151586_h = new Material(MapColor.field_151662_n).liquid().func_76231_i();
	public static final Material field_151587_i = new Material(MapColor.field_151656_f).liquid().func_76231_i();
	public static final Material field_151585_k = new MaterialLogic(MapColor.field_151669_i);
	public static final Material field_151582_l = new MaterialLogic(MapColor.field_151669_i).func_76231_i();
	public static final Material field_151595_p = new Material(MapColor.field_151658_d);
	public static final Material field_151592_s = new Material(MapColor.field_151660_b).notOpaque();
	public static final Material field_151597_y = new MaterialLogic(MapColor.field_151666_j).func_76231_i().func_76221_f();
	public static final Material field_151596_z = new Material(MapColor.field_151666_j).func_76221_f();
	public static final Material field_151570_A = new Material(MapColor.field_151669_i).notOpaque();
	public static final Material field_151571_B = new Material(MapColor.field_151667_k);

	private final MapColor mapColor;
	private boolean solid = true;
	private boolean opaque = true;
	private boolean replaceable;
	private boolean requiresNoTool = true;

	public Material(MapColor color) {
		this.mapColor = color;
	}

	/** isOpaque: blocks light and is solid */
	public boolean func_76218_k() {
		return opaque && solid;
	}

	/** isReplaceable */
	public boolean func_76222_j() {
		return replaceable;
	}

	/** isToolNotRequired */
	public boolean func_76229_l() {
		return requiresNoTool;
	}

	/** getMaterialMapColor */
	public MapColor func_151565_r() {
		return mapColor;
	}

	/** setRequiresTool */
	protected Material func_76221_f() {
		this.requiresNoTool = false;
		return this;
	}

	/** setReplaceable */
	protected Material func_76231_i() {
		this.replaceable = true;
		return this;
	}

	Material notSolid() {
		this.solid = false;
		this.opaque = false;
		return this;
	}

	Material notOpaque() {
		this.opaque = false;
		return this;
	}

	private Material liquid() {
		return notSolid();
	}
}
