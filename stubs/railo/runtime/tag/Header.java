package railo.runtime.tag;

/** Stands in for the CFML engine's header tag: a response header, or the response status. */
public final class Header extends BaseTag {

	private String name, value, statusText;
	private double statusCode;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setStatuscode(double statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatustext(String statusText) {
		this.statusText = statusText;
	}

	@Override
	public int doStartTag() throws Exception {
		if (name != null) pageContext.setHeader(name, value);
		else pageContext.setStatus((int) statusCode, statusText);
		return super.doStartTag();
	}
}
