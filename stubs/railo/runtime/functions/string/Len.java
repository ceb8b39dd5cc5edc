package railo.runtime.functions.string;

import railo.runtime.PageContext;

/** Stands in for the CFML engine's Len function. */
public final class Len {

	public static double call(PageContext pc, String string) {
		return string.length();
	}
}
