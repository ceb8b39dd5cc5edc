package railo.runtime.type;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the CFML engine's scopes: variables by case-insensitive key. */
public final class Collection {

	public interface Key {
		String getString();
	}

	private final Map<Key, Object> values = new HashMap<>();
	private final Object missing;

	/** missing is what an unset key reads as; with null, reading one fails as undefined. */
	public Collection(Object missing) {
		this.missing = missing;
	}

	public Object get(Key key) {
		Object value = values.get(key);
		if (value != null) return value;
		if (missing == null) throw new IllegalStateException("variable [" + key.getString() + "] doesn't exist");
		return missing;
	}

	public Object set(Key key, Object value) {
		values.put(key, value);
		return value;
	}
}
