package railo.runtime;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.jsp.tagext.Tag;

import railo.runtime.config.Config;
import railo.runtime.tag.BaseTag;
import railo.runtime.tag.SaveContent;
import railo.runtime.type.Collection;
import railo.runtime.type.KeyImpl;

/** Stands in for the CFML engine's page context: one request to one page, and its response. */
public final class PageContext {

	private final Page page;
	private final PageSource requested;
	private final Collection variables = new Collection(null);
	private final Collection cgi = new Collection("");
	private final Config config = new Config();
	private final ByteArrayOutputStream response = new ByteArrayOutputStream();
	private final Deque<StringBuilder> bodies = new ArrayDeque<>();
	private final Map<String, String> headers = new LinkedHashMap<>();
	private int status = 200;
	private String statusText;

	// What the application and setting tags were given.
	public String applicationName;
	public boolean sessionManagement, clientManagement, showDebugOutput = true;
	public Duration applicationTimeout;

	/** requested is the template the request asked for; it differs from the page's own when the page is included. */
	public PageContext(Page page, PageSource requested, Map<String, String> requestHeaders) {
		this.page = page;
		this.requested = requested;
		requestHeaders.forEach((name, value) ->
				cgi.set(KeyImpl.intern("HTTP_" + name.toUpperCase(Locale.ROOT).replace('-', '_')), value));
	}

	public Page getPage() {
		return page;
	}

	public PageSource getRequestedPageSource() {
		return requested;
	}

	public Config getConfig() {
		return config;
	}

	/** The page's variables. */
	public Collection us() {
		return variables;
	}

	/** The CGI scope: a field that the request doesn't have reads as an empty string. */
	public Collection cgiScope() {
		return cgi;
	}

	/** Tags aren't pooled here: each use makes a new one, and reuse lets it go. */
	public BaseTag use(String tagClassName) throws ReflectiveOperationException {
		BaseTag tag = (BaseTag) Class.forName(tagClassName).getConstructor().newInstance();
		tag.setPageContext(this);
		return tag;
	}

	public void reuse(BaseTag tag) {
	}

	/** Output goes into a new body for the tag until popBody, unless the tag includes its body as it is. */
	public void initBody(SaveContent tag, int bodyState) {
		if (bodyState == Tag.EVAL_BODY_INCLUDE) return;
		StringBuilder body = new StringBuilder();
		tag.setBodyContent(body);
		bodies.push(body);
	}

	public void popBody() {
		bodies.pop();
	}

	public void write(String text) {
		if (bodies.isEmpty()) response.writeBytes(text.getBytes(StandardCharsets.UTF_8));
		else bodies.peek().append(text);
	}

	/** cfoutput blocks only matter under enablecfoutputonly, which nothing here turns on. */
	public void outputStart() {
	}

	public void outputEnd() {
	}

	public void writeBinary(byte[] bytes) {
		response.writeBytes(bytes);
	}

	/** Drops everything output so far. */
	public void clear() {
		response.reset();
	}

	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	public void setStatus(int status, String statusText) {
		this.status = status;
		this.statusText = statusText;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusText() {
		return statusText;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public byte[] getBody() {
		return response.toByteArray();
	}
}
