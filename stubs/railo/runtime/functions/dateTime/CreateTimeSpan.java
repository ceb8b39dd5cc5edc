package railo.runtime.functions.dateTime;

import java.time.Duration;

import railo.runtime.PageContext;

/** Stands in for the CFML engine's CreateTimeSpan function. */
public final class CreateTimeSpan {

	public static Duration call(PageContext pc, double days, double hours, double minutes, double seconds) {
		return Duration.ofMillis(Math.round((((days * 24 + hours) * 60 + minutes) * 60 + seconds) * 1000));
	}
}
