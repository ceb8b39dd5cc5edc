package railo.runtime.tag;

/** Stands in for the CFML engine's setting tag. */
public final class Setting extends BaseTag {

	public void setShowdebugoutput(boolean showDebugOutput) {
		pageContext.showDebugOutput = showDebugOutput;
	}
}
