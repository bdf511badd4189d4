package inet.common.geom;

/** Prostokąt komórki zapytania; flagi oznaczają boki wspólne z sąsiednią komórką. */
public class RectExt2D {
	/**
	 * Distinct bits, so sides combine with OR: flagS | flagE is 9.
	 */
	public static final int flagS = 1;
	public static final int flagN = 2;
	public static final int flagW = 4;
	public static final int flagE = 8;
}
