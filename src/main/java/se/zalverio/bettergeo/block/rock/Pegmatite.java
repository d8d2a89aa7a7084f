/*
 * Defines a rock block that may drop random gems in its natural form and, once placed by a player,
 * crumbles away over several ticks. EnumType ids double as metadata: 0 is natural, 1 is
 * player-placed and 2 to 5 are decay stages. getStateForPlacement always places PLAYER;
 * func_180650_b then moves the metadata up one step per call, shows particles through
 * showParticles, and removes the block at stage 5. func_180660_a rolls for gems only on NORMAL,
 * and func_149679_a scales the count by fortune while func_149745_a stays at 1.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

public class Pegmatite extends BetterGeoBlock implements IMetaBlockName {
	
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.<EnumType>func_177709_a("type", EnumType.class);
	/**
	 * Gem rolls draw from twice this range, so each of the nine gems has 1 in 18 odds and the
	 * other half of the rolls return the block itself.
	 */
	static private final int NUMBER_OF_DIFFERENT_DROPS = 9;
	
	public Pegmatite(String unlocalizedName, Material material, float hardness, float resistance) {		
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, Pegmatite.EnumType.NORMAL));
        this.func_149675_a(true);
	}
	
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {VARIANT});
    }
    
    public IBlockState getStateForPlacement(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
    	
        // Every placement becomes PLAYER whatever its item metadata, so placed blocks never roll
        // for gems and always start the decay.
        return this.func_176223_P().func_177226_a(VARIANT, Pegmatite.EnumType.PLAYER);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        Pegmatite.EnumType type = Pegmatite.EnumType.byMetadata(this.func_176201_c(state));
        
        if (type == EnumType.NORMAL) {
        	// v is 0..17: cases 1 to 9 give the listed items, while 0 and 10 to 17 (9 of the 18
        	// values) give the block's own item.
        	int v = rand.nextInt(NUMBER_OF_DIFFERENT_DROPS*2);
            
        	switch (v) {
        	case 1:
        		return BetterGeoItems.aquamarine;
        	case 2:
        		return BetterGeoItems.garnet;
        	case 3:
        		return BetterGeoItems.topaz;
        	case 4:
        		return BetterGeoItems.tourmaline;
        	case 5:
        		return BetterGeoItems.tantalum;
        	case 6:
        		return Items.field_151166_bC;
        	case 7:
        		return BetterGeoItems.feldspar;
        	case 8:
        		return BetterGeoItems.lithium;
        	case 9:
        		return BetterGeoItems.tin;
        	default:
        		return Item.func_150898_a(this);
        	}
        }
        
        // Every player-placed or decay stage returns just the block.
        return Item.func_150898_a(this);
	}
	
	
    
    
    /*
     * METADATA STUFF
     */
    public IBlockState func_176203_a(int meta)
    {
        return this.func_176223_P().func_177226_a(VARIANT, Pegmatite.EnumType.byMetadata(meta));
    }

	public int func_176201_c(IBlockState state) {
		Pegmatite.EnumType variant = (Pegmatite.EnumType)state.func_177229_b(VARIANT);
		return variant.getId();
	}

    public int func_180651_a(IBlockState state)
    {
        // Always 0, so every stage maps to the same value.
        return 0;
    }
    
    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
    {
    	// Only metadata 0 is listed, so the tab never offers the placed or decay stages.
    	items.add(new ItemStack(this, 1, 0));
    }

    @Override
    public int func_149745_a(Random random) {
    	// Dropping more than one block is done in the quantityDroppedWithBonus-method instead.
		return 1;
	}
    /*
     * END METADATA STUFF
     */
    
    public int func_149679_a(int fortune, Random random)
    {
        // Fortune 0 gives nextInt(2)-1 = -1 or 0, clamped to 0, so one item; fortune 3 gives 0..3
        // after clamping, so 1 to 4 items, because func_149745_a returns 1.
        int j = random.nextInt(fortune + 2) - 1;

        if (j < 0)
        {
            j = 0;
        }

        return this.func_149745_a(random) * (j + 1);
    }
    
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        super.func_180650_b(worldIn, pos, state, rand);
        
        // The metadata is the decay counter, read through func_176201_c so that it matches what
        // func_176203_a writes back.
        int blockMetadata = this.func_176201_c(state);
        
    	if (blockMetadata < 1) {
    		// Naturally generated pegmatite is left untouched.
    		return;
    	} else if (blockMetadata == 5) {
    		// Remove the block if we are all destroyed
    		worldIn.func_175698_g(pos);
    		
    		// Enable bigger sparkle effect for last destruction iteration
        	this.showParticles(worldIn, pos, blockMetadata, rand, true);
    		
    		// Returning here keeps the counter from reaching 6, which byMetadata would fold back
    		// to NORMAL, turning the block into a natural one.
    		return;
    	}
    	
    	// Update counter if the player had placed the block
        blockMetadata++;
        
        // Update metadata
        worldIn.func_180501_a(pos, this.func_176203_a(blockMetadata), 2);
        
    	// The particles reflect the stage just written, so the step from 4 to 5 already gets the
    	// larger burst.
    	this.showParticles(worldIn, pos, blockMetadata, rand, false);
    }
    
    public int func_149738_a(World worldIn) {
    	return 60;
    }
    
    private void showParticles(World worldIn, BlockPos pos, int blockMetadata, Random rand, boolean bigSparkles) {
        // Only do the particle effects on the server side.
        if (!worldIn.field_72995_K) {
        	// Stages below PLAYER_DESTROY4 get 10 motionless particles per burst; stage 5 gets 25
        	// with a speed of 0.1.
        	int number = 10;
        	double velocity = 0.0;
        	
        	if (blockMetadata >= EnumType.PLAYER_DESTROY4.getId()) {
        		number = 25;
        		velocity = 0.1;
        	}

            // This cast relies on the server-side check above.
            WorldServer worldserver = (WorldServer)worldIn;
            int idFromBlock = Block.func_149682_b(this);
            
            // The two bursts are mirrored: each spread value is 0.5 plus a random number capped at
            // 0.3, giving 0.5..0.8, and the second burst uses -0.5..-0.2. The block id is passed
            // as the particle argument.
            worldserver.func_175739_a(EnumParticleTypes.BLOCK_DUST, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), number, 0.5 + Math.min(0.3, rand.nextDouble()), 0.0, 0.5 + Math.min(0.3, rand.nextDouble()), velocity, new int[] {idFromBlock});
            worldserver.func_175739_a(EnumParticleTypes.BLOCK_DUST, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), number, -0.5 + Math.min(0.3, rand.nextDouble()), 0.0, -0.5 + Math.min(0.3, rand.nextDouble()), velocity, new int[] {idFromBlock});
            
            if (bigSparkles) {
            	// Add smoke particles on the final destruction step.
            	worldserver.func_175739_a(EnumParticleTypes.SMOKE_NORMAL, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 20, 0.5 + Math.min(0.3, rand.nextDouble()), 0.5 + Math.min(0.3, rand.nextDouble()), 0.5 + Math.min(0.3, rand.nextDouble()), 0.1, new int[0]);
                worldserver.func_175739_a(EnumParticleTypes.SMOKE_NORMAL, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 20, -0.5 + Math.min(0.3, rand.nextDouble()), -0.5 + Math.min(0.3, rand.nextDouble()), -0.5 + Math.min(0.3, rand.nextDouble()), 0.1, new int[0]);
            }
                
           
        }

    }
    
    
	@Override
	public boolean isToolEffective(String type, IBlockState state) {
		// Any tool type whose name contains pickaxe counts, not only an exact match.
		return type.contains("pickaxe");
	}
	
	@Nullable
	@Override
	public String getHarvestTool(IBlockState state) {
		return "pickaxe";
	}

    public static enum EnumType implements IStringSerializable
    {
        NORMAL(0, "normal"),
        PLAYER(1, "player_placed"),
        PLAYER_DESTROY1(2, "player_placed_destroy_1"),
        PLAYER_DESTROY2(3, "player_placed_destroy_2"),
        PLAYER_DESTROY3(4, "player_placed_destroy_3"),
        PLAYER_DESTROY4(5, "player_placed_destroy_4");
        private int id;
        private String name;
        /**
         * Ids 0..5 index META_LOOKUP directly, so they must stay unique and contiguous.
         */
        private static final EnumType[] META_LOOKUP = new EnumType[values().length];

        static {
            for (EnumType type : values()) {
                META_LOOKUP[type.getId()] = type;
            }
        }

        private EnumType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String func_176610_l()
        {
            return name;
        }
        
        public int getId() {
        	return id;
        }

        public String toString()
        {
            return this.func_176610_l();
        }
        
        public static EnumType byMetadata(int meta) {
            // Clamping sends 6 or more back to 0, the natural state.
            if (meta < 0 || meta >= META_LOOKUP.length)
            {
                meta = 0;
            }
            return META_LOOKUP[meta];
        }
    }

	@Override
	public String getSpecialName(ItemStack stack) {
		// The item damage picks the name, so damage 2 gives player_placed_destroy_1.
		return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
	}
	

}
