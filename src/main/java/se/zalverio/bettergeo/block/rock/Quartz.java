/*
 * Defines a translucent quartz rock block with NORMAL, GOLD, SILVER and PLAYER_PLACED variants,
 * stored as metadata 0 to 3. GOLD and SILVER return their metal items, with quantityDropped giving
 * 1 to 3, while NORMAL and PLAYER_PLACED return the block once. func_180633_a marks NORMAL blocks
 * placed by an EntityPlayer as PLAYER_PLACED, so those give no experience in getExpDrop.
 * getExpDrop draws from the block's own Random field, not from the world.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.item.BetterGeoItems;

public class Quartz extends BetterGeoBlock implements IMetaBlockName {

	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.<EnumType>func_177709_a("type", EnumType.class);
	/**
	 * Shared by every getExpDrop call on this block instance; separate from the Random passed into
	 * the drop methods.
	 */
	private Random rand = new Random();
	
	public Quartz(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);

		this.func_149713_g(90);
	}
	
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.TRANSLUCENT;
    }

    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }
	
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {VARIANT});
    }
    
    /*
     * METADATA STUFF
     */
    public IBlockState func_176203_a(int meta)
    {
        return this.func_176223_P().func_177226_a(VARIANT, Quartz.EnumType.byMetadata(meta));
    }

	public int func_176201_c(IBlockState state) {
		Quartz.EnumType variant = (Quartz.EnumType)state.func_177229_b(VARIANT);
		return variant.getId();
	}

    public int func_180651_a(IBlockState state)
    {
        // Always 0 for every variant, GOLD and SILVER included.
        return 0;
    }
    
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
    	Quartz.EnumType type = Quartz.EnumType.byMetadata(this.func_176201_c(state));
    	
    	// GOLD and SILVER give metals; NORMAL, PLAYER_PLACED and any clamped metadata give the
    	// block's own item.
    	switch (type) {
		case GOLD:
			return Items.field_151074_bl;
		case SILVER:
			return BetterGeoItems.silver;
		default:
			return Item.func_150898_a(this);
		}
    }
    
    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
    {
        for (Quartz.EnumType type : Quartz.EnumType.values())
        {
        	// PLAYER_PLACED is left out, so the tab lists metadata 0, 1 and 2.
        	if (type != EnumType.PLAYER_PLACED) {
        		items.add(new ItemStack(this, 1, type.getId()));
        	}
        }
    }
    
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(worldIn, pos, state, placer, stack);

        // Only NORMAL is converted; a player placing GOLD or SILVER keeps that variant, so
        // breaking it still gives the metal and experience.
        if (placer instanceof EntityPlayer && this.func_176201_c(state) == Quartz.EnumType.NORMAL.getId()) {
        	worldIn.func_180501_a(pos, this.func_176203_a(Quartz.EnumType.PLAYER_PLACED.getId()), 1);
        }
    }
    
	/*
	 * END METADATA STUFF
	 */
    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune)
    {
    	// Reads the metadata through the state's own block, which is this block for Quartz states.
    	int meta = state.func_177230_c().func_176201_c(state);
    	
    	if (meta == Quartz.EnumType.PLAYER_PLACED.getId()) {
    		return 0;
    	}
    	
    	// Every variant except PLAYER_PLACED, NORMAL included, gives between 0 and 11 experience.
    	return MathHelper.func_76136_a(rand, 0, 11);
    }
    
    public int func_149679_a(int fortune, Random random)
    {
        // Fortune 0 gives nextInt(4)-1 = -1..2, clamped to 0..2, so the multiplier is 1 to 3;
        // fortune 2 raises the top to 5. The result is that multiplier times func_149745_a.
        int j = random.nextInt(fortune + 4) - 1;

        if (j < 0)
        {
            j = 0;
        }

        return this.func_149745_a(random) * (j + 1);
    }
    
    public int quantityDropped(IBlockState state, int fortune, Random random) {
    	int type = state.func_177230_c().func_176201_c(state);
    	
    	// Compares raw ids: 0 and 3 return 1, while GOLD (1) and SILVER (2) return between 1 and
    	// 3.
    	if (type == EnumType.NORMAL.id || type == EnumType.PLAYER_PLACED.id) {
    		return 1;
    	}
    	
    	return MathHelper.func_76136_a(random, 1, 3);
	}
    
    public static enum EnumType implements IStringSerializable
    {
        NORMAL(0, "normal"),
        GOLD(1, "gold"),
        SILVER(2, "silver"),
        PLAYER_PLACED(3, "player");
        private int id;
        private String name;
        /**
         * Indexed by id, so ids 0 to 3 must stay unique and contiguous.
         */
        private static final Quartz.EnumType[] META_LOOKUP = new Quartz.EnumType[values().length];

        static {
            for (Quartz.EnumType type : values()) {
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
        
        public static Quartz.EnumType byMetadata(int meta) {
            // Anything outside 0..3 becomes 0, so unknown metadata reads as NORMAL.
            if (meta < 0 || meta >= META_LOOKUP.length)
            {
                meta = 0;
            }
            return META_LOOKUP[meta];
        }
    }

    @Override
    public String getSpecialName(ItemStack stack) {
        // The item damage picks the name, so damage 2 gives silver and any unknown damage gives
        // normal.
        return EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
    }
}
