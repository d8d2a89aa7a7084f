package se.zalverio.bettergeo.block.soil;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.IMetaBlockName;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Soil with several variants kept in metadata; a hoe turns the non-blocky ones into the mod's
 * farmland, carrying the variant and facing over.
 */
public class Till extends BetterGeoBlock implements IMetaBlockName
{
    public static final PropertyEnum<TillType> VARIANT = PropertyEnum.func_177709_a("type", TillType.class);

    public Till(String unlocalizedName, Material material, float hardness, float resistance)
    {
        super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.soilsTab);
        func_149672_a(SoundType.field_185849_b);
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] { VARIANT });
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        return this.func_176223_P().func_177226_a(VARIANT, TillType.byMetadata(meta));
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        TillType variant = (TillType)state.func_177229_b(VARIANT);
        return variant.getId();
    }

    /**
     * Metadata of the dropped item
     */
    public int func_180651_a(IBlockState state)
    {
        // Unlike mulch, the drop keeps its variant, so broken till places back as the same type.
        return func_176201_c(state);
    }

    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
    {
        // Only these three variants appear in the creative tab.
        items.add(new ItemStack(this, 1, TillType.NORMAL.getId()));
        items.add(new ItemStack(this, 1, TillType.BLOCKY.getId()));
        items.add(new ItemStack(this, 1, TillType.CLAY.getId()));
    }

    @Override
    public float func_176195_g(IBlockState state, World worldIn, BlockPos pos)
    {
        float hardness = super.func_176195_g(state, worldIn, pos);
        TillType tillType = TillType.byMetadata(func_176201_c(state));
        // Example: a base hardness of 0.6 becomes 3.0 for blocky till.
        if (tillType == TillType.BLOCKY)
        {
            // Blocky till is harder to break
            return hardness * 5;
        }

        return hardness;
    }

    /**
     * Called when the block is right clicked by a player.
     */
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ)
    {

        // The tool takes one point of damage before any other check, so a refused blocky or badly
        // placed till still wears the hoe.
        if (playerIn.func_184586_b(hand) != null && 
            playerIn.func_184586_b(hand).func_77973_b() instanceof ItemHoe)
        {
            // We have a hoe
            
            // Damage tool
            playerIn.func_184586_b(hand).func_77972_a(1, playerIn);

            // Get the rotation based on player position
            int rotation = MathHelper.func_76128_c((double)(playerIn.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

            
            // Farmland metadata is the till id, plus 3 when the player faces east or west; for
            // example id 1 becomes 4.
            int meta = func_176201_c(state);
            TillType tillType = TillType.byMetadata(meta);
            // The message is sent only from the server side; both sides return false, so nothing
            // is tilled.
            if (tillType == TillType.BLOCKY)
            {
                // No farming of blocky
                if (playerIn instanceof EntityPlayerMP)
                {
                    // Send chat message to player
                    BetterGeo.proxy.sendi18nChatMessageToPlayer(playerIn, "farmland.nofarm_blocky");
                }

                return false;
            }
            else if (rotation == 3 || rotation == 1)
            {
                meta += 3;
            }

            // Get farmland
            Block farmland = BetterGeoBlocks.farmland;

            IBlockState blockState = worldIn.func_180495_p(pos);
            Block block = blockState.func_177230_c();
            // Tilling needs a click on any face but the bottom, air directly above, and one of the
            // listed soil blocks at the position, read fresh from the world.
            if (facing != EnumFacing.DOWN && worldIn.func_180495_p(pos.func_177984_a()).func_185904_a() == Material.field_151579_a &&
                (block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == BetterGeoBlocks.tillGrass || block == BetterGeoBlocks.till))
            {
                // Valid!
                if (!worldIn.field_72995_K)
                {
                    // Till the block. Metadata depending on position from user
                    worldIn.func_180501_a(pos, farmland.func_176203_a(meta), 2);
                }

                // Played on both sides with the player passed in: the client plays it for the
                // clicking player, the server for everyone else. The block itself only changes on
                // the server.
                worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187771_eN, SoundCategory.BLOCKS, 1.0F, 1.0F);
                return true;
            }
        }

        return false;
    }

    /**
     * Check if a side of a block can sustain a plant of Plains type, and if so what the plant's metadata shall be
     * set to.  It will only be queried if actually planting the Plains.
     *
     * @param world The current world
     * @param pos Block position in world
     * @param direction The direction relative to the given position the plant wants to be, typically its UP
     * @param plantable The plant that wants to check
     * @return True to allow the plant to be planted/stay.
     */
    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable)
    {
        // The plant type is asked for the position on the given side, where the plant would stand.
        EnumPlantType plantType = plantable.getPlantType(world, pos.func_177972_a(direction));
        switch (plantType)
        {
            case Cave:
                return state.isSideSolid(world, pos, EnumFacing.UP);
            case Plains:
                return true;
            case Water:
                return state.func_185904_a() == Material.field_151586_h && ((Integer)state.func_177229_b(BlockLiquid.field_176367_b)).intValue() == 0;
            case Beach:
                // Beach plants need water on one of the four horizontal neighbours; water above or
                // below does not count.
                boolean hasWater = 
                    (world.func_180495_p(pos.func_177974_f()).func_185904_a() == Material.field_151586_h || 
                    world.func_180495_p(pos.func_177976_e()).func_185904_a() == Material.field_151586_h || 
                    world.func_180495_p(pos.func_177978_c()).func_185904_a() == Material.field_151586_h || 
                    world.func_180495_p(pos.func_177968_d()).func_185904_a() == Material.field_151586_h);
                return hasWater;
        }
        // Plant types not handled above, such as Crop, Desert and Nether, are refused.
        return false;
    }

    public boolean isToolEffective(String type, IBlockState state)
    {
        // Substring match, so any tool class name containing either word counts.
        return type.contains("shovel") || type.contains("spade");
    }
    
    

    @Override
    public String getSpecialName(ItemStack stack)
    {
        return TillType.byMetadata(stack.func_77952_i()).func_176610_l();
    }


}
