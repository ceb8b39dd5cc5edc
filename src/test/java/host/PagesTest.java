/*
 * Each row names a compiled image page, the base64 of the bytes it must send and its quoted ETag.
 * Each test builds one request with Start.request and writes text before the page runs. It then
 * runs the page with Start.run and checks the status, headers and body the page context collected.
 * A direct request must get the image with caching headers, and a matching If-None-Match must get
 * a bodiless 304. An included page must give only text.
 */
package host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

import railo.runtime.PageContext;

/** Runs each page for one request the way the start does. */
@RunWith(Parameterized.class)
public class PagesTest {

	@Parameters(name = "{0}")
	public static Object[][] pages() {
		return new Object[][] {
			{ "admin.resources.img.arrow_active_gif_cfm868$cf",
				"R0lGODlhBAAHAIABAGZmZgAAACH5BAEAAAEALAAAAAAEAAcAAAIIRA4WaeyrVCgAOw==", "'C5C16A98964B0A950D6487A85A1BD64D'" },
			{ "admin.resources.img.arrow_down_active_gif_cfm1593$cf",
				"R0lGODlhBwAEAIABAAAAAP///yH5BAEAAAEALAAAAAAHAAQAAAIIhA+BGWoNWSgAOw==", "'174A34472BFA21C1FDE981F63751B9B1'" } };
	}

	@Parameter(0)
	public String className;
	@Parameter(1)
	public String base64;
	@Parameter(2)
	public String etag;

	/**
	 * The text written first lands in the response, so a page that sends the image must reset
	 * earlier output or the body check fails.
	 */
	private PageContext run(String includer, Map<String, String> headers) throws Throwable {
		PageContext pc = Start.request(className, includer, headers);
		pc.write("written before the page");
		Start.run(pc);
		return pc;
	}

	private void assertImage(PageContext pc) {
		assertEquals(200, pc.getStatus());
		assertArrayEquals(Base64.getDecoder().decode(base64), pc.getBody());
		// A GIF starts with the GIF89a signature, so this also checks that the body's bytes are a
		// GIF.
		assertTrue(new String(pc.getBody(), StandardCharsets.ISO_8859_1).startsWith("GIF89a"));
	}

	@Test
	public void directRequestSendsTheImageWithCacheHeaders() throws Throwable {
		PageContext pc = run(null, Map.of());
		assertImage(pc);
		Map<String, String> headers = pc.getHeaders();
		assertEquals("image/gif", headers.get("Content-Type"));
		assertEquals("max-age=8640000", headers.get("Cache-Control"));
		assertEquals(etag, headers.get("ETag"));
		// Expires must be 100 days, or 100 * 86400000 ms, after now, with up to 60000 ms either
		// way.
		long expires = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(headers.get("Expires")).getTime();
		assertEquals(System.currentTimeMillis() + 100 * 86400000L, expires, 60000);
	}

	@Test
	public void matchingIfNoneMatchGivesNotModifiedAndOthersTheImage() throws Throwable {
		// CFML compares strings case-insensitively, so a lower-cased ETag still matches.
		PageContext pc = run(null, Map.of("If-None-Match", etag.toLowerCase(Locale.ROOT)));
		assertEquals(304, pc.getStatus());
		assertEquals("Not Modified", pc.getStatusText());
		assertEquals("image/gif", pc.getHeaders().get("Content-Type"));
		assertEquals(etag, pc.getHeaders().get("ETag"));
		assertEquals(0, pc.getBody().length);

		// An ETag that doesn't match, or an empty header, must still get the full image.
		assertImage(run(null, Map.of("If-None-Match", "'0'")));
		assertImage(run(null, Map.of("If-None-Match", "")));
	}

	@Test
	public void includedPageOutputsOnlyTheBase64Text() throws Throwable {
		// An includer makes the requested template differ from the page's own.
		PageContext pc = run("admin/index.cfm", Map.of());
		assertEquals("content:image/image/gif;base64," + base64, new String(pc.getBody(), StandardCharsets.UTF_8));
	}
}
