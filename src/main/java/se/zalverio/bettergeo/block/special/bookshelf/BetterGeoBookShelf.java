/*
 * An abstract bookshelf block whose subclasses choose a Type, which is handed to the tile entity
 * created for each block and fixes its slot count. The block state joins a horizontal facing, kept
 * in metadata, with a fill stage looked up from the tile entity whenever the actual state is asked
 * for. Right-clicking opens GUI id 0 at the block's position on the server side. Breaking passes
 * the block to a FurnaceBreaker before the base class's own break handling.
 */
package se.zalverio.bettergeo.block.special.bookshelf;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.inventory.FurnaceBreaker;
import se.zalverio.bettergeo.tileentity.BetterGeoBookShelfTileEntity;

public abstract class BetterGeoBookShelf extends BlockContainer {
	
	/**
	 * The display name goes into the tile entity name and the book type keys; the size is the
	 * shelf's slot count.
	 */
	public enum Type {
		METALLURGY("Metallurgy", 5),
		MINERAL("Mineral", 22),
		SOIL("Soil", 7),
		ROCK("Rock", 25);
		
		private String name;
		private int size;
		
		private Type(String name, int size) {
			this.name = name;
			this.size = size;
		}
		public String getName() {
			return name;
		}
		public int getSize() {
			return size;
		}
		
		/**
		 * Reads the constant name written by toNbt, not the display name; valueOf throws
		 * IllegalArgumentException for any string that is not a constant name such as METALLURGY.
		 */
		public static Type fromNbt(NBTTagCompound nbtTagCompound) {
			String bookshelfType = nbtTagCompound.func_74779_i("bookshelfType");
			return Type.valueOf(bookshelfType);
		}
		
		/**
		 * Stores toString(), which for this enum is the constant name (e.g. MINERAL), so fromNbt
		 * can turn it back with valueOf.
		 */
		public void toNbt(NBTTagCompound nbtTagCompound) {
			nbtTagCompound.func_74778_a("bookshelfType", toString());
		}
	}

	/**
	 * The side the front faces, set on placement so the front faces the player.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

	/**
	 * Fill stage 0 (empty) to 5 (full), read from the tile entity's current capacity; it is not
	 * stored in the metadata.
	 */
	public static final PropertyInteger FILL = PropertyInteger.func_177719_a("fill", 0, 5);

	/**
	 * A block object serves every position of that block, so this one breaker handles all of them.
	 */
	private final FurnaceBreaker furnaceBreaker = new FurnaceBreaker();

	protected abstract BetterGeoBookShelf.Type getType();

	/**
	 * The default state faces north at fill 0; placement and the actual-state lookup supply the
	 * real values.
	 */
	protected BetterGeoBookShelf(String unlocalizedName, float hardness, float resistance) {
		super(Material.field_151575_d);
		this.func_149663_c(unlocalizedName);
		this.func_149647_a(BetterGeoCreativeTabs.miscTab);
		this.func_149711_c(hardness);
		this.func_149752_b(resistance);
		func_149672_a(SoundType.field_185848_a);
		this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(FILL, 0));
	}

	/**
	 * BlockContainer draws nothing by default; this block is drawn from its model.
	 */
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	/**
	 * Both properties must be registered here, or setting FACING or FILL on a state of this block
	 * is rejected.
	 */
	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { FACING, FILL });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Rebuilds only the facing from the number written by func_176201_c; FILL keeps its
		// default here.
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return ((EnumFacing) state.func_177229_b(FACING)).func_176736_b();
	}

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		// Only the front shows the fill stage; the tile entity keeps it from 0 to 5.
		TileEntity tileEntity = world.func_175625_s(pos);
		if (tileEntity instanceof BetterGeoBookShelfTileEntity) {
			return state.func_177226_a(FILL, ((BetterGeoBookShelfTileEntity) tileEntity).getCurrentCapacity());
		}
		return state;
	}

	/**
	 * Each new block gets a tile entity sized by the subclass's Type, e.g. 25 slots for ROCK.
	 */
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new BetterGeoBookShelfTileEntity(getType());
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		// The breaker runs before the base class, whose break handling removes the tile entity.
		furnaceBreaker.breakBlock(world, pos, state);
		super.func_180663_b(world, pos, state);
	}

	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
			int meta, EntityLivingBase placer) {
		// The front faces the player who places it.
		return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ) {
		// field_72995_K is true on the client, so the GUI is opened only from the server;
		// returning true on both sides marks the click as handled.
		if (!world.field_72995_K) {
			player.openGui(BetterGeo.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		return true;
	}

	@Override
	public boolean isToolEffective(String type, IBlockState state) {
		// A tool counts as effective when its type string contains "axe" anywhere.
		return type.contains("axe");
	}
}
