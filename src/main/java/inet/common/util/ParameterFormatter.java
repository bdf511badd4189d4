package inet.common.util;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formatter sterowany wzorcem: %M komunikat, %d data i czas, %0 czas, %i id wątku, %l poziom,
 * %c nazwa loggera, %t opis wyjątku, %T stos wyjątku, %% znak '%'. Wzorzec throwFormat jest
 * używany dla wpisów z wyjątkiem.
 */
public class ParameterFormatter extends Formatter {
	private final String baseFormat;
	private final String throwFormat;

	public ParameterFormatter(String baseFormat, String throwFormat) {
		this.baseFormat = baseFormat != null ? baseFormat : "%M\n";
		// The default throw format is the base format followed by the stack trace.
		this.throwFormat = throwFormat != null ? throwFormat : this.baseFormat + "%T\n";
	}

	@Override
	public String format(LogRecord r) {
		String pattern = r.getThrown() != null ? throwFormat : baseFormat;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			// A '%' at the very end of the pattern is copied as is.
			if (c != '%' || i + 1 == pattern.length()) {
				sb.append(c);
				continue;
			}
			char p = pattern.charAt(++i);
			switch (p) {
			case 'M': sb.append(formatMessage(r)); break;
			// Date and time use the default time zone.
			case 'd': sb.append(Toolkit.formatDate(r.getMillis(), "yyyy-MM-dd HH:mm:ss.SSS")); break;
			case '0': sb.append(Toolkit.formatDate(r.getMillis(), "HH:mm:ss")); break;
			case 'i': sb.append(r.getLongThreadID()); break;
			case 'l': sb.append(r.getLevel().getName()); break;
			case 'c': sb.append(r.getLoggerName()); break;
			case 't': sb.append(r.getThrown()); break;
			case 'T': sb.append(Toolkit.stackToString(r.getThrown())); break;
			case '%': sb.append('%'); break;
			// Unknown codes are kept verbatim: "%x" stays "%x".
			default: sb.append(c).append(p);
			}
		}
		return sb.toString();
	}
}
