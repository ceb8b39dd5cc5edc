package railo.runtime;

/** Stands in for the CFML engine's page source: the template a page was compiled from. */
public final class PageSource {

	private final String displayPath;

	public PageSource(String displayPath) {
		this.displayPath = displayPath;
	}

	public String getDisplayPath() {
		return displayPath;
	}
}
