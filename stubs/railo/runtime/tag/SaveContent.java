/*
 * The page context buffers the body; doEndTag stores that text in the variable.
 */
package railo.runtime.tag;

import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import railo.runtime.type.KeyImpl;

/** Stands in for the CFML engine's save-content tag: its body's text goes into a variable. */
public final class SaveContent extends BaseTag {

	private String variable;
	private StringBuilder body;

	public void setVariable(String variable) {
		this.variable = variable;
	}

	public void setBodyContent(StringBuilder body) {
		this.body = body;
	}

	@Override
	public int doStartTag() {
		return BodyTag.EVAL_BODY_BUFFERED;
	}

	public int doAfterBody() {
		return Tag.SKIP_BODY;
	}

	public void doCatch(Throwable t) throws Throwable {
		throw t;
	}

	public void doFinally() {
	}

	@Override
	public int doEndTag() {
		pageContext.us().set(KeyImpl.intern(variable), body.toString());
		return Tag.EVAL_PAGE;
	}
}
