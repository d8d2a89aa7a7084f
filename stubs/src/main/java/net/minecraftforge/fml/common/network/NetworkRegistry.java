// Stand-in for Forge's NetworkRegistry: only what BetterGeo uses.
package net.minecraftforge.fml.common.network;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();
	private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<Object, IGuiHandler>();

	/** A new channel; a channel name can be taken once. */
	public SimpleNetworkWrapper newSimpleChannel(String name) {
		synchronized (channels) {
			if (channels.containsKey(name)) {
				throw new RuntimeException("Channel " + name + " is already registered");
			}
			SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
			channels.put(name, channel);
			return channel;
		}
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
	}

	/** Stand-in extra: the GUI handler registered for this mod object, or null. */
	public IGuiHandler getGuiHandler(Object mod) {
		return guiHandlers.get(mod);
	}

	/** Stand-in extra: the channels made so far, by name. */
	public Map<String, SimpleNetworkWrapper> getChannels() {
		synchronized (channels) {
			return new LinkedHashMap<String, SimpleNetworkWrapper>(channels);
		}
	}
}
