// Stand-in for Minecraft's Block: only what BetterGeo uses.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class Block extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Block> {

	/** FULL_BLOCK_AABB */
	protected static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	private static final Random RANDOM = new Random();
	private static int nextId;

	/** The player harvesting on this thread, handed to the drop event (Forge's harvesters). */
	protected static final ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<EntityPlayer>();

	/** blockMaterial */
	protected final Material field_149764_J;
	/** blockMapColor */
	protected final MapColor field_181083_K;
	/** blockState */
	protected final BlockStateContainer field_176227_L;
	/** useNeighborBrightness */
	protected boolean field_149783_u;
	/** blockHardness */
	protected float field_149782_v;
	/** blockResistance */
	protected float field_149781_w;
	/** lightValue */
	protected int field_149784_t;
	/** needsRandomTick */
	protected boolean field_149789_z;
	/** blockSoundType */
	protected SoundType field_149762_H = SoundType.field_185851_d;

	private final int id;
	private IBlockState defaultBlockState;
	private String unlocalizedName;
	private CreativeTabs displayOnCreativeTab;
	private String harvestTool;
	private int harvestLevel = -1;

	public Block(Material blockMaterialIn, MapColor blockMapColorIn) {
		this.id = nextId();
		this.field_149764_J = blockMaterialIn;
		this.field_181083_K = blockMapColorIn;
		this.field_176227_L = this.func_180661_e();
		this.func_180632_j(this.field_176227_L.func_177621_b());
	}

	public Block(Material materialIn) {
		this(materialIn, materialIn.func_151565_r());
	}

	/**
	 * Ids count blocks in the order they are constructed, starting at 0. The game instead takes a
	 * block's id from its block registry.
	 */
	private static synchronized int nextId() {
		return nextId++;
	}

	/** getIdFromBlock */
	public static int func_149682_b(Block blockIn) {
		return blockIn == null ? -1 : blockIn.id;
	}

	/** getBlockFromItem: the block an ItemBlock places, air for any other item */
	public static Block func_149634_a(@Nullable Item itemIn) {
		return itemIn instanceof ItemBlock ? ((ItemBlock) itemIn).func_179223_d() : Blocks.field_150350_a;
	}

	// ---- names, tabs and values set while building the block ----

	/** setUnlocalizedName */
	public Block func_149663_c(String name) {
		this.unlocalizedName = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_149739_a() {
		return "tile." + this.unlocalizedName;
	}

	/** setCreativeTab */
	public Block func_149647_a(CreativeTabs tab) {
		this.displayOnCreativeTab = tab;
		return this;
	}

	/** getCreativeTabToDisplayOn */
	@Nullable
	public CreativeTabs func_149708_J() {
		return this.displayOnCreativeTab;
	}

	/** setHardness; the resistance is raised to at least five times the hardness */
	public Block func_149711_c(float hardness) {
		this.field_149782_v = hardness;
		if (this.field_149781_w < hardness * 5.0F) {
			this.field_149781_w = hardness * 5.0F;
		}
		return this;
	}

	/** setResistance */
	public Block func_149752_b(float resistance) {
		this.field_149781_w = resistance * 3.0F;
		return this;
	}

	/** setBlockUnbreakable */
	public Block func_149722_s() {
		this.func_149711_c(-1.0F);
		return this;
	}

	/** setSoundType */
	public Block func_149672_a(SoundType sound) {
		this.field_149762_H = sound;
		return this;
	}

	/** setTickRandomly */
	public Block func_149675_a(boolean shouldTick) {
		this.field_149789_z = shouldTick;
		return this;
	}

	/** setLightOpacity */
	public Block func_149713_g(int opacity) {
		// The opacity is dropped here. The game stores it as the block's light opacity.
		return this;
	}

	/** setLightLevel, from 0 to 1 */
	public Block func_149715_a(float value) {
		this.field_149784_t = (int) (15.0F * value);
		return this;
	}

	public void setHarvestLevel(String toolClass, int level) {
		this.harvestTool = toolClass;
		this.harvestLevel = level;
	}

	@Nullable
	public String getHarvestTool(IBlockState state) {
		return harvestTool;
	}

	public int getHarvestLevel(IBlockState state) {
		return harvestLevel;
	}

	/**
	 * Forge also answers false for a pickaxe on redstone ore, lit redstone ore and obsidian. Here
	 * only the tool class is compared.
	 */
	public boolean isToolEffective(String type, IBlockState state) {
		return type != null && type.equals(getHarvestTool(state));
	}

	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
		return this.field_149784_t;
	}

	/**
	 * Forge's harvest check: a block whose material needs no tool always drops; else the held tool
	 * must be of the block's harvest tool class at the block's harvest level or above, or, where
	 * the block names no tool class or the item is not of it, the item must be able to harvest it.
	 */
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
		IBlockState state = world.func_180495_p(pos);
		state = state.func_177230_c().func_176221_a(state, world, pos);
		if (state.func_185904_a().func_76229_l()) {
			return true;
		}
		ItemStack stack = player.func_184614_ca();
		String tool = getHarvestTool(state);
		int toolLevel = stack.func_190926_b() || tool == null ? -1 : stack.func_77973_b().getHarvestLevel(stack, tool, player, state);
		// For these fallback cases Forge asks the player, which posts its harvest-check event.
		// Here the held item is asked directly, so no listener can change the result.
		if (toolLevel < 0) {
			return !stack.func_190926_b() && stack.func_77973_b().func_150897_b(state);
		}
		return toolLevel >= getHarvestLevel(state);
	}

	/** getBlockHardness */
	public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
		return this.field_149782_v;
	}

	// ---- states ----

	/** createBlockState */
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[0]);
	}

	/** getBlockState */
	public BlockStateContainer func_176194_O() {
		return this.field_176227_L;
	}

	/** setDefaultState */
	protected final void func_180632_j(IBlockState state) {
		this.defaultBlockState = state;
	}

	/** getDefaultState */
	public final IBlockState func_176223_P() {
		return this.defaultBlockState;
	}

	/** getStateFromMeta */
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P();
	}

	/** getMetaFromState */
	public int func_176201_c(IBlockState state) {
		if (state.func_177227_a().isEmpty()) {
			return 0;
		}
		throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
	}

	/** getActualState */
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		return state;
	}

	/** getStateForPlacement, the game's form */
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return this.func_176203_a(meta);
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		return this.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
	}

	/** getMaterial */
	public Material func_149688_o(IBlockState state) {
		return this.field_149764_J;
	}

	/** getMapColor */
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		return this.field_181083_K;
	}

	// ---- shape ----

	/** isOpaqueCube */
	public boolean func_149662_c(IBlockState state) {
		return true;
	}

	/** isFullCube */
	public boolean func_149686_d(IBlockState state) {
		return true;
	}

	/** getBoundingBox */
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return field_185505_j;
	}

	/** getCollisionBoundingBox */
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		return blockState.func_185900_c(worldIn, pos);
	}

	/** getBlockFaceShape */
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.SOLID;
	}

	public boolean isSideSolid(IBlockState baseState, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return this.func_193383_a(world, baseState, pos, side) == BlockFaceShape.SOLID;
	}

	/** shouldSideBeRendered */
	public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		// Every side is drawn here. The game leaves out a side that a neighbouring block hides.
		return true;
	}

	/** getRenderType */
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	/** getBlockLayer */
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.SOLID;
	}

	// ---- what happens to the block in the world ----

	/** tickRate */
	public int func_149738_a(World worldIn) {
		return 10;
	}

	/** getTickRandomly: whether the world gives this block random ticks. */
	public boolean func_149653_t() {
		return this.field_149789_z;
	}

	/** randomTick: what a random tick does, an update tick unless the block says otherwise. */
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random) {
		this.func_180650_b(worldIn, pos, state, random);
	}

	/** updateTick */
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
	}

	/** onBlockAdded */
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
	}

	/** neighborChanged */
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
	}

	/** breakBlock */
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
	}

	/** canPlaceBlockAt: the block now there can be replaced */
	public boolean func_176196_c(World worldIn, BlockPos pos) {
		// The game asks the present block's isReplaceable, which a block may override. Here only
		// its material is asked.
		return worldIn.func_180495_p(pos).func_185904_a().func_76222_j();
	}

	/** onBlockPlacedBy */
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
	}

	/** onBlockActivated */
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return false;
	}

	/** canCollideCheck: whether a look or click at the block can hit it */
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
		return true;
	}

	/** onEntityCollidedWithBlock */
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
	}

	/** onFallenUpon */
	public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
	}

	/** onBlockHarvested */
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {
	}

	/** canDropFromExplosion */
	public boolean func_149659_a(Explosion explosionIn) {
		return true;
	}

	/** getSubBlocks */
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items) {
		items.add(new ItemStack(this));
	}

	public boolean hasTileEntity(IBlockState state) {
		return this instanceof ITileEntityProvider;
	}

	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state) {
		if (this instanceof ITileEntityProvider) {
			return ((ITileEntityProvider) this).func_149915_a(world, this.func_176201_c(state));
		}
		return null;
	}

	public boolean isReplaceableOreGen(IBlockState state, IBlockAccess world, BlockPos pos, Predicate<IBlockState> target) {
		return target.apply(state);
	}

	public boolean isWood(IBlockAccess world, BlockPos pos) {
		return false;
	}

	/** Whether a plant of the given kind may stand on this block, on its side facing the plant. */
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		// Forge first lets cactus and reeds decide, then a bush's own soil rule. It also accepts
		// hardened and stained hardened clay for desert plants and soul sand for nether plants.
		// None of that is done here, so a nether plant always gets false.
		EnumPlantType plantType = plantable.getPlantType(world, pos.func_177972_a(direction));
		if (plantType == EnumPlantType.Desert) {
			return this == Blocks.field_150354_m;
		}
		if (plantType == EnumPlantType.Crop) {
			return this == Blocks.field_150458_ak;
		}
		if (plantType == EnumPlantType.Cave) {
			return state.isSideSolid(world, pos, EnumFacing.UP);
		}
		if (plantType == EnumPlantType.Plains) {
			return this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150458_ak;
		}
		if (plantType == EnumPlantType.Water) {
			return state.func_185904_a() == Material.field_151586_h && ((Integer) state.func_177229_b(BlockLiquid.field_176367_b)).intValue() == 0;
		}
		if (plantType == EnumPlantType.Beach) {
			boolean isSoil = this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150354_m;
			boolean hasWater = world.func_180495_p(pos.func_177974_f()).func_185904_a() == Material.field_151586_h
					|| world.func_180495_p(pos.func_177976_e()).func_185904_a() == Material.field_151586_h
					|| world.func_180495_p(pos.func_177978_c()).func_185904_a() == Material.field_151586_h
					|| world.func_180495_p(pos.func_177968_d()).func_185904_a() == Material.field_151586_h;
			return isSoil && hasWater;
		}
		return false;
	}

	// ---- drops ----

	/** getItemDropped */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}

	/** damageDropped */
	public int func_180651_a(IBlockState state) {
		return 0;
	}

	/** quantityDropped */
	public int func_149745_a(Random random) {
		return 1;
	}

	/** quantityDroppedWithBonus */
	public int func_149679_a(int fortune, Random random) {
		return this.func_149745_a(random);
	}

	public int quantityDropped(IBlockState state, int fortune, Random random) {
		return this.func_149679_a(fortune, random);
	}

	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
		return 0;
	}

	/** The stacks this block gives: quantityDropped times getItemDropped, with damageDropped. */
	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
		int count = this.quantityDropped(state, fortune, rand);
		for (int i = 0; i < count; ++i) {
			Item item = this.func_180660_a(state, rand, fortune);
			if (item != Items.field_190931_a) {
				drops.add(new ItemStack(item, 1, this.func_180651_a(state)));
			}
		}
		return drops;
	}

	/** dropBlockAsItem */
	public void func_176226_b(World worldIn, BlockPos pos, IBlockState state, int fortune) {
		this.func_180653_a(worldIn, pos, state, 1.0F, fortune);
	}

	/**
	 * dropBlockAsItemWithChance: on the server, collects getDrops, lets the HarvestDropsEvent
	 * listeners change the list, then spawns each stack that passes the chance.
	 */
	public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune) {
		if (worldIn.field_72995_K) {
			return;
		}
		List<ItemStack> drops = this.getDrops(worldIn, pos, state, fortune);
		BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(worldIn, pos, state, fortune, chance, drops, harvesters.get(), false);
		MinecraftForge.EVENT_BUS.post(event);
		for (ItemStack drop : event.getDrops()) {
			// The chance is the one passed in. Forge compares against the event's drop chance, so
			// here a listener's change to it is ignored. Forge also skips all drops while the
			// world restores block snapshots.
			if (worldIn.field_73012_v.nextFloat() <= chance) {
				func_180635_a(worldIn, pos, drop);
			}
		}
	}

	/** spawnAsEntity: an item entity in the middle of the block, server side only */
	public static void func_180635_a(World worldIn, BlockPos pos, ItemStack stack) {
		// The stack lands at the exact centre with no pickup delay. The game offsets it at random,
		// sets the default pickup delay, and drops nothing when the doTileDrops rule is off.
		if (!worldIn.field_72995_K && !stack.func_190926_b()) {
			EntityItem entityItem = new EntityItem(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
			worldIn.func_72838_d(entityItem);
		}
	}

	/** harvestBlock: the player's harvest drops the block (fortune 0) */
	public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
		// The game also adds the block's stat and exhaustion to the player, gives a silk-touch
		// drop where allowed, and passes the tool's fortune level. Here fortune is always 0.
		harvesters.set(player);
		this.func_176226_b(worldIn, pos, state, 0);
		harvesters.set(null);
	}

	@Override
	public String toString() {
		return "Block{" + getRegistryName() + "}";
	}
}
