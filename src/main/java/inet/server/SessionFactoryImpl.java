/*
 * Manages client sessions on a CORBA server. It builds one admin session for its own database
 * calls, then authenticates users by token, LDAP or password and registers a new session servant
 * for each successful login. Token login takes two calls: preConnect stores a 64-byte random per
 * user and returns it encrypted with that user's public key, and connect accepts it once as the
 * password. Sessions live in a synchronized list that connect, doDisconnect and the sanitary
 * thread change while holding the factory's monitor. Two threads started by the constructor drop
 * idle or off-schedule sessions and periodically record the user ids of live sessions.
 */
package inet.server;

import inet.common.struct.EventDef;
import inet.common.util.ActiveDirectory;
import inet.common.util.Scheduler;
import inet.common.util.Toolkit;
import inet.idl.DBServerException;
import inet.idl.ISession;
import inet.idl.ISessionFactoryOperations;
import inet.idl.ISessionHelper;
import inet.idl.ISessionPOATie;
import inet.idl.Version;
import inet.idl.VersionHelper;
import inet.idl.VersionPOATie;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;

import org.omg.CORBA.BooleanHolder;

public class SessionFactoryImpl implements ISessionFactoryOperations {
	private static final Logger				log				= Logger.getLogger(SessionFactoryImpl.class.getPackage().getName());

	/**
	 * Session built with null user, description, scheduler and addresses. The factory routes its
	 * own property, key, login and event calls through it, and connect hands it out when the
	 * user's schedule does not allow work now.
	 */
	protected SessionEntry					adminSession;

	protected VersionImpl					versionImpl;
	protected Version						version;

	protected List<SessionEntry>			sessions;
	/**
	 * Pending random per user name, put by preConnect and taken by connect in token mode; a second
	 * preConnect for the same user replaces the first value.
	 */
	protected Map<String, byte[]>			randoms;

	protected SanitaryThread				sanitaryThread;
	protected LogLoggedInUsersThread		logLoggedInUsersThread;

	/**
	 * Pause in milliseconds between version-check attempts in getVersion.
	 */
	private static final long				DB_TIMEOUT		= 1000;
	/**
	 * Counts total tries rather than retries, so checkValidity runs at most three times per
	 * getVersion call.
	 */
	private static final int				DB_ATTEMPT_COUNT	= 3;

	/**
	 * Seconds between calls to updateUsersState in LogLoggedInUsersThread.
	 */
	private static final int				TIME_LOG_LOGGED_IN_USERS	= 30;

	// ============================================================ SessionEntry
	public class SessionEntry {
		public SessionImpl		sessionImpl;
		public ISession			sessionServant;

		//----------------------------------------- sesssion's entry cfg variables
		public Date loginTime		= Calendar.getInstance().getTime();

		//================================================== SessionEntry.getPublicKey
		public PublicKey getPublicKey(String user) {
			return null;
		}
	}// class SessionEntry
	// ======================================================= SessionEntry[END]
	//================================================ SessionFactoryImpl.constructor
	public SessionFactoryImpl() throws ServerException {
		// The session list and random map are created before either thread starts, since both
		// threads read the list.
		try {
			log.config("Tworzenie menadżera sesji.");

			adminSession = new SessionEntry();
			adminSession.sessionImpl	= new SessionImpl(null, null, null, null);
			ISessionPOATie sessionPOATie	= new ISessionPOATie(adminSession.sessionImpl);
			org.omg.CORBA.Object sessionRef			= ServerApp.rootpoa.servant_to_reference(sessionPOATie);
			adminSession.sessionServant	= ISessionHelper.narrow(sessionRef);

			initializeVersion();

			sessions = Collections.synchronizedList(new ArrayList<SessionEntry>());
			randoms	 = Collections.synchronizedMap(new HashMap<String, byte[]>());

			//------------------------------------ sanitary-thread init (5 minuts)
			sanitaryThread = new SanitaryThread(5*60*1000);
			// Allowed idle time is 5*60*1000 = 300000 ms; a session whose last notify time is
			// older than that gets disconnected.
			sanitaryThread.start();

			// ---------------------------- information thread about logged in users
			logLoggedInUsersThread = new LogLoggedInUsersThread(this, "klucz");
			logLoggedInUsersThread.start();


			// The start event is recorded through the admin session once both threads are running.
			adminSession.sessionImpl.insertEvent(EventDef.SERVER_START, null);
		} catch (ServerException se) {
			// ServerException passes through unchanged; anything else is wrapped with a
			// session-handling message.
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd obsługi sesji");
		}
	}// SessionFactoryImpl.constructor
	//=================================== SessionFactoryImpl.constructor[END]

