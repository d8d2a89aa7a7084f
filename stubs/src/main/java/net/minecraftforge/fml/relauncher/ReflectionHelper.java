// Stand-in for Forge's ReflectionHelper: only what BetterGeo uses.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionHelper {

	public static class UnableToFindMethodException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public UnableToFindMethodException(String message, Throwable cause) {
			super(message, cause);
		}
	}

	public static class UnableToAccessFieldException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public UnableToAccessFieldException(String message, Throwable cause) {
			super(message, cause);
		}
	}

	/**
	 * The declared method by its SRG name (the names the game runs with here), else by its plain
	 * name, made accessible.
	 */
	public static <E> Method findMethod(Class<? super E> clazz, String methodName, String methodObfName, Class<?>... parameterTypes) {
		NoSuchMethodException failure = null;
		String[] names = methodObfName == null ? new String[] { methodName } : new String[] { methodObfName, methodName };
		for (String name : names) {
			try {
				Method method = clazz.getDeclaredMethod(name, parameterTypes);
				method.setAccessible(true);
				return method;
			} catch (NoSuchMethodException e) {
				failure = e;
			}
		}
		throw new UnableToFindMethodException("No method " + methodName + " / " + methodObfName + " in " + clazz.getName(), failure);
	}

	/** Writes the field at this index of the class's declared fields. */
	public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, int fieldIndex) {
		try {
			Field field = classToAccess.getDeclaredFields()[fieldIndex];
			field.setAccessible(true);
			field.set(instance, value);
		} catch (Exception e) {
			throw new UnableToAccessFieldException("Can't set field #" + fieldIndex + " of " + classToAccess.getName(), e);
		}
	}

	/** Writes the first declared field found under one of these names. */
	public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String... fieldNames) {
		Exception failure = null;
		for (String name : fieldNames) {
			try {
				Field field = classToAccess.getDeclaredField(name);
				field.setAccessible(true);
				field.set(instance, value);
				return;
			} catch (Exception e) {
				failure = e;
			}
		}
		throw new UnableToAccessFieldException("Can't set any of " + java.util.Arrays.toString(fieldNames) + " in " + classToAccess.getName(), failure);
	}
}
