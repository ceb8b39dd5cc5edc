package railo.runtime.type;

import java.util.Locale;

/** Stands in for the CFML engine's variable key: keys that differ only in case are one key. */
public final class KeyImpl implements Collection.Key {

	private final String string;

	private KeyImpl(String string) {
		this.string = string;
	}

	public static Collection.Key intern(String string) {
		return new KeyImpl(string);
	}

	@Override
	public String getString() {
		return string;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof KeyImpl && ((KeyImpl) other).string.equalsIgnoreCase(string);
	}

	@Override
	public int hashCode() {
		return string.toUpperCase(Locale.ROOT).hashCode();
	}
}
