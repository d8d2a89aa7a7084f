/*
 * A soil block with six FarmlandType variants, where ids 3 to 5 are rotated copies of ids 0 to 2.
 * func_180650_b delegates to FarmlandBehaviour.doGrow when closeToWater holds and otherwise
 * replaces the block with BetterGeoBlocks.till. Trampling performs the same swap through
 * turnToTill, and every drop is the till item. The rotated-to-base mapping (meta minus 3 when meta
 * is 3 or more) is repeated in four methods and must stay in step with the FarmlandType ids.
 */
package se.zalverio.bettergeo.block.soil;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.soil.behaviour.FarmlandBehaviour;

public class Farmland extends BetterGeoBlock {

	/**
	 * This Random is passed to doGrow in place of the rand argument that func_180650_b receives.
	 */
	private Random random;
	
	public static final PropertyEnum<FarmlandType> VARIANT = PropertyEnum.func_177709_a("type", FarmlandType.class);
	
	/**
	 * The box is 0.9375 (15/16) tall, so the top sits one sixteenth below a full block;
	 * func_185496_a returns it for every state.
	 */
	protected static final AxisAlignedBB FARMLAND_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.9375D, 1.0D);

	private final FarmlandBehaviour farmlandBehaviour = new FarmlandBehaviour();
	
	public Farmland(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, null);
		func_149675_a(true);
		func_149713_g(5);
		random = new Random();
		func_149672_a(SoundType.field_185849_b);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){
		return FARMLAND_AABB;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state){
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state){
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_176225_a(IBlockState state, IBlockAccess worldIn, BlockPos pos, EnumFacing side)
    {
        // UP is always drawn and DOWN defers to super. A horizontal face is drawn only when the
        // neighbour is not func_149662_c-true and is none of Blocks.field_150458_ak, this farmland
        // or mulch, so adjacent soil blocks hide the faces they share.
        switch (side)
        {
            case UP:
                return true;
            case NORTH:
            case SOUTH:
            case WEST:
            case EAST:
                IBlockState neighbour = worldIn.func_180495_p(pos.func_177972_a(side));
                Block block = neighbour.func_177230_c();
                return !block.func_149662_c(neighbour) && block != Blocks.field_150458_ak && block != BetterGeoBlocks.farmland && block != BetterGeoBlocks.mulch;
            default:
                return super.func_176225_a(state, worldIn, pos, side);
        }
    }
	
	@Override
	protected BlockStateContainer func_180661_e(){
		return new BlockStateContainer(this, new IProperty[] {VARIANT});
	}
	
	/**
	 * Out-of-range meta falls back to NORMAL through FarmlandType.byMetadata; for example, 9 gives
	 * NORMAL.
	 */
	@Override
	public IBlockState func_176203_a(int meta){
		return func_176223_P().func_177226_a(VARIANT, FarmlandType.byMetadata(meta));
	}
	
	@Override
	public int func_176201_c(IBlockState state){
		FarmlandType variant = state.func_177229_b(VARIANT);
		return variant.getId();
	}
	
	/**
	 * For example, CLAY_ROTATED is meta 5 and returns 2, the CLAY id, so each rotated form shares
	 * its base form's damage value.
	 */
	@Override
	public int func_180651_a(IBlockState state){
		int metaFromState = func_176201_c(state);
		
		// Rotated variants map back to their unrotated counterpart
		if(metaFromState >= 3){
			metaFromState -= 3;
		}
		
		return metaFromState;
	}
	
	/**
	 * super receives a state rebuilt from the base meta, so harvesting a rotated variant acts on
	 * its base variant instead.
	 */
	@Override
	public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack){
		int metaFromState = func_176201_c(state);
		
		if(metaFromState >= 3){
			metaFromState -= 3;
		}
		
		super.func_180657_a(worldIn, player, pos, func_176203_a(metaFromState), te, stack);
	}
	
	/**
	 * Returns true for every plant type.
	 */
	@Override
    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable)
    {
		if(plantable.getPlantType(world, pos).equals(EnumPlantType.Crop)){
			return true;
		} else {
			return true;
		}
    }
	
	/**
	 * Schedules an update at this position using func_149738_a's 80 as the delay, so the water
	 * check in func_180650_b runs after placement.
	 */
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state){
		worldIn.func_180497_b(pos, this, func_149738_a(worldIn), 1);
		super.func_176213_c(worldIn, pos, state);
	}
	
	@Override
	public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance){
		// The swap happens only when field_72995_K is false and the entity's canTrample agrees;
		// super runs in every case.
		if (!worldIn.field_72995_K && entityIn.canTrample(worldIn, this, pos, fallDistance))
        {
		    turnToTill(worldIn, pos);
        }

        super.func_180658_a(worldIn, pos, entityIn, fallDistance);
	}
	
	/**
	 * Reads the current state from the world and sets till from the base meta; for example,
	 * BLOCKY_ROTATED (4) becomes till meta 1.
	 */
	public void turnToTill(World worldIn, BlockPos pos){

		IBlockState state = worldIn.func_180495_p(pos);
			
		int metaFromState = func_176201_c(state);
			
		if(metaFromState >= 3){
			metaFromState -= 3;
		}
			
		worldIn.func_175656_a(pos, BetterGeoBlocks.till.func_176203_a(metaFromState));
	}
	
	/**
	 * This same 80 serves as the placement delay and is also passed to doGrow.
	 */
	@Override
	public int func_149738_a(World worldIn){
		return 80;
	}
	
	/**
	 * Away from water the block reverts to till; for example, NORMAL_ROTATED (3) becomes till meta
	 * 0.
	 */
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand){
		if(farmlandBehaviour.closeToWater(worldIn, pos)){
			farmlandBehaviour.doGrow(worldIn, pos, random, func_149738_a(worldIn), this);
		} else {
			
			int metaFromState = func_176201_c(state);
			
			if(metaFromState >= 3){
				metaFromState -= 3;
			}
			
			worldIn.func_175656_a(pos, BetterGeoBlocks.till.func_176203_a(metaFromState));
		}
	}
	
	/**
	 * Every break drops the till item instead of farmland.
	 */
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune){
		return Item.func_150898_a(BetterGeoBlocks.till);
	}
	
}
