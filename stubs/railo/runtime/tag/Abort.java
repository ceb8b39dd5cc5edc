package railo.runtime.tag;

import javax.servlet.jsp.tagext.Tag;

/** Stands in for the CFML engine's abort tag: its end stops the page. */
public final class Abort extends BaseTag {

	@Override
	public int doEndTag() {
		return Tag.SKIP_PAGE;
	}
}
