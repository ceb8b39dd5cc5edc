package railo.runtime.functions.system;

import railo.runtime.PageContext;

/** Stands in for the CFML engine's GetBaseTemplatePath function: the requested template. */
public final class GetBaseTemplatePath {

	public static String call(PageContext pc) {
		return pc.getRequestedPageSource().getDisplayPath();
	}
}
