package se.zalverio.bettergeo.block.special;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.inventory.FurnaceBreaker;

/**
 * A machine block with one block for both looks: LIT is true while its tile entity works (the
 * alloy furnace and the smeltery while they burn fuel, the high-tech smeltery while it smelts in
 * sunlight, the battery charger while it charges, the ore processing plant while it is on). Each
 * machine names its own tile entity.
 */
public abstract class LitMachine extends BlockContainer {
	/**
	 * Shared by every machine that extends this class; BatteryCharger exposes it as CHARGING.
	 */
	public static final PropertyBool LIT = PropertyBool.func_177716_a("lit");

	/**
	 * One instance serves every placed block of this kind.
	 */
	private final FurnaceBreaker furnaceBreaker = new FurnaceBreaker();

	protected LitMachine(String unlocalizedName, Material material, float hardness, float resistance) {
		super(material);
		this.func_149663_c(unlocalizedName);
		this.func_149647_a(BetterGeoCreativeTabs.miscTab);
		this.func_149711_c(hardness);
		this.func_149752_b(resistance);
		// Every machine is placed unlit.
		this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(LIT, false));
	}

	/**
	 * BlockContainer draws nothing by default; this block is drawn from its model.
	 */
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { LIT });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Only metadata 1 is lit; any other value reads as unlit.
		return this.func_176223_P().func_177226_a(LIT, meta == 1);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return ((Boolean) state.func_177229_b(LIT)) ? 1 : 0;
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The GUI is opened on the server only; true on both sides consumes the click.
		if (!world.field_72995_K) {
			player.openGui(BetterGeo.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		return true;
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		// FurnaceBreaker runs before the superclass, which removes the tile entity.
		furnaceBreaker.breakBlock(world, pos, state);
		super.func_180663_b(world, pos, state);
	}

	/**
	 * Called by the tile entity when it starts or stops working. Does nothing when the block already
	 * shows that state. Forge replaces a tile entity whose block state changes, so the old one, with
	 * its inventory, is put back.
	 */
	public static void setState(World world, BlockPos pos, boolean burning) {
		IBlockState state = world.func_180495_p(pos);
		// The state is read fresh, so a call with the current value costs one lookup and makes no
		// block update.
		if (((Boolean) state.func_177229_b(LIT)) == burning) {
			return;
		}

		// Read before the state changes, since the change replaces the tile entity at pos.
		TileEntity tileEntity = world.func_175625_s(pos);
		// Flag 3 updates neighbours and sends the new look to clients.
		world.func_180501_a(pos, state.func_177226_a(LIT, burning), 3);

		// With no tile entity there is nothing to put back; the state change still stands.
		if (tileEntity != null) {
			// The old entity goes through func_145829_t and back in at pos, so its inventory
			// survives the swap.
			tileEntity.func_145829_t();
			world.func_175690_a(pos, tileEntity);
		}
	}
}
