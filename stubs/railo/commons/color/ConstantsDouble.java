package railo.commons.color;

/** Stands in for the CFML engine's shared number constants. */
public final class ConstantsDouble {

	public static final Double _100 = 100d;
}
