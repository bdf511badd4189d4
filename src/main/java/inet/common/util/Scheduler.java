package inet.common.util;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Harmonogram czasu pracy użytkownika (UserTbl.c_schedule). Wpisy rozdzielone ';' lub nową linią,
 * każdy w postaci "[DNI] [HH:MM-HH:MM]", gdzie DNI to '*' albo lista dni i zakresów dni
 * (1=poniedziałek ... 7=niedziela), np. "1-5 08:00-16:00; 6 09:00-13:00". Brak dni oznacza każdy
 * dzień, brak godzin cały dzień, zakres godzin z końcem przed początkiem przechodzi przez północ.
 * Pusty harmonogram zezwala na pracę zawsze.
 */
public class Scheduler {
	/** Wpisy: {maska dni, początek w minutach, koniec w minutach}. */
	private final List<int[]> entries = new ArrayList<int[]>();

	public Scheduler(String schedule) {
		if (schedule == null)
			return;
		for (String entry : schedule.split("[;\\n]")) {
			entry = entry.trim();
			if (entry.isEmpty())
				continue;
			// Defaults: all seven days (bits 0..6) and the whole day, 0 to 1440 minutes.
			int days = 0x7F, from = 0, to = 24 * 60;
			for (String part : entry.split("\\s+")) {
				// Parts may come in any order; a later part of the same kind overrides an earlier
				// one.
				if (part.indexOf(':') >= 0) {
					String[] t = part.split("-");
					if (t.length != 2)
						throw new IllegalArgumentException("Błędny zakres godzin w harmonogramie: " + part);
					from = minutes(t[0]);
					to = minutes(t[1]);
				} else if (!part.equals("*")) {
					// Day 1 sets bit 0, so "1-5" gives mask 0x1F.
					days = 0;
					for (String range : part.split(",")) {
						String[] d = range.split("-");
						for (int i = day(d[0]), last = day(d[d.length - 1]); i <= last; i++)
							days |= 1 << (i - 1);
					}
				}
			}
			entries.add(new int[] { days, from, to });
		}
	}

	private static int minutes(String hhmm) {
		String[] t = hhmm.trim().split(":");
		int h = Integer.parseInt(t[0]), m = t.length > 1 ? Integer.parseInt(t[1]) : 0;
		// Requires H:MM; 24:00 (1440) is the only value allowed past 23:59.
		if (t.length != 2 || h < 0 || m < 0 || m > 59 || h * 60 + m > 24 * 60)
			throw new IllegalArgumentException("Błędna godzina w harmonogramie: " + hhmm);
		return h * 60 + m;
	}

	private static int day(String d) {
		int result = Integer.parseInt(d.trim());
		if (result < 1 || result > 7)
			throw new IllegalArgumentException("Błędny dzień tygodnia w harmonogramie: " + d);
		return result;
	}

	/** Czy bieżąca chwila mieści się w harmonogramie. */
	public boolean isValidNow() {
		if (entries.isEmpty())
			return true;
		LocalDateTime now = LocalDateTime.now();
		int day = now.getDayOfWeek().getValue();
		int m = now.getHour() * 60 + now.getMinute();
		for (int[] e : entries) {
			// The end is exclusive. With start after end the range wraps past midnight:
			// 22:00-06:00 matches from minute 1320 on or before 360. Equal start and end never
			// match.
			boolean inTime = e[1] <= e[2] ? m >= e[1] && m < e[2] : m >= e[1] || m < e[2];
			if ((e[0] & 1 << (day - 1)) != 0 && inTime)
				return true;
		}
		return false;
	}
}
