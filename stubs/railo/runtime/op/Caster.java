package railo.runtime.op;

import java.util.Date;
import java.util.TimeZone;

/** Stands in for the CFML engine's type casts. */
public final class Caster {

	/** Days between the CFML date number's zero, 1899-12-30, and 1970-01-01. */
	static final double EPOCH_DAYS = 25569;
	static final double DAY_MILLIS = 86400000;

	public static String toString(Object value) {
		return String.valueOf(value);
	}

	public static boolean toBooleanValue(double value) {
		return value != 0;
	}

	/** A date number counts days in UTC here, so the time zone changes nothing. */
	public static Date toDate(Object value, TimeZone timeZone) {
		if (value instanceof Date) return (Date) value;
		return new Date(Math.round((((Number) value).doubleValue() - EPOCH_DAYS) * DAY_MILLIS));
	}
}
