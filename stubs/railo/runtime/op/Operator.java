package railo.runtime.op;

import java.util.Date;

/** Stands in for the CFML engine's operators. */
public final class Operator {

	/** 0 when equal; strings compare case-insensitively. */
	public static int compare(Object left, Object right) {
		return Caster.toString(left).compareToIgnoreCase(Caster.toString(right));
	}

	/** A date counts as its number of days, so a date plus a number is that many days later. */
	public static Object plusRef(Object left, Object right) {
		return toDays(left) + toDays(right);
	}

	private static double toDays(Object value) {
		if (value instanceof Date) return ((Date) value).getTime() / Caster.DAY_MILLIS + Caster.EPOCH_DAYS;
		return ((Number) value).doubleValue();
	}
}
