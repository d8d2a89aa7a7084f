/*
 * Defines a soil block with three metadata variants, NORMAL, BLOCKY and CLAY. Each variant has its
 * own icon and creative stack, and BLOCKY also has fivefold hardness. Right-clicking goes through
 * the static doOnBlockActivated: with a hoe it turns NORMAL or CLAY into
 * SGUBlocks.moraineFarmland, carrying the metadata plus a facing bit, and it refuses BLOCKY. The
 * icon fields are set in func_149651_a and read in func_149691_a, so registration must run before
 * any icon is requested. The block also refuses crop plants, counts shovel and spade tools as
 * effective, and may replace dirt during ore generation when the config allows.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;
import se.zalverio.minecraft.stats.SGUAchievements;

public class Moraine extends BetterGeoBlock  {

	public static final int NORMAL = 0;
	public static final int BLOCKY = 1;
	public static final int CLAY = 2;

	private IIcon normalMoraine;
	private IIcon blockyMoraine;
	private IIcon clayMoraine;
	
	protected Moraine(Material material) {
		super(material);
		this.func_149647_a(SGUCreativeTab.instance);
		this.func_149752_b(0.5f);
		this.func_149663_c("Moraine");
		this.func_149672_a(field_149767_g);
	}

	@Override
	public void func_149651_a(IIconRegister p_149651_1_) {
		normalMoraine = p_149651_1_.func_94245_a("sgu:moraine");
		blockyMoraine = p_149651_1_.func_94245_a("sgu:moraine_blocky");
		clayMoraine = p_149651_1_.func_94245_a("sgu:moraine_clay");
	}
	
	@Override
	public void func_149681_a(World worldObj, int par2, int par3, int par4, int par5, EntityPlayer player) {
		super.func_149681_a(worldObj, par2, par3, par4, par5, player);
		// Runs after the superclass call, with the same player argument.
		SGUAchievements.triggerAchievement(player,SGUAchievements.moraine);
	}
	
	@Override
	public float func_149712_f(World worldObj, int par2, int par3, int par4) {
	    int blockhardness = worldObj.func_72805_g(par2, par3, par4);
	    float initialHardness = super.func_149712_f(worldObj, par2, par3, par4);
	    // Only BLOCKY (metadata 1) is harder: a superclass value of 0.5 becomes 2.5.
	    if(blockhardness == 1){
	        return initialHardness*5;
	    } else {
	        return initialHardness;
	    }
	}
	
	@Override
	public int func_149692_a(int p_149692_1_) {
		// Passes the metadata through unchanged, so NORMAL, BLOCKY and CLAY keep their values 0, 1
		// and 2.
		return p_149692_1_;
	}
	
	@Override
	public IIcon func_149691_a(int p_149691_1_, int p_149691_2_) {
		// Switches on the second argument, the metadata. Any value outside 0 to 2 gets the normal
		// icon.
		switch (p_149691_2_) {
		case NORMAL:
			return normalMoraine;
		case BLOCKY:
			return blockyMoraine;
		case CLAY:
			return clayMoraine;
		default:
			return normalMoraine;
		}
	}
	
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int direction, float hitX, float hitY, float hitZ) {        
        // Delegates to the static doOnBlockActivated, which uses no instance state.
        return doOnBlockActivated(world, x, y, z, player, direction, hitX, hitY, hitZ);
    }
    
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable) {
    	// Only EnumPlantType.Crop is refused. The direction argument is not consulted.
    	if(plantable.getPlantType(world, x, y, z).equals(EnumPlantType.Crop)){
    		return false;
    	} else {
    		return true;
    	}
    }

	public static boolean doOnBlockActivated(World world, int x, int y, int z, EntityPlayer player, int direction, float hitX, float hitY, float hitZ) {
		if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemHoe) {
			// Wear down the hoe
			player.func_70694_bm().func_77972_a(1, player);
			
			// The & 3 keeps the result in 0 to 3 even when the computed value is negative, so
			// rotation is always one of four values.
			int rotation = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5) & 3;
			
			int metadata = world.func_72805_g(x, y, z);
			if (metadata == BLOCKY) {
				SGUMain.proxy.sendi18nChatMessageToPlayer(player, "farmland.nofarm_blocky");
				return false;
			}
			// If the player is facing east or west when they till...
			if (rotation == 3 || rotation == 1) {
				// Adding 8 marks the rotated farmland while the low bits keep the soil type:
				// NORMAL 0 becomes 8 and CLAY 2 becomes 10.
				metadata += 8;
			}
			
			// All three sound values come from the farmland block's field_149762_H. The second is
			// averaged with 1, so 1.0 stays 1.0, and the third is scaled by 0.8.
			world.func_72908_a(x + 0.5F, y + 0.5F, z + 0.5F, SGUBlocks.moraineFarmland.field_149762_H.func_150498_e(), (SGUBlocks.moraineFarmland.field_149762_H.func_150497_c() + 1.0F) / 2.0F, SGUBlocks.moraineFarmland.field_149762_H.func_150494_d() * 0.8F);
			// Replaces this block in place with farmland carrying the computed metadata, passing
			// flag 0x2.
			world.func_147465_d(x, y, z, SGUBlocks.moraineFarmland, metadata, 0x2);
			return true;
		}
		
		// An empty hand or any item other than a hoe leaves the block unchanged.
		return false;
	}
	
	
    @SuppressWarnings({"unchecked", "rawtypes"})
	@Override
    public void func_149666_a(Item p_149666_1_, CreativeTabs p_149666_2_, List list) {
        // Damage values 0, 1 and 2 match NORMAL, BLOCKY and CLAY.
        list.add(new ItemStack(this, 1, 0));
        list.add(new ItemStack(this, 1, 1));
        list.add(new ItemStack(this, 1, 2));
    }
    
    @Override
    public boolean isToolEffective(String type, int metadata) {
    	// Matches by substring, so any tool type containing "shovel" or "spade" counts, whatever
    	// the metadata.
    	return type.contains("shovel") || type.contains("spade");
    }
    
    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
    	// Always replaces itself, and replaces Blocks.field_150346_d only while the dirt
    	// replacement setting is on.
    	return target == this || (SGUMain.modConfig.isDirtReplacementEnabled() && (target == Blocks.field_150346_d));
    }

}
