package host;

import java.util.LinkedHashMap;
import java.util.Map;

import railo.runtime.Page;
import railo.runtime.PageContext;
import railo.runtime.PageSource;
import railo.runtime.exp.Abort;

/**
 * Does the CFML engine's part as host for one request: runs a page, then writes the status and
 * headers to standard error and the body to standard output.
 * Arguments: the page's class name, -H 'Name: value' per request header, -i TEMPLATE to run the
 * page as included by that requested template.
 */
public final class Start {

	public static void main(String[] args) throws Throwable {
		Map<String, String> headers = new LinkedHashMap<>();
		String includer = null;
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("-i")) includer = args[++i];
			else if (args[i].equals("-H")) {
				String[] header = args[++i].split(":", 2);
				headers.put(header[0].trim(), header[1].trim());
			}
		}
		PageContext pc = request(args[0], includer, headers);
		run(pc);
		System.err.println(pc.getStatus() + (pc.getStatusText() == null ? "" : " " + pc.getStatusText()));
		pc.getHeaders().forEach((name, value) -> System.err.println(name + ": " + value));
		System.out.write(pc.getBody());
		System.out.flush();
	}

	/**
	 * Creates the page with the template it was compiled from (a.b.name_gif_cfm868$cf is
	 * a/b/name.gif.cfm) and a page context for one request to it; includer, when given, is the
	 * requested template.
	 */
	public static PageContext request(String className, String includer, Map<String, String> headers)
			throws ReflectiveOperationException {
		String template = className.replace('.', '/').replaceFirst("_([a-z]+)_cfm\\d*\\$cf$", ".$1.cfm");
		Page page = (Page) Class.forName(className).getConstructor(PageSource.class).newInstance(new PageSource(template));
		return new PageContext(page, includer == null ? page.getPageSource() : new PageSource(includer), headers);
	}

	/** Calls the page; an abort ends the request there. */
	public static void run(PageContext pc) throws Throwable {
		try {
			pc.getPage().call(pc);
		}
		catch (Abort abort) {
		}
	}
}
