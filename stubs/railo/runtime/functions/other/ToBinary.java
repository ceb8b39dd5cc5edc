package railo.runtime.functions.other;

import java.util.Base64;

import railo.runtime.PageContext;
import railo.runtime.op.Caster;

/** Stands in for the CFML engine's ToBinary function: base64 text to bytes. */
public final class ToBinary {

	public static byte[] call(PageContext pc, Object base64) {
		return Base64.getMimeDecoder().decode(Caster.toString(base64));
	}
}
