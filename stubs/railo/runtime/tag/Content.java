package railo.runtime.tag;

/** Stands in for the CFML engine's content tag: reset, Content-Type and a binary body. */
public final class Content extends BaseTag {

	private boolean reset;
	private String type;
	private Object variable;

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVariable(Object variable) {
		this.variable = variable;
	}

	@Override
	public int doStartTag() throws Exception {
		if (reset) pageContext.clear();
		if (type != null) pageContext.setHeader("Content-Type", type);
		if (variable != null) pageContext.writeBinary((byte[]) variable);
		return super.doStartTag();
	}
}