	private void initializeVersion() throws Exception {
		// The servant is registered with the root POA so getVersion can return a narrowed CORBA
		// reference, while versionImpl is kept for local validity checks.
		versionImpl = new VersionImpl(this);
		VersionPOATie versionPOATie = new VersionPOATie(versionImpl);
		org.omg.CORBA.Object versionObj	= ServerApp.rootpoa.servant_to_reference(versionPOATie);
		version	= VersionHelper.narrow(versionObj);
	}

	public boolean isVersionValid() throws DBServerException {
		boolean result = false;
		// A null client version makes any entry for the current database version count as a match.
		versionImpl.checkValidity(null);
		result = versionImpl.isValid();
		return result;
	}

	@Override
	public Version getVersion(String client) throws DBServerException {
		try {
			// attempt counts down from 3 and the log shows DB_ATTEMPT_COUNT - attempt as the try
			// number. Example: fail, fail, succeed logs tries 1 and 2 and sleeps twice for 1000
			// ms; a third failure leaves attempt at 0 and rethrows to the outer catch.
			int attempt = DB_ATTEMPT_COUNT;
			boolean ok = false;
			do {
				try {
					attempt--;
	
					versionImpl.checkValidity(client);
					ok = true;
				} catch(Exception e) {
					// The message is added in parentheses only when it differs from toString, so
					// the log line does not repeat the same text.
					String exceptionInfo = e.toString() + ((e.getMessage()!=null && !e.getMessage().equals(e.toString())) ? "(" + e.getMessage() + ")" : "");
					log.config("Błąd przy próbie (nr: " + (DB_ATTEMPT_COUNT - attempt) + ") sprawdzenia wersji bezy danych: " + exceptionInfo);
					if (attempt==0) throw e;

					Thread.sleep(DB_TIMEOUT);
				}
			} while (!ok);
			// The reference is returned even when no version entry matched; the outcome is kept
			// only in versionImpl's valid flag.
			return version;
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas próby sprawdzenia wersji systemu");
		}
	}

