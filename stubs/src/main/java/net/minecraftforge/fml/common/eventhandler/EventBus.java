// Stand-in for Forge's EventBus: only what BetterGeo uses.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * register(obj) finds the @SubscribeEvent methods of obj (instance methods) or of a Class (static
 * methods); post(event) calls, from HIGHEST to NORMAL priority and in registration order within a
 * priority, each listener whose parameter type is assignable from the event's class.
 */
public class EventBus {

	private final String name;
	private final Map<Object, List<Listener>> byTarget = new IdentityHashMap<Object, List<Listener>>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	/** Stand-in extra: a bus with a name for the loader's summary. */
	public EventBus(String name) {
		this.name = name;
	}

	public void register(Object target) {
		synchronized (this) {
			if (byTarget.containsKey(target)) {
				return;
			}
		}
		boolean statics = target instanceof Class;
		Class<?> type = statics ? (Class<?>) target : target.getClass();
		List<Listener> found = new ArrayList<Listener>();
		for (Method method : type.getMethods()) {
			if (Modifier.isStatic(method.getModifiers()) != statics) {
				continue;
			}
			SubscribeEvent sub = findAnnotation(type, method);
			if (sub == null) {
				continue;
			}
			Class<?>[] params = method.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent, but does not take exactly one Event argument");
			}
			method.setAccessible(true);
			found.add(new Listener(statics ? null : target, method, params[0], genericFilter(method), sub));
		}
		synchronized (this) {
			byTarget.put(target, found);
			listeners.addAll(found);
		}
	}

	public void unregister(Object target) {
		synchronized (this) {
			List<Listener> removed = byTarget.remove(target);
			if (removed != null) {
				listeners.removeAll(removed);
			}
		}
	}

	/** Calls the matching listeners and answers whether the event ended up cancelled. */
	public boolean post(Event event) {
		List<Listener> snapshot;
		synchronized (this) {
			snapshot = new ArrayList<Listener>(listeners);
		}
		Collections.sort(snapshot, new Comparator<Listener>() {
			@Override
			public int compare(Listener a, Listener b) {
				return a.priority.compareTo(b.priority);
			}
		});
		for (Listener listener : snapshot) {
			if (!listener.eventType.isInstance(event)) {
				continue;
			}
			if (listener.genericType != null && (!(event instanceof GenericEvent) || !listener.genericType.equals(((GenericEvent<?>) event).getGenericType()))) {
				continue;
			}
			if (event.isCanceled() && !listener.receiveCanceled) {
				continue;
			}
			listener.invoke(event);
		}
		return event.isCanceled();
	}

	/** Stand-in extra: one line per listener ("Class.method(Event)"), for the loader's summary. */
	public synchronized List<String> getListenerNames() {
		List<String> names = new ArrayList<String>();
		for (Listener listener : listeners) {
			names.add(listener.toString());
		}
		return names;
	}

	public String getName() {
		return name;
	}

	private static SubscribeEvent findAnnotation(Class<?> type, Method method) {
		SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
		if (sub != null) {
			return sub;
		}
		// an override without the annotation still counts when an overridden method has it
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			sub = annotationOn(c, method);
			if (sub != null) {
				return sub;
			}
			for (Class<?> i : c.getInterfaces()) {
				sub = annotationOn(i, method);
				if (sub != null) {
					return sub;
				}
			}
		}
		return null;
	}

	private static SubscribeEvent annotationOn(Class<?> c, Method method) {
		try {
			return c.getDeclaredMethod(method.getName(), method.getParameterTypes()).getAnnotation(SubscribeEvent.class);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	/** For a GenericEvent parameter such as Register<IRecipe>, the type argument it asks for. */
	private static Type genericFilter(Method method) {
		if (!GenericEvent.class.isAssignableFrom(method.getParameterTypes()[0])) {
			return null;
		}
		Type param = method.getGenericParameterTypes()[0];
		if (!(param instanceof ParameterizedType)) {
			return null;
		}
		Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
		if (arg instanceof WildcardType) {
			return null;
		}
		if (arg instanceof ParameterizedType) {
			return ((ParameterizedType) arg).getRawType();
		}
		return arg;
	}

	private static final class Listener {
		final Object target;
		final Method method;
		final Class<?> eventType;
		final Type genericType;
		final EventPriority priority;
		final boolean receiveCanceled;

		Listener(Object target, Method method, Class<?> eventType, Type genericType, SubscribeEvent sub) {
			this.target = target;
			this.method = method;
			this.eventType = eventType;
			this.genericType = genericType;
			this.priority = sub.priority();
			this.receiveCanceled = sub.receiveCanceled();
		}

		/**
		 * A listener's exception is rethrown here without being logged; Forge's post first hands
		 * it to the bus's exception handler, which by default logs it along with the event's
		 * listener list, and only then rethrows it.
		 */
		void invoke(Event event) {
			try {
				method.invoke(target, event);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public String toString() {
			return shortName(method.getDeclaringClass()) + "." + method.getName() + "(" + shortName(method.getGenericParameterTypes()[0]) + ")";
		}

		private static String shortName(Type type) {
			if (type instanceof Class) {
				String name = ((Class<?>) type).getName();
				return name.substring(name.lastIndexOf('.') + 1).replace('$', '.');
			}
			if (type instanceof ParameterizedType) {
				StringBuilder sb = new StringBuilder(shortName(((ParameterizedType) type).getRawType())).append('<');
				Type[] args = ((ParameterizedType) type).getActualTypeArguments();
				for (int i = 0; i < args.length; i++) {
					sb.append(i > 0 ? ", " : "").append(shortName(args[i]));
				}
				return sb.append('>').toString();
			}
			return type.toString();
		}
	}
}
