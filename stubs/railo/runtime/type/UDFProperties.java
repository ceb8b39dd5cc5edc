package railo.runtime.type;

/** Stands in for the CFML engine's description of a function a page defines; the pages here define none. */
public final class UDFProperties {
}
