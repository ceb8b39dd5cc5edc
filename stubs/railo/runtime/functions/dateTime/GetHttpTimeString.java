package railo.runtime.functions.dateTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import railo.runtime.PageContext;

/** Stands in for the CFML engine's GetHttpTimeString function: an HTTP date in GMT. */
public final class GetHttpTimeString {

	public static String call(PageContext pc, Date date) {
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(date);
	}
}
