package inet.common.struct;

import java.util.Locale;

/** Rodzaje zdarzeń zapisywanych w EventTbl; identyfikator to c_event_def_id, nazwa to c_description. */
public enum EventDef {
	SERVER_START, LOGIN, LOGOUT, SYS_LOGGED_IN_USERS, GET_OWNER, DOCUMENTS, DO_WRG, DATA_RAPORT,
	FREESTYLE_RAPORT, GROUNDCLASS_RAPORT, REAL_STATE_REGISTER;

	public int getId() {
		// Ids follow declaration order from 1; add new constants at the end, or stored ids shift.
		return ordinal() + 1;
	}

	/** Zdarzenie o podanej nazwie (wielkość liter bez znaczenia); nieznana nazwa daje IllegalArgumentException. */
	public static EventDef fromName(String name) {
		// Trims and upper-cases, so " login " gives LOGIN; null throws.
		return valueOf(name.trim().toUpperCase(Locale.ROOT));
	}
}
