package railo.runtime.exp;

/** Stands in for the CFML engine's abort: it ends the whole request, and the host catches it. */
public final class Abort extends RuntimeException {

	private Abort() {
		super("request aborted", null, false, false);
	}

	/** Every scope ends the whole request here, as no page of this stand-in includes another. */
	public static Abort newInstance(int scope) {
		return new Abort();
	}
}
