package railo.runtime.functions.dateTime;

import java.util.Date;

import railo.runtime.PageContext;

/** Stands in for the CFML engine's Now function. */
public final class Now {

	public static Date call(PageContext pc) {
		return new Date();
	}
}
