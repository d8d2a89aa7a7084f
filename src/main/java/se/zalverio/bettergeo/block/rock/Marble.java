/*
 * Defines a rock block with two variants, NORMAL and LAPIS, held in the VARIANT property and
 * stored as metadata 0 and 1 through EnumType's id and byMetadata. The variant decides the item
 * returned by func_180660_a, the experience from getExpDrop and the value from func_180651_a.
 * quantityDroppedWithBonus calls func_180660_a again and multiplies the count only when that pick
 * differs from Item.func_150898_a(this). Any unknown metadata falls back to NORMAL, because
 * byMetadata turns out-of-range ids into 0.
 */
package se.zalverio.bettergeo.block.rock;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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

public class Marble extends BetterGeoBlock  implements IMetaBlockName {

	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.<EnumType>func_177709_a("type", Marble.EnumType.class);
	
	public Marble(String unlocalizedName, Material material, float hardness, float resistance) {		
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.rockTab);
		// The default state carries NORMAL, so func_176203_a, which starts from func_176223_P,
		// begins at metadata 0.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, Marble.EnumType.NORMAL));
	}
	
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {VARIANT});
    }
    
    public IBlockState func_176203_a(int meta)
    {
        // Out-of-range meta does not throw: byMetadata turns 7 or -1 into NORMAL.
        return this.func_176223_P().func_177226_a(VARIANT, Marble.EnumType.byMetadata(meta));
    }

	public int func_176201_c(IBlockState state) {
		// The cast holds because VARIANT only takes EnumType values, and the id doubles as
		// metadata, so this method and func_176203_a undo each other for 0 and 1.
		Marble.EnumType variant = (Marble.EnumType)state.func_177229_b(VARIANT);
		return variant.getId();
	}

    public int func_180651_a(IBlockState state)
    {
        // Rebuilds the variant from the state's metadata; LAPIS gives 4 and every other variant
        // gives 0.
        Marble.EnumType type = Marble.EnumType.byMetadata(this.func_176201_c(state));
        
        switch (type) {
		case LAPIS:
			return 4;
		default:
			return 0;
		}
    }
    

    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
    {
        // Adds one stack per variant, with the variant id as the item damage, so both NORMAL and
        // LAPIS are listed.
        for (Marble.EnumType type : Marble.EnumType.values())
        {
            items.add(new ItemStack(this, 1, type.getId()));
        }
    }
    
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        Marble.EnumType type = Marble.EnumType.byMetadata(this.func_176201_c(state));
        
        switch (type) {
		case LAPIS:
			return Items.field_151100_aR;
		default:
			// For NORMAL, half the calls return zincBlende and the rest return the block's own
			// item, since nextFloat lies in [0,1).
			if (rand.nextFloat() < 0.5) {
				return BetterGeoItems.zincBlende;
			}
			return Item.func_150898_a(this);
		}

    }
    
    public int quantityDropped(IBlockState state, int fortune, Random random)
    {
        // Delegates so that both entry points share the fortune rule below.
        return quantityDroppedWithBonus(state, fortune, random);
    }
    
    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int quantityDroppedWithBonus(IBlockState state, int fortune, Random random)
    {
        // This calls func_180660_a a second time with the same Random, so for NORMAL this coin
        // flip is separate from the one that chose the actual drop and uses up extra random
        // values.
        if (fortune > 0 && func_180660_a(state, random, fortune) != Item.func_150898_a(this))
        {
            // With fortune 2, nextInt(4)-1 gives -1..2, which is clamped to 0..2, so the base
            // count is multiplied by 1, 1, 2 or 3.
            int i = random.nextInt(fortune + 2) - 1;

            if (i < 0)
            {
                i = 0;
            }
            
            
            return this.func_149745_a(random) * (i + 1);
        }
        else
        {
            return this.func_149745_a(random);
        }
    }
    
    /**
     * Get an amount of experience to drop when this block is mined
     */
    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune)
    {
        Marble.EnumType type = Marble.EnumType.byMetadata(this.func_176201_c(state));
        
        switch (type) {
		case LAPIS:
			// A full World supplies its own Random; any other block access gets a new Random.
			Random rand = world instanceof World ? ((World)world).field_73012_v : new Random();
			// LAPIS yields between 1 and 2 experience; NORMAL yields none.
			return MathHelper.func_76136_a(rand, 1, 2);
		default:
			return 0;
		}

    }
	
	
    public static enum EnumType implements IStringSerializable
    {
        NORMAL(0, "normal"),
        LAPIS(1, "lapis");
        private int id;
        private String name;
        /**
         * META_LOOKUP is indexed by id, so the ids must be unique and run from 0 to
         * values().length-1, or the static block throws or leaves gaps.
         */
        private static final Marble.EnumType[] META_LOOKUP = new Marble.EnumType[values().length];

        static {
            for (Marble.EnumType type : values()) {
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
        
        public static Marble.EnumType byMetadata(int meta) {
            // Anything outside 0..1 becomes 0, so bad item damage or metadata reads as NORMAL.
            if (meta < 0 || meta >= META_LOOKUP.length)
            {
                meta = 0;
            }
            return META_LOOKUP[meta];
        }
    }

	@Override
	public String getSpecialName(ItemStack stack) {
		// The item damage picks the name, so damage 1 gives lapis and any unknown damage gives
		// normal.
		return Marble.EnumType.byMetadata(stack.func_77952_i()).func_176610_l();
	}
	

}
