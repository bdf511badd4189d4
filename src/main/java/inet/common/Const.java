package inet.common;

/** Stałe wspólne dla serwera i klienta. */
public final class Const {
	/** Rodzaj lokalizacji KERG (pole KergData.locationKind); 0 oznacza brak. */
	public static final int IKERG_LOCATION_KIND_JPT = 1;
	public static final int IKERG_LOCATION_KIND_GM = 2;
	public static final int IKERG_LOCATION_KIND_EGIB = 3;
	public static final int IKERG_LOCATION_KIND_GRAPH = 4;
	public static final int IKERG_LOCATION_KIND_COORDS_POLY = 5;
	public static final int IKERG_LOCATION_KIND_COORDS_CENTR = 6;

	private Const() {
	}
}
