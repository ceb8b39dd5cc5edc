package railo.runtime.config;

import java.util.TimeZone;

/** Stands in for the CFML engine's configuration: its time zone is this machine's. */
public final class Config {

	public TimeZone getTimeZone() {
		return TimeZone.getDefault();
	}
}
