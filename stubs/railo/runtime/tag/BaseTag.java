package railo.runtime.tag;

import javax.servlet.jsp.tagext.Tag;

import railo.runtime.PageContext;

/** Stands in for the CFML engine's tag base: a tag skips its body and lets the page go on. */
public abstract class BaseTag {

	protected PageContext pageContext;

	public void setPageContext(PageContext pageContext) {
		this.pageContext = pageContext;
	}

	public void hasBody(boolean hasBody) {
	}

	public int doStartTag() throws Exception {
		return Tag.SKIP_BODY;
	}

	public int doEndTag() throws Exception {
		return Tag.EVAL_PAGE;
	}
}
