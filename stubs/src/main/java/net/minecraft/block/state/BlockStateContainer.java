// Stand-in for Minecraft's BlockStateContainer: only what BetterGeo uses.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Holds one state object per combination of property values, built once, so states of a block can
 * be compared with ==. The first state (every property at its first allowed value) is the base state.
 */
public class BlockStateContainer {

	private final Block block;
	private final ImmutableMap<String, IProperty<?>> properties;
	private final ImmutableList<IBlockState> validStates;

	public BlockStateContainer(Block blockIn, IProperty<?>... properties) {
		this.block = blockIn;
		// Sorted by name, as the game keeps them.
		Map<String, IProperty<?>> byName = new TreeMap<String, IProperty<?>>();
		// Property and value names are not checked here, whereas the game's BlockStateContainer
		// throws IllegalArgumentException for names with anything but lowercase letters, digits
		// and underscores.
		for (IProperty<?> property : properties) {
			if (byName.put(property.func_177701_a(), property) != null) {
				throw new IllegalArgumentException("Duplicate property " + property.func_177701_a() + " on " + blockIn);
			}
		}
		this.properties = ImmutableMap.copyOf(byName);

		List<Map<IProperty<?>, Comparable<?>>> combinations = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
		combinations.add(new LinkedHashMap<IProperty<?>, Comparable<?>>());
		for (IProperty<?> property : this.properties.values()) {
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
			for (Map<IProperty<?>, Comparable<?>> partial : combinations) {
				for (Comparable<?> value : property.func_177700_c()) {
					Map<IProperty<?>, Comparable<?>> extended = new LinkedHashMap<IProperty<?>, Comparable<?>>(partial);
					extended.put(property, value);
					next.add(extended);
				}
			}
			combinations = next;
		}

		Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues = new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();
		List<IBlockState> states = new ArrayList<IBlockState>();
		for (Map<IProperty<?>, Comparable<?>> values : combinations) {
			StateImplementation state = new StateImplementation(blockIn, ImmutableMap.copyOf(values));
			byValues.put(values, state);
			states.add(state);
		}
		for (StateImplementation state : byValues.values()) {
			state.buildTable(byValues);
		}
		this.validStates = ImmutableList.copyOf(states);
	}

	/** getBaseState */
	public IBlockState func_177621_b() {
		return validStates.get(0);
	}

	@Override
	public String toString() {
		return "BlockStateContainer{block=" + block + ", properties=" + properties.keySet() + "}";
	}

	/** One combination of property values of one block. */
	static class StateImplementation implements IBlockState {

		private final Block block;
		private final ImmutableMap<IProperty<?>, Comparable<?>> values;
		private final Map<IProperty<?>, Map<Comparable<?>, IBlockState>> neighbours = new HashMap<IProperty<?>, Map<Comparable<?>, IBlockState>>();

		StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> values) {
			this.block = block;
			this.values = values;
		}

		void buildTable(Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues) {
			for (IProperty<?> property : values.keySet()) {
				Map<Comparable<?>, IBlockState> row = new HashMap<Comparable<?>, IBlockState>();
				for (Comparable<?> value : property.func_177700_c()) {
					Map<IProperty<?>, Comparable<?>> key = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
					key.put(property, value);
					row.put(value, byValues.get(key));
				}
				neighbours.put(property, row);
			}
		}

		@Override
		public Collection<IProperty<?>> func_177227_a() {
			return values.keySet();
		}

		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			Comparable<?> value = values.get(property);
			if (value == null) {
				throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
			}
			return property.func_177699_b().cast(value);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			Map<Comparable<?>, IBlockState> row = neighbours.get(property);
			if (row == null) {
				throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
			}
			IBlockState state = row.get(value);
			if (state == null) {
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block + ", it is not an allowed value");
			}
			return state;
		}

		@Override
		public Block func_177230_c() {
			return block;
		}

		@Override
		public Material func_185904_a() {
			return block.func_149688_o(this);
		}

		@Override
		public boolean func_185915_l() {
			// This stub tests only the material and the full-cube check, whereas the game's test
			// also fails a state that can give redstone power.
			return block.func_149688_o(this).func_76218_k() && block.func_149686_d(this);
		}

		@Override
		public AxisAlignedBB func_185900_c(IBlockAccess blockAccess, BlockPos pos) {
			return block.func_185496_a(this, blockAccess, pos);
		}

		@Override
		public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) {
			return block.isSideSolid(this, world, pos, side);
		}

		@Override
		public String toString() {
			StringBuilder text = new StringBuilder(String.valueOf(block.getRegistryName()));
			if (!values.isEmpty()) {
				text.append('[');
				boolean first = true;
				for (Map.Entry<IProperty<?>, Comparable<?>> entry : values.entrySet()) {
					if (!first) {
						text.append(',');
					}
					first = false;
					text.append(entry.getKey().func_177701_a()).append('=').append(valueName(entry.getKey(), entry.getValue()));
				}
				text.append(']');
			}
			return text.toString();
		}

		@SuppressWarnings("unchecked")
		private static <T extends Comparable<T>> String valueName(IProperty<T> property, Comparable<?> value) {
			return property.func_177702_a((T) value);
		}
	}
}
