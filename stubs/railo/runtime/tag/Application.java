/*
 * Setters only copy each value onto the page context.
 */
package railo.runtime.tag;

import java.time.Duration;

/** Stands in for the CFML engine's application tag. */
public final class Application extends BaseTag {

	public void setName(String name) {
		pageContext.applicationName = name;
	}

	public void setSessionmanagement(boolean sessionManagement) {
		pageContext.sessionManagement = sessionManagement;
	}

	public void setClientmanagement(boolean clientManagement) {
		pageContext.clientManagement = clientManagement;
	}

	public void setApplicationtimeout(Duration applicationTimeout) {
		pageContext.applicationTimeout = applicationTimeout;
	}
}
