/*
 * Defines a mulch block whose metadata records two facts: wet (below 8) or dry (8 and up), and
 * rotated or not (the low bit). Placement sets a wet state from the placer's facing. Each call of
 * func_149674_a moves a dry block to wet or a wet one to dry depending on
 * FarmlandBehaviour.closeToWater, and hands growth to doGrow when near water. canSustainPlant
 * accepts plants only in the wet states. The value 40 from func_149738_a is passed to every
 * func_147464_a call and to doGrow.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class Mulch extends BetterGeoBlock implements SGUBlock {

	/**
	 * Indexed by metadata, but func_149651_a fills only 0, 1, 8 and 9, so metadata must be one of
	 * the four constants below.
	 */
	private IIcon[] icons = new IIcon[10];
	private IIcon[] sides = new IIcon[10];
	
	public static final int WET = 0;
	public static final int WET_ROTATED = 1;
	/**
	 * DRY is WET plus 8 and DRY_ROTATED is WET_ROTATED plus 8, so any metadata of 8 or more counts
	 * as dry.
	 */
	public static final int DRY = 8;
	public static final int DRY_ROTATED = 9;
	
	private FarmlandBehaviour farmlandBehaviour;
	
	protected Mulch(Material material) {
		super(material);
		this.func_149663_c("Mulch");
		this.func_149658_d("sgu:mulch");
		this.func_149752_b(1.0f);
		this.func_149647_a(SGUCreativeTab.instance);
        this.func_149675_a(true);
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.9375F, 1.0F);
        this.func_149713_g(5);
        farmlandBehaviour = new FarmlandBehaviour();
	}
	
    @Override
    public void func_149651_a(IIconRegister p_149651_1_) {
        icons[DRY] = p_149651_1_.func_94245_a(func_149641_N()+"_dry");
        icons[DRY_ROTATED] = p_149651_1_.func_94245_a(func_149641_N()+"_dry_rotated");
        icons[WET] = p_149651_1_.func_94245_a(func_149641_N());
        icons[WET_ROTATED] = p_149651_1_.func_94245_a(func_149641_N()+"_rotated");
        
        // Rotated and unrotated states share one side texture; only the top differs.
        sides[DRY] = sides[DRY_ROTATED] = p_149651_1_.func_94245_a(func_149641_N()+"_dry_sides");
        sides[WET] = sides[WET_ROTATED] = p_149651_1_.func_94245_a(func_149641_N()+"_sides");
        
    }

    @Override
    public IIcon func_149691_a(int side, int metadata) {
    	// Side 1 reads the top texture set, and every other side reads the side set.
    	if (side == 1) {
    		return this.icons[metadata];
    	}
    	return this.sides[metadata];
    }
    
    @Override
    public void func_149674_a(World world, int x, int y, int z, Random random) {
        if (this.farmlandBehaviour.closeToWater(world, x, y, z)) {
        	int blockMetadata = world.func_72805_g(x, y, z);
            // Only a dry state changes here; a block that is already wet keeps its metadata.
            // doGrow runs in both cases.
            if (blockMetadata == DRY_ROTATED) {
            	world.func_72921_c(x, y, z, WET_ROTATED, 0x3);
            } else if (blockMetadata == DRY) {
            	world.func_72921_c(x, y, z, WET, 0x3);
            }
            farmlandBehaviour.doGrow(world, x, y, z, random, func_149738_a(world), this);
        } else {
        	// Away from water, the mulch dries out
        	int blockMetadata = world.func_72805_g(x, y, z);
        	if (blockMetadata == WET_ROTATED) {
            	world.func_72921_c(x, y, z, DRY_ROTATED, 0x3);
            } else if (blockMetadata == WET) {
            	world.func_72921_c(x, y, z, DRY, 0x3);
            }
        }
    }
    
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // Rotation 1 or 3 gives WET_ROTATED and 0 or 2 gives WET, so new mulch always starts wet.
        int rotation = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5) & 3;
        if (rotation == 3 || rotation == 1) {
        	world.func_72921_c(x, y, z, WET_ROTATED, 0x3);
        } else {
        	world.func_72921_c(x, y, z, WET, 0x3);
        }
    }
    
    @Override
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable) {
    	// Before answering, passes this block and the value from func_149738_a to func_147464_a.
    	// This happens only when the access object is a full World.
    	if (world instanceof World)
        	((World) world).func_147464_a(x, y, z, this, func_149738_a((World)world));
        int blockMetadata = world.func_72805_g(x, y, z);
        // DRY (8) and DRY_ROTATED (9) refuse plants; WET (0) and WET_ROTATED (1) accept them.
        if (blockMetadata >= DRY){ 
            return false;
        } else {
            return true;
        }
    }
    
    public int func_149738_a(World world) {
		return 40;
	}
    
    @Override
    public boolean func_149662_c() {
        return false;
    }
    
    public boolean func_149686_d() {
        return true;
    }
       
    public boolean func_149646_a(IBlockAccess p_149646_1_, int p_149646_2_, int p_149646_3_, int p_149646_4_, int p_149646_5_) {
        return super.func_149646_a(p_149646_1_, p_149646_2_, p_149646_3_, p_149646_4_, p_149646_5_);
    }
    
    @Override
    public void func_149726_b(World p_149726_1_, int p_149726_2_, int p_149726_3_, int p_149726_4_) {
        super.func_149726_b(p_149726_1_, p_149726_2_, p_149726_3_, p_149726_4_);
        // Called after the superclass, with the same func_149738_a value used in canSustainPlant
        // and doGrow.
        p_149726_1_.func_147464_a(p_149726_2_, p_149726_3_, p_149726_4_, this, func_149738_a(p_149726_1_));
    }

}
