// Stand-in for Forge's SimpleNetworkWrapper: only what BetterGeo uses.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A channel inside one process: a message sent to a side is written to a Netty buffer (its
 * discriminator, then toBytes), read back into a new instance (fromBytes) and handed to the handler
 * registered for that side. A handler's non-null reply goes back the same way to the other side.
 */
public class SimpleNetworkWrapper {

	private final String channelName;
	private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<Class<? extends IMessage>, Integer>();
	private final Map<Side, Map<Integer, IMessageHandler<?, ?>>> handlers = new EnumMap<Side, Map<Integer, IMessageHandler<?, ?>>>(Side.class);

	public SimpleNetworkWrapper(String channelName) {
		this.channelName = channelName;
		for (Side side : Side.values()) {
			handlers.put(side, new HashMap<Integer, IMessageHandler<?, ?>>());
		}
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		registerMessage(newInstance(messageHandler), requestMessageType, discriminator, side);
	}

	public synchronized <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		if (discriminator < 0 || discriminator > 255) {
			throw new IllegalArgumentException("Discriminator " + discriminator + " is not a byte on channel " + channelName);
		}
		Class<? extends IMessage> known = types.get(discriminator);
		if (known != null && known != requestMessageType) {
			throw new IllegalArgumentException("Discriminator " + discriminator + " is already used by " + known.getName() + " on channel " + channelName);
		}
		Integer knownDiscriminator = discriminators.get(requestMessageType);
		if (knownDiscriminator != null && knownDiscriminator != discriminator) {
			throw new IllegalArgumentException(requestMessageType.getName() + " already has discriminator " + knownDiscriminator + " on channel " + channelName);
		}
		if (handlers.get(side).containsKey(discriminator)) {
			throw new IllegalArgumentException("Discriminator " + discriminator + " already has a handler for side " + side + " on channel " + channelName);
		}
		types.put(discriminator, requestMessageType);
		discriminators.put(requestMessageType, discriminator);
		handlers.get(side).put(discriminator, messageHandler);
	}

	/** From the client to the server, as the server's player for this client (see FMLCommonHandler). */
	public void sendToServer(IMessage message) {
		EntityPlayerMP player = FMLCommonHandler.instance().getClientPlayerOnServer();
		if (player == null) {
			FMLLog.log.warn("Channel {}: no server player for the client is set, {} is dropped", channelName, message.getClass().getName());
			return;
		}
		deliver(message, Side.SERVER, player);
	}

	/** The channel and its messages, for the loader's summary. */
	@Override
	public synchronized String toString() {
		StringBuilder text = new StringBuilder(channelName);
		for (Side side : Side.values()) {
			for (Map.Entry<Integer, IMessageHandler<?, ?>> entry : handlers.get(side).entrySet()) {
				text.append(" [").append(entry.getKey()).append(": ").append(types.get(entry.getKey()).getSimpleName())
						.append(" -> ").append(entry.getValue().getClass().getSimpleName()).append(" on ").append(side).append(']');
			}
		}
		return text.toString();
	}

	private void toClient(IMessage message, EntityPlayerMP player) {
		// A reply from a server handler reaches the client only when this process runs as the
		// client; Forge would send it over the network to the player either way.
		if (FMLCommonHandler.instance().getSide() != Side.CLIENT) {
			return;
		}
		deliver(message, Side.CLIENT, player);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void deliver(IMessage message, Side target, EntityPlayerMP player) {
		IMessage received;
		IMessageHandler handler;
		synchronized (this) {
			Integer discriminator = discriminators.get(message.getClass());
			if (discriminator == null) {
				throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + channelName);
			}
			ByteBuf buf = Unpooled.buffer();
			buf.writeByte(discriminator);
			message.toBytes(buf);
			int read = buf.readUnsignedByte();
			received = newInstance(types.get(read));
			received.fromBytes(buf);
			handler = handlers.get(target).get(read);
		}
		if (handler == null) {
			FMLLog.log.warn("Channel {}: no {} handler for {}, dropped", channelName, target, message.getClass().getName());
			return;
		}
		// Each message gets a new NetHandlerPlayServer wrapped around the player, whereas Forge's
		// context gives the player's own connection.
		Object netHandler = target == Side.SERVER ? new NetHandlerPlayServer(player) : null;
		// The handler runs at once on the sender's thread, not on a network thread as in Forge, so
		// it has handled the message before the send call returns.
		IMessage reply = handler.onMessage(received, new MessageContext(netHandler, target));
		if (reply != null) {
			if (target == Side.SERVER) {
				toClient(reply, player);
			} else {
				sendToServer(reply);
			}
		}
	}

	private static <T> T newInstance(Class<T> type) {
		try {
			Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			throw new RuntimeException("Can't create " + type.getName() + " (it needs a no-argument constructor)", e);
		}
	}
}
