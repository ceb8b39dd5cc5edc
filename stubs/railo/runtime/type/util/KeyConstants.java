package railo.runtime.type.util;

import railo.runtime.type.Collection;
import railo.runtime.type.KeyImpl;

/** Stands in for the CFML engine's shared keys. */
public final class KeyConstants {

	public static final Collection.Key _CONTENT = KeyImpl.intern("content");
}
