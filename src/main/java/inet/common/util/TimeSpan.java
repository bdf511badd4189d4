/*
 * Immutable duration formatted with a day count and the hours wrapped into a day.
 */
package inet.common.util;

/** Odcinek czasu, wypisywany jako "[<d>d ]HH:mm:ss". */
public class TimeSpan {
	private final long millis;

	public TimeSpan(long millis) {
		this.millis = millis;
	}

	@Override
	public String toString() {
		long s = millis / 1000;
		long days = s / 86400;
		// For 90061000 ms this gives 90061 s, which is 1 day and "01:01:01", printed as "1d
		// 01:01:01"; milliseconds are dropped.
		String time = String.format("%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
		return days > 0 ? days + "d " + time : time;
	}
}
