package se.zalverio.minecraft.block.sgublocks.bookshelf;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUCreativeTab;
import se.zalverio.minecraft.block.sgublocks.FurnaceBreaker;

public abstract class BetterGeoBookShelf extends BlockContainer {
	
	/**
	 * The display name goes into the unlocalized name and icon paths; the size is the shelf's slot
	 * count.
	 */
	public enum Type {
		METALLURGY("Metallurgy", 5),
		MINERAL("Mineral", 16),
		SOIL("Soil", 7),
		ROCK("Rock", 20);
		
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
		 * valueOf throws IllegalArgumentException when the stored string matches no constant.
		 */
		public static Type fromNbt(NBTTagCompound nbtTagCompound) {
			String bookshelfType = nbtTagCompound.func_74779_i("bookshelfType");
			return Type.valueOf(bookshelfType);
		}
		
		public void toNbt(NBTTagCompound nbtTagCompound) {
			// Stores the constant name, not the display name, so fromNbt can read it back with
			// valueOf.
			nbtTagCompound.func_74778_a("bookshelfType", toString());
		}
	}
	
	private final Type type;
	private IIcon sidesIcon;
	private IIcon emptyIcon;
	private Map<Type, IIcon[]> icons = new HashMap<BetterGeoBookShelf.Type, IIcon[]>();

	/**
	 * Static so the tile entity class is registered once, although all four subclasses run this
	 * constructor.
	 */
	private static boolean initalized = false;

	private final FurnaceBreaker furnaceBreaker = new FurnaceBreaker();

	protected abstract BetterGeoBookShelf.Type getType();

	protected BetterGeoBookShelf() {
		super(Material.field_151575_d);
		// getType runs inside the superclass constructor, so subclass implementations must not
		// depend on their own fields.
		this.type = getType();
		func_149711_c(2.5F);
		func_149672_a(Block.field_149766_f);
		func_149647_a(SGUCreativeTab.instance);
		func_149663_c("betterGeoBookShelf" + type.getName());
		func_149658_d("sgu:bookshelf");
		if (!initalized) {
			GameRegistry.registerTileEntity(BetterGeoBookShelfTileEntity.class, "BetterGeoBookShelfTileEntity");
			initalized = true;
		}
	}

	public TileEntity func_149915_a(World world, int metadata) {
		return new BetterGeoBookShelfTileEntity(getType());
	}

	@Override
	public void func_149749_a(World world, int i, int j, int k, Block block, int l) {
		// FurnaceBreaker acts before the superclass handling; keep this order.
		furnaceBreaker.breakBlock(world, i, j, k, block);
		super.func_149749_a(world, i, j, k, block, l);
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		this.sidesIcon = register.func_94245_a(this.func_149641_N() + "_sides");

		this.emptyIcon = register.func_94245_a(this.func_149641_N() + "_0");
		
		// Index 0 stays null: fill stages 1 to 5 use "_<type>_1" to "_<type>_5", and stage 0 uses
		// emptyIcon.
		for (Type t: Type.values()) {
			IIcon[] typeIcons = new IIcon[6];
			for (int i=1; i<6; i++) {
				typeIcons[i] = register.func_94245_a(this.func_149641_N() + "_" + t.getName().toLowerCase() + "_" + i);
				this.icons.put(t, typeIcons);
			}
		}
	}

	@Override
	public void func_149689_a(World world, int i, int j, int k, EntityLivingBase entityliving, ItemStack itemStack) {
		// Scales yaw to quarter turns and rounds; "& 3" wraps negative and large yaw into 0-3. Yaw
		// 90 gives 1.5, which floors to 1, so metadata 5.
		int direction = MathHelper.func_76128_c((double) ((entityliving.field_70177_z * 4F) / 360F) + 0.5D) & 3;
		
		// Metadata records the side the front faces: 2, 5, 3 and 4 for quarters 0 to 3.
		if (direction == 0) {
			world.func_72921_c(i, j, k, 2, 2);
		}
		if (direction == 1) {
			world.func_72921_c(i, j, k, 5, 2);
		}
		if (direction == 2) {
			world.func_72921_c(i, j, k, 3, 2);
		}
		if (direction == 3) {
			world.func_72921_c(i, j, k, 4, 2);
		}

		if (itemStack.func_82837_s()) {
			TileEntity tileEntity = world.func_147438_o(i, j, k);
			if (tileEntity instanceof TileEntityFurnace) {
				((TileEntityFurnace) tileEntity)
						.func_145951_a(itemStack.func_82833_r());
			}
		}
	}

	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
		IIcon icon = func_149691_a(side, world.func_72805_g(x, y, z));
		// Only the front face is swapped for a fill-stage texture; the other faces keep sidesIcon.
		if (!icon.equals(this.sidesIcon)) {
			TileEntity tileEntity = world.func_147438_o(x, y, z);
			
			if (tileEntity instanceof BetterGeoBookShelfTileEntity) {
				BetterGeoBookShelfTileEntity library = (BetterGeoBookShelfTileEntity)tileEntity;
				if (library.getCurrentCapacity() == 0) {
					icon = emptyIcon;
				} else {
					IIcon[] iIcons = icons.get(((BetterGeoBookShelfTileEntity) tileEntity).getType());
					// currentCapacity is 1 to 5 here, matching the filled indices of the icon
					// array.
					icon = iIcons[library.getCurrentCapacity()];
				}
			}
		}
		return icon;
	}

	@Override
	public IIcon func_149691_a(int side, int metadata) {
		// With metadata 0, side 3 shows the front. Sides 0 and 1 always show sidesIcon; otherwise
		// the front is the side equal to metadata.
		return metadata == 0 && side == 3 ? emptyIcon : (side == 1 ? sidesIcon
				: (side == 0 ? sidesIcon : (side != metadata ? sidesIcon : emptyIcon)));
	}

	public boolean func_149686_d() {
		return false;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149727_a(World world, int i, int j, int k,
			EntityPlayer entityplayer, int side, float hitX, float hitY, float hitZ) {
		if (!world.field_72995_K) {
			FMLNetworkHandler.openGui(entityplayer, SGUMain.modÃŒnstance,
					0, world, i, j, k);
		}
		return true;
	}

	/**
	 * This is a substring match, so "pickaxe" also counts.
	 */
	public boolean isToolEffective(String type, int metadata) {
		return type.contains("axe");
	}
}
