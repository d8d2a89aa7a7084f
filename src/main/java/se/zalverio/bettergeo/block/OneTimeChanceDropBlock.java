/*
 * Block whose drops depend on how it got into the world. A two-value "type" state, WORLD or
 * PLAYER, is stored as metadata 0 or 1. Generated blocks start as WORLD and give the inherited
 * drops. Any placement yields PLAYER, and such a block drops only one item of itself, so placing
 * and breaking it again cannot repeat the normal drop.
 */
package se.zalverio.bettergeo.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class OneTimeChanceDropBlock extends BetterGeoBlock
{
    /**
     * Serialized as "type" with the values "world" and "player".
     */
    public static final PropertyEnum<PlacedType> PLACED_TYPE = PropertyEnum.func_177709_a("type", PlacedType.class);
    protected final Random random = new Random();

    protected OneTimeChanceDropBlock(String unlocalizedName, Material material, float hardness, float resistance, CreativeTabs tab)
    {
        super(unlocalizedName, material, hardness, resistance, tab);
        // WORLD is the default, so blocks that are not placed through getStateForPlacement start
        // as WORLD.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(PLACED_TYPE, PlacedType.WORLD));
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        // PLACED_TYPE is the only property, so this block has exactly two states.
        return new BlockStateContainer(this, new IProperty[]{PLACED_TYPE});
    }

    @Override
    public IBlockState getStateForPlacement(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
    {
        // Facing, hit position, meta, placer and hand are all ignored; every placement gives
        // PLAYER.
        IBlockState blockState = func_176203_a(PlacedType.PLAYER.getId());
        return blockState;
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        PlacedType placedType;
        switch(meta)
        {
            // Because default shares case 0, any metadata other than 1 maps to WORLD. For example,
            // 5 gives WORLD.
            default:
            case 0:
                placedType = PlacedType.WORLD;
                break;
            case 1:
                placedType = PlacedType.PLAYER;
                break;
        }
        return this.func_176223_P().func_177226_a(PLACED_TYPE, placedType);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        PlacedType placedType = state.func_177229_b(PLACED_TYPE);
        // WORLD gives 0 and PLAYER gives 1, which func_176203_a maps back to the same state.
        return placedType.getId();
    }

    @Override
    public int func_180651_a(IBlockState state)
    {
        // Returns the same metadata as func_176201_c, so WORLD gives 0 and PLAYER gives 1.
        return func_176201_c(state);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        if(placer instanceof EntityPlayer)
        {
            EntityPlayer entityPlayer = (EntityPlayer) placer;

            // Only when this player field flag is set is the state rewritten to PLAYER with flag
            // 0x2, after the inherited handling has run.
            if(entityPlayer.field_71075_bZ.field_75098_d)
            {
                worldIn.func_180501_a(pos, func_176203_a(PlacedType.PLAYER.getId()), 0x2);
            }
        }
    }

    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        ArrayList<ItemStack> drops = new ArrayList<>();

        PlacedType placedType = state.func_177229_b(PLACED_TYPE);
        // PLAYER gives a single item of this block with the ItemStack default damage. WORLD gives
        // whatever the inherited getDrops returns for this fortune.
        switch(placedType)
        {
            case PLAYER:
                drops.add(new ItemStack(Item.func_150898_a(this)));
                break;
            case WORLD:
                drops.addAll(super.getDrops(world, pos, state, fortune));
                break;
        }
        return drops;
    }

    /**
     * The id is the stored metadata and the name is the serialized value. The ids must stay 0 and
     * 1 to match the switch in func_176203_a.
     */
    public enum PlacedType implements IStringSerializable
    {
        WORLD(0, "world"),
        PLAYER(1, "player");

        private int id;
        private String name;

        PlacedType(int id, String name)
        {
            this.id = id;
            this.name = name;
        }

        public String func_176610_l()
        {
            return name;
        }

        public int getId()
        {
            return id;
        }

        public String toString()
        {
            return this.name;
        }
    }
}