	//==================================================== SessionFactoryImpl.preConnect
	@Override
	public synchronized byte[] preConnect(String user) throws DBServerException {
		try {
			log.finest("preConnect(user=" + user + ")");

			// The method is synchronized together with connect, so storing a random and consuming
			// it cannot interleave on this factory.
			byte[] random = getRandom();
			PublicKey publicKey = adminSession.sessionImpl.getPublicKey(user);

			byte[] result = null;
			// Without a public key the client gets an empty array and nothing is stored, so a
			// later token connect for that user finds no entry in randoms and fails.
			if (publicKey != null) {
				result = encrypt(random, publicKey);
				// The plain random is kept; the client has to decrypt the returned bytes and send
				// them back as the password to connect.
				randoms.put(user, random);
			} else
				result = new byte[0];

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e);
		}
	}//--------------------------------------------- SessionFactoryImpl.preConnect


	//================================================== SessionFactoryImpl.encrypt
	private byte[] encrypt(byte[] data, PublicKey publicKey) throws GeneralSecurityException, IOException {
		log.finest("encrypt(data.length=" + data.length + ", publicKey=" + publicKey + ")");

		byte[] result = null;
		Cipher cipher = null;
		// PKCS#1 v1.5 padding takes at most the key size in bytes minus 11, so the 64-byte random
		// needs a key of at least 75 bytes, or 600 bits.
		if (data!=null && publicKey!=null) cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		// When data or key is null no cipher is made and the method returns null.
		if (cipher!=null) {
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			result = cipher.doFinal(data);
		}

		log.finest("encrypt()->" + Arrays.toString(result));
		return result;
	}//------------------------------------------------- SessionFactoryImpl.encrypt

	//====================================================== SessionFactoryImpl.connect
	@Override
	public synchronized ISession connect(int sessionToDisconnectId, String user, byte[] password, String[] ipAddrs, boolean forcePassword, BooleanHolder needChangePassword) throws DBServerException {
		try {
			log.finest("connect(user=" + user + ", password=******, ipAddrs=" + Arrays.toString(ipAddrs) + ")");
			log.config("Łączenie do serwera...");

			// Token mode is used unless the property equals "password", and forcePassword turns it
			// off. Example: a value of "token" with forcePassword false gives token mode.
			boolean tokenMode = !getProperty("inet.login.type").equals("password");
			if (forcePassword) tokenMode = false;

			// These buffers receive the schedule text and description from getUserData or
			// chceckLogin; the LDAP branch leaves them empty, so the Scheduler is built from an
			// empty string there.
			StringBuffer scheduleBuffer		= new StringBuffer();
			StringBuffer descriptionBuffer	= new StringBuffer();

			boolean connected = false;
			if (tokenMode) {
				log.info("Połączenie z użyciem tokenu");
				// The random is removed whether or not it matched, so each preConnect allows a
				// single attempt, compared byte for byte with the password.
				if (randoms.containsKey(user)) {
					byte[] data = randoms.get(user);
					if (Arrays.equals(data, password))
						connected = adminSession.sessionImpl.getUserData(user, scheduleBuffer, descriptionBuffer);
					randoms.remove(user);
				}
			} else {
				boolean ldap_auth = Toolkit.getBoolean(getProperty("inet.ldap"), false);
				if (ldap_auth) {
					log.info("Połączenie do LDAP/Active Directory");
					String host = ServerApp.configuration.getProperty("inet.server.ldap-host");
					String domain = ServerApp.configuration.getProperty("inet.server.ldap-domain");
					ActiveDirectory ad = new ActiveDirectory(domain, host);
					// The password bytes are decoded with the platform default charset, and any
					// non-empty attribute map counts as success.
					Map<String, Object> dict = ad.authenticate(user, new String(password));
					if (dict!=null && dict.size()>0) {
						connected = true;
						log.config("Dane użytkownika z LDAP: ".concat(String.valueOf(dict)));
					} else {
						connected = false;
					}
				} else {
					log.info("Połączenie z użyciem hasła");
					// needChangePassword is handed to the check so it can report that the password
					// must be changed.
					connected = adminSession.sessionImpl.chceckLogin(user, password, scheduleBuffer, descriptionBuffer, needChangePassword);
				}
			}

			if (!connected) {
				// A failed login clears needChangePassword and throws code 1, which the first
				// catch below rethrows unchanged.
				needChangePassword.value = false;
				throw ServerException.toDBServerException("Błąd logowania", "Logowanie użytkownika '" + user + "' do serwera zakończyło się niepowiodzeniem!", 1);
			}

			Scheduler scheduler = new Scheduler(scheduleBuffer.toString());
			// Outside the user's schedule the call still succeeds but returns the admin session's
			// servant and adds no entry.
			if (scheduler.isValidNow()) {
				SessionEntry sessionEntry = new SessionEntry();
				sessionEntry.sessionImpl = new SessionImpl(user, descriptionBuffer.toString(), scheduler, ipAddrs);

				ISessionPOATie sessionPOATie = new ISessionPOATie(sessionEntry.sessionImpl);
				org.omg.CORBA.Object sessionRef = ServerApp.rootpoa.servant_to_reference(sessionPOATie);
				sessionEntry.sessionServant = ISessionHelper.narrow(sessionRef);
				sessions.add(sessionEntry);
				// An id of 0 means no earlier session to close; the nested synchronized disconnect
				// does not block because Java monitors are reentrant.
				if (sessionToDisconnectId!=0) {
					log.config("Wylogowanie poprzedniej sessji [id=" + sessionToDisconnectId + "]");
					disconnect(sessionToDisconnectId);
				}
				log.log(Level.INFO, "Połączenie [id=" + sessionEntry.sessionImpl.getId() + "]");
				return sessionEntry.sessionServant;
			} else
				return adminSession.sessionServant;
		} catch (DBServerException dbse) {
			// DBServerException passes through untouched so the login failure keeps its title and
			// code.
			throw dbse;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e);
		}
	}//------------------------------------------------ SessionFactoryImpl.connect


	//================================================= SessionFactoryImpl.changePassword
	@Override
	public boolean changePassword(String userName, byte[] oldPassword, byte[] newPassword) throws DBServerException {
		try {
			// Password changes go through the admin session, so no user session is needed and the
			// call is not synchronized.
			boolean result = adminSession.sessionImpl.changePassword(userName, oldPassword, newPassword);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e);
		}
	}//---------------------------------------------- SessionFactoryImpl.changePassword


	//======================================================= SessionFactory.disconnect
	private synchronized void doDisconnect(int id) throws ServerException {
		try {
			log.info("Rozłączenie [id=" + id + "]");
			// Holding the factory monitor keeps the index from lookForId valid until remove,
			// because connect and the sanitary thread change the list under the same monitor.
			int index = lookForId(id);
			if (index == -1) throw new ServerException(null, "Brak sesji z identyfikatorem id=" + id + ".");
			SessionEntry sessionEntry	= getSessionEntry(index, false);
			// The session's own disconnect runs before removal; if it throws, the entry stays in
			// the list.
			sessionEntry.sessionImpl.disconnect();
			sessions.remove(index);
			log.fine("Sesja rozłączona");
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd sesji");
		}
	}

	@Override
	public void disconnect(int id) throws DBServerException {
		try {
			doDisconnect(id);
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e);
		}
	}//---------------------------------------------- SessionFactoryImpl.disconnect


	//================================================= SessionFactoryImpl.getProperty
	@Override
	public String getProperty(String key) throws DBServerException {
		try	{
			return adminSession.sessionImpl.getProperty(key);
		} catch(DBServerException dbse) {
			throw dbse;
		} catch(Exception e) {
			throw ServerException.toDBServerException(e);
		}
	}//---------------------------------------------- SessionFactoryImpl.getProperty

	// -- private --
	//============================================== SessionFactoryImpl.lookForId
	private int lookForId(int id) throws ServerException {
		// Linear scan by session id, returning the list index or -1 when nothing matches.
		for (int i=0; i<sessions.size(); i++) {
			SessionEntry sessionEntry = sessions.get(i);
			if (sessionEntry.sessionImpl.getSessionId() == id) return i;
		}
		return -1;
	}//----------------------------------------- SessionFactoryImpl.lookForId


	//====================================================== SessionFactory.getRandom
	private byte[] getRandom() throws ServerException {
		try {
			// Each call creates a new SHA1PRNG instance and fills 64 bytes.
			byte[] result = new byte[64];

			SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
			secureRandom.nextBytes(result);

			return result;
		} catch (NoSuchAlgorithmException nsae) {
			throw new ServerException(nsae, "Brak odpowiedniego algorytmu");
		}
	}//---------------------------------------------- SessionFactory.getRandom


	//================================== SessionFactory.getAdminSession
	public SessionImpl getAdminSession() {
		return adminSession.sessionImpl;
	}

	public int getSessionsCount() {
		return sessions.size();
	}

	//=========================================== SessionFactory.SanitaryThread
	protected class SanitaryThread extends Thread {

		/**
		 * Idle limit in milliseconds, compared against the session's last notify time.
		 */
		private long allowedTime;

		//=========================================== SanitaryThread.constructor
		public SanitaryThread(long allowedTime) {
			super("SanitaryThread");
			this.allowedTime = allowedTime;
			log.fine("Tworzenie wątku czyszczącego");
		}//--------------------------------------- SanitaryThread.constructor

		//=============================================== SanitaryThread.run
		@Override
		public void run() {
			log.fine("Start wątku czyszczącego");

			// i is a cursor that checks one session per one-second tick and wraps to 0 past the
			// end. Example: with 3 sessions the ticks check 0, 1, 2, then spend one tick on the
			// reset, so each session is checked every 4 seconds.
			int i = 0;
			while (true) {
				try {
					sleep(1000);
				} catch (InterruptedException ie) {return;}
				synchronized (SessionFactoryImpl.this) {
					if (i >= sessions.size()) {
						i = 0;
						continue;
					}

					SessionEntry sessionEntry	= sessions.get(i);
					long curentTime				= Calendar.getInstance().getTimeInMillis();
					SessionImpl sessionImpl		= sessionEntry.sessionImpl;

					//------------------------------------------- sesja wygasła czas
					if (curentTime - sessionImpl.getLastNotifyTime() > allowedTime	|| !sessionImpl.isScheduleValidNow()) {
						try {
							int sesssionId = sessionEntry.sessionImpl.getSessionId();
							if (!sessionImpl.isScheduleValidNow())
								log.config("Wątek czyszczący rozłancza sesję [id=" + sesssionId + "]. Przekroczenie czasu pracy.");
							else
								log.config("Wątek czyszczący rozłancza sesję [id=" + sesssionId + "]. Zbyt długa nieaktywność klienata");
							doDisconnect(sesssionId);
						} catch (ServerException se) {
							// Failures are only printed, and the loop continues.
							se.printStackTrace();
						}
					}
					// After a removal the next entry shifts into slot i and is checked on the
					// following pass.
					i++;
				}//synch
			}//while
		}//--------------------------------------------------------- SanitaryThread.run
	}//SanitaryThread--------------------------------------- SessionFactory.SanitaryThread


	//================================================== LogLoggedInUsersThread
	protected static class LogLoggedInUsersThread extends Thread {

		/**
		 * The class is static, so it gets the factory through this field instead of an outer
		 * instance.
		 */
		private SessionFactoryImpl	sessionFactoryImpl;
		private String				serverKey;

		//--------------------------------------------- LogLoggedInUsersThread.constructor
		public LogLoggedInUsersThread(SessionFactoryImpl sessionFactoryImpl, String serverKey) {
			this.sessionFactoryImpl = sessionFactoryImpl;
			this.serverKey = serverKey;
		}

		//--------------------------------------------------- LogLoggedInUsersThread.run
		@Override
		public void run() {

			try {
				while (true) {
					try {
						// Update failures are logged and the loop keeps going; only an interrupt
						// stops it.
						sessionFactoryImpl.updateUsersState(serverKey);
					} catch (ServerException se) {
						log.log(Level.CONFIG, "Błąd aktualizacji listy zalogowanych użytkowników", se);
						if (se.getCauser()!=null) log.log(Level.CONFIG, "spowodowany przez", se.getCauser());
					}

					// 30 * 1000 = 30000 ms between updates.
					Thread.sleep(TIME_LOG_LOGGED_IN_USERS*1000);
				}
			} catch (InterruptedException ie) {
				log.log(Level.CONFIG, "Wątek aktualizacji zalogowanych użytkowników został przerwany");
			}

		}//------------------------------------------------- LogLoggedInUsersThread.run

	}

	/**
	 * Packs ":"+userId for each session into strings of at most 255 characters and starts a new
	 * string when the next id would overflow. Example: 100 ids written as ":1234" (5 characters)
	 * give 51 per string, so two strings holding 51 and 49 ids.
	 */
	public void updateUsersState(String serverKey) throws ServerException {
		// jako wartości przechowywane są stringi userId oddzielone dwukropkami
		List<String>	list = new ArrayList<String>();
		StringBuilder	s = new StringBuilder();
		for (int i=0; i<sessions.size(); i++) {
			String tmp = ":"+sessions.get(i).sessionImpl.getUserId();
			if (s.length()+tmp.length() <= 255)
				s.append(tmp);
			else {
				list.add(s.toString());
				s.delete(0, s.length());
				s.append(tmp);
			}
		}
		// The last partial string is added only when non-empty, so with no sessions an empty list
		// is passed on.
		if (s.length()>0) list.add(s.toString());

		adminSession.sessionImpl.insertOrUpdateLoginEvent(serverKey, list);
	}

	//================================================== getSessionEntry
	public SessionEntry getSessionEntry(int i, boolean byId) throws ServerException {

		try {
			SessionEntry result = null;
			// With byId the argument is a session id looked up first; otherwise it is a list
			// index. Example: byId true with no session id 7 gives index -1 and returns null.
			if(byId) i=lookForId(i);
			if (i>=0 && i<sessions.size()) result = sessions.get(i);

			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e);
		}

	}//---------------------------------------------- getSessionEntry
	//================================================== [END] getSessionEntry
}// -- SessionFactoryImp --
