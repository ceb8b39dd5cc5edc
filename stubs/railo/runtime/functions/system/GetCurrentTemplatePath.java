package railo.runtime.functions.system;

import railo.runtime.PageContext;

/** Stands in for the CFML engine's GetCurrentTemplatePath function: the running page's own template. */
public final class GetCurrentTemplatePath {

	public static String call(PageContext pc) {
		return pc.getPage().getPageSource().getDisplayPath();
	}
}
