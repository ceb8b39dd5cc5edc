package railo.runtime;

import railo.runtime.type.UDFProperties;

/** Stands in for the CFML engine's compiled page: the base class of every page. */
public abstract class Page {

	protected UDFProperties[] udfs;
	private PageSource pageSource;

	public void setPageSource(PageSource pageSource) {
		this.pageSource = pageSource;
	}

	public PageSource getPageSource() {
		return pageSource;
	}

	public abstract int getVersion();

	public abstract long getSourceLastModified();

	public abstract long getCompileTime();

	public abstract void call(PageContext pageContext) throws Throwable;
}
