// Stand-in for Forge's Property: only what BetterGeo uses.
package net.minecraftforge.common.config;

/** One typed key of a configuration file: its value kept as text, and its comment. */
public class Property {

	public enum Type {
		STRING('S'),
		INTEGER('I'),
		BOOLEAN('B'),
		DOUBLE('D');

		private final char id;

		Type(char id) {
			this.id = id;
		}

		public char getID() {
			return id;
		}

		public static Type tryParse(char id) {
			for (Type type : values()) {
				if (type.id == id) {
					return type;
				}
			}
			return null;
		}
	}

	private final String name;
	private final Type type;
	private String value;
	private String comment = "";
	private boolean changed = false;
	private boolean requiresMcRestart = false;

	public Property(String name, String value, Type type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}

	public String getString() {
		return value;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment == null ? "" : comment;
	}

	/** The value as a boolean, false when it is not "true"/"false". */
	public boolean getBoolean() {
		return isBooleanValue() && Boolean.parseBoolean(value.trim());
	}

	/** The value as an int, 0 when it is no int. */
	public int getInt() {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean isBooleanValue() {
		String v = value.trim();
		return "true".equalsIgnoreCase(v) || "false".equalsIgnoreCase(v);
	}

	public boolean isIntValue() {
		try {
			Integer.parseInt(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public boolean isDoubleValue() {
		try {
			Double.parseDouble(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** True when the value reads as this property's type. */
	public boolean isValidValue() {
		switch (type) {
		case BOOLEAN:
			return isBooleanValue();
		case INTEGER:
			return isIntValue();
		case DOUBLE:
			return isDoubleValue();
		default:
			return true;
		}
	}

	/** Sets the value; the configuration then has changes to save. */
	public void set(String value) {
		if (value == null) {
			value = "";
		}
		if (!value.equals(this.value)) {
			this.value = value;
			changed = true;
		}
	}

	public void set(boolean value) {
		set(Boolean.toString(value));
	}

	public boolean hasChanged() {
		return changed;
	}

	void resetChangedState() {
		changed = false;
	}

	/**
	 * Always false in this stub, which has no setter for it; Forge's Property can be marked as
	 * needing a restart.
	 */
	public boolean requiresMcRestart() {
		return requiresMcRestart;
	}

	@Override
	public String toString() {
		return type.getID() + ":" + name + "=" + value;
	}
}
