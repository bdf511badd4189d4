/*
 * Represents one client session on the server and publishes the session's remote objects through
 * CORBA. The constructor runs in a fixed order: it assigns an id, creates per-session folders, and
 * opens a data source from the first configured connection. When a user name is present it also
 * builds the graphics, report and register servants; the iKerg2 and backorder servants are always
 * built. The remaining methods check logins and passwords, read properties, rights and subjects,
 * log events, and report the status of the web services. Some of them use the data source, and
 * disconnect removes the session folders.
 */
package inet.server;

import inet.common.db.DatabaseArrayList;
import inet.common.db.DatabaseException;
import inet.common.struct.EventDef;
import inet.common.util.CommonException;
import inet.common.util.Scheduler;
import inet.common.util.Toolkit;
import inet.eservice.util.GIIntegraWrapper;
import inet.idl.DBServerException;
import inet.idl.IGraphics;
import inet.idl.IGraphicsHelper;
import inet.idl.IGraphicsPOATie;
import inet.idl.IRaport;
import inet.idl.IRaportHelper;
import inet.idl.IRaportPOATie;
import inet.idl.IRegister;
import inet.idl.IRegisterHelper;
import inet.idl.IRegisterPOATie;
import inet.idl.ISessionOperations;
import inet.idl.IntIntItem;
import inet.idl.User;
import inet.idl.backorder.Backorder;
import inet.idl.backorder.BackorderHelper;
import inet.idl.backorder.BackorderPOATie;
import inet.idl.ikerg.IKerg;
import inet.idl.ikerg.IKergHelper;
import inet.idl.ikerg.IKergPOATie;
import inet.server.ikerg2.BackorderImpl;
import inet.server.ikerg2.IKergImpl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.Holder;

import org.omg.CORBA.BooleanHolder;

/**
 * Implementacja obiektów sesyjnych
 */
public class SessionImpl implements ISessionOperations {
    /**
     * Logger
     */
    private static final Logger log = Logger.getLogger(SessionImpl.class.
            getPackage().
            getName());

    /**
     * Class-wide counter shared by every session; each constructor takes its current value as the
     * id and then increments it.
     */
    private static int idGenerator = 0;
    /**
     * Stays -1 until the constructor assigns it; getSessionId rejects any negative value.
     */
    private int id = -1;
    /**
     * Remains 0 for a session created without a user name; getRights and insertEvent treat 0 as an
     * administrative session.
     */
    private int userId = 0;
    private User user = null;
    /**
     * Data logowania
     */
    private long loginTime;
    /**
     * Data ostatniego otrzymania wywołania z aplikacji klienta
     */
    private long lastNotifyTime;
    /**
     * Globalny obiekt pośrednika do bazy danych
     */
    private DataSource dataSource = null;
    /**
     * CORBA reference handed to clients, while graphicsImpl is the local servant behind it. Both
     * stay null in a session without a user name.
     */
    private IGraphics graphics = null;
    private GraphicsImpl graphicsImpl = null;
    private IRaport raport = null;
    /**
     * Local servants are kept next to their remote references so server code can call them
     * directly without going through the ORB.
     */
    private RegisterImpl registerImpl = null;
    private IRegister register = null;
    private IKerg iKerg2 = null;
    private IKergImpl iKerg2Impl = null;
    private Backorder backorder = null;
    private BackorderImpl backorderImpl = null;
    /**
     * Captured once in the constructor from the servant's own check; isFeature returns this cached
     * value and does not test the connection again.
     */
    private boolean iKergConnected = false;
    private boolean backorderConnected = false;
    private Scheduler scheduler = null;
    private GIMapWrapper giMapWrapper = null;
    private GIIntegraWrapper giIntegraWrapper = null;

    /**
     * Ścieżka do folderu, na którym zapisywane pliki graficzne generowane przez
     * serwis graficzny
     */
    private String sessionHTTPServerPath = null;
    /**
     * URL do folderu, na którym zapisywane pliki graficzne generowane przez
     * serwis graficzny
     */
    private String sessionHTTPServerURL = null;
    /**
     * Ścieżka do folderu, na którym zapisywane pliki pliki tymczasowe (dla
     * poszczególnych sesji)
     */
    private String sessionTempPath = null;
    /**
     * Lista adersow IP komputerów, z których połączyła się bieżąca sesja
     */
    private String[] ipAddrs = null;
    /**
     * Identyfikatory tematów do których ma prawa
     */
    private int[] subjects = null;

    /**
     * Konstruowanie (inicjalizacja) obiektów sesyjnych
     *
     * @throws inet.server.ServerException
     */
    public SessionImpl(String userName, String userDescription,
            Scheduler scheduler, String[] ipAddrs) throws ServerException {
        // The order of the steps matters: the id must be set before prepareSessionPaths, because
        // the folder names include it.
        try {
            id = idGenerator++;
            log.fine("Tworzenie obiektu sesji [id=" + id + "]");
            user = new User(userName, userDescription, 0);
            this.scheduler = scheduler;
            this.ipAddrs = ipAddrs;
            loginTime = Calendar.getInstance().getTimeInMillis();
            // Przygotowanie ścieżek dla plików sesyjnych
            prepareSessionPaths();
            // Nawiązanie połączenia z bazą danych
            List<Properties> connections = ServerApp.configuration.
                    getConnections();
            // Only the first configured connection is used; an empty list makes get(0) throw, and
            // the catch below wraps that as a ServerException.
            Properties activeConnnection = connections.get(0);
            String url = (String) activeConnnection.get("url");
            String username = (String) activeConnnection.get("user");
            String password = (String) activeConnnection.get("password");
            String schema = (String) activeConnnection.get("schema");
            try {
                // A failure here is only logged at CONFIG level and construction continues with
                // dataSource still null, so any later step that dereferences it fails instead.
                dataSource = DataSource.geInstance(this, url, username, password, schema);
            } catch (Throwable t) {
                log.log(Level.CONFIG, "Bład tworzenia źrodła danych", t);
            }
            // Tworzenie obiektów do obsługi web service GIS
            giMapWrapper = new GIMapWrapper();
            giIntegraWrapper = new GIIntegraWrapper();
            // Jeżeli zalogowano się do bazy danych
            if (user.name != null) {
                // The database user id has to be read before the flags and before the servants are
                // built, because those steps are keyed by it.
                userId = dataSource.getUserId(user.name);
                user.flags = dataSource.getUserFlags(userId);
                log.fine("Tworzenie obiektu 'graphics'...");
                // The graphics servant is created first because the register servant and the
                // Integra wrapper hand-off both need it.
                graphicsImpl = new GraphicsImpl(this);
                log.finest("graphicsImpl=" + graphicsImpl);
                IGraphicsPOATie graphicsPOATie = new IGraphicsPOATie(graphicsImpl);
                log.finest("graphicsPOATie=" + graphicsPOATie);
                org.omg.CORBA.Object graphicsRef = ServerApp.rootpoa.servant_to_reference(graphicsPOATie);
                log.finest("graphicsRef=" + graphicsRef);
                graphics = IGraphicsHelper.narrow(graphicsRef);
                log.finest("graphics=" + graphics);
                log.fine("Tworzenie obiektu 'raport'...");
                // The report servant receives the HTTP folder path and URL that
                // prepareSessionPaths computed above, so generated files end up in this session's
                // folder.
                RaportImpl raportImpl = new RaportImpl(this, sessionHTTPServerPath, sessionHTTPServerURL);
                IRaportPOATie raportPOATie = new IRaportPOATie(raportImpl);
                org.omg.CORBA.Object raportRef = ServerApp.rootpoa.servant_to_reference(raportPOATie);
                raport = IRaportHelper.narrow(raportRef);
                log.fine("Tworzenie obiektu 'register'...");
                // The register servant combines the graphics and report servants, so it can only
                // be built after both of them.
                registerImpl = new RegisterImpl(this, graphicsImpl, raportImpl);
                // Przekazanie obiektu obsługi web service Integra
                // z obiektu graficznego do obiektu rejestru
                registerImpl.setIntegraWrapper(graphicsImpl.getIntegraWrapper());
                IRegisterPOATie registerPOATie = new IRegisterPOATie(registerImpl);
                org.omg.CORBA.Object registerRef = ServerApp.rootpoa.servant_to_reference(registerPOATie);
                register = IRegisterHelper.narrow(registerRef);
                log.fine("Zakonczenie tworzenie obiektw sieciowych dla sessji");
                // The report is attached to graphics only after all three servants exist, which
                // closes the link between graphics and report.
                graphicsImpl.setRaport(raportImpl);
                devel(registerImpl);
                // The LOGIN event is written only for sessions with a user name, after userId is
                // known, so the event carries the real user id.
                insertEvent(EventDef.LOGIN, null);
            }
            // Zawsze tworzony, nawet jeżeli użytkownik nie jest zalogowany do bazy danych
            log.fine("Tworzenie obiektu 'iKerg2'...");
            // A local variable with the same name as the field is used, so the field must be
            // assigned explicitly on the next line.
            IKergImpl iKerg2Impl = new IKergImpl(this);
            this.iKerg2Impl = iKerg2Impl;
            iKergConnected = iKerg2Impl.isConnected();
            IKergPOATie iKerg2POATie = new IKergPOATie(iKerg2Impl);
            org.omg.CORBA.Object iKerg2Ref = ServerApp.rootpoa.servant_to_reference(iKerg2POATie);
            iKerg2 = IKergHelper.narrow(iKerg2Ref);
            // Zawsze tworzony, nawet jeżeli użytkownik nie jest zalogowany do bazy danych
            log.fine("Tworzenie obiektu 'backorder'...");
            // In a session without a user name, graphicsImpl is still null here, so the backorder
            // servant receives null.
            backorderImpl = new BackorderImpl(this, graphicsImpl);
            backorderConnected = backorderImpl.isConnected();
            BackorderPOATie backorderPOATie = new BackorderPOATie(backorderImpl);
            org.omg.CORBA.Object backorderRef = ServerApp.rootpoa.servant_to_reference(backorderPOATie);
            backorder = BackorderHelper.narrow(backorderRef);
        } catch (ServerException se) {
            // A ServerException is rethrown unchanged; any other exception is wrapped with the
            // user name so the failing login can be identified.
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "Błąd podczas inicjalizacji sesji dla użytkownika '" + userName + "'");
        } finally {
            // Runs even when construction fails, so lastNotifyTime always starts at the moment of
            // creation.
            notifyTime();
        }
    }

    public int getSessionId() throws ServerException {
        try {
            // The id keeps its initial -1 only if the constructor never assigned it; a negative
            // value is reported as an invalid session id.
            if (id < 0) {
                throw new ServerException(null, "Niepoprawny identyfikator sesji");
            }
            return id;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "Błąd pobierania identyfikatora sesji");
        }
    }

    @Override
    public int getId() throws inet.idl.DBServerException {
        try {
            // Delegates to getSessionId, then converts the server exception into the CORBA
            // DBServerException that the IDL operation declares.
            int result = getSessionId();
            return result;
        } catch (ServerException se) {
            throw se.toDBServerException();
        } catch (Exception e) {
            throw ServerException.toDBServerException(e);
        }
    }

    @Override
    public IGraphics getGraphics() throws inet.idl.DBServerException {
        try {
            // Null when the session was created without a user name or when construction failed
            // before this servant was built.
            if (graphics == null) {
                throw new ServerException(null, "Błąd sesji. Brak obiektu zarządzania danymi (graphics)");
            }
            return graphics;
        } catch (ServerException se) {
            throw se.toDBServerException();
        } catch (Exception e) {
            throw ServerException.toDBServerException(e);
        }
    }

    public String getUserName() {
        return user.name;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public IRaport getRaport() throws inet.idl.DBServerException {
        try {
            // The same null check and exception conversion as getGraphics; only sessions with a
            // user name have a report object.
            if (raport == null) {
                throw new ServerException(null, "Błąd sesji. Brak obiektu zarządzania raportami (raport)");
            }
            return raport;
        } catch (ServerException se) {
            throw se.toDBServerException();
        } catch (Exception e) {
            throw ServerException.toDBServerException(e);
        }
    }

    @Override
    public IRegister getRegister() throws inet.idl.DBServerException {
        try {
            // The register reference is null for sessions created without a user name.
            if (register == null) {
                throw new ServerException(null, "Błąd sesji. Brak obiektu zarządzania ewidencją (register)");
            }
            return register;
        } catch (ServerException se) {
            throw se.toDBServerException();
        } catch (Exception e) {
            throw ServerException.toDBServerException(e);
        }
    }

    @Override
    public IKerg getIKerg2() throws inet.idl.DBServerException {
        try {
            // The iKerg2 reference is normally set even in sessions without a user name, since the
            // constructor always builds it.
            if (iKerg2 == null) {
                throw new ServerException(null, "Błąd sesji. Brak obiektu 'iKerg2'");
            }
            return iKerg2;
        } catch (ServerException se) {
            throw se.toDBServerException();
        } catch (Exception e) {
            throw ServerException.toDBServerException(e);
        }
    }

    @Override
    public Backorder getBackorder() throws inet.idl.DBServerException {
        try {
            // The backorder reference is always built by the constructor, so it is null only if
            // construction stopped early.
            if (backorder == null) {
                throw new ServerException(null, "Błąd sesji. Brak obiektu 'backorder'");
            }
            return backorder;
        } catch (ServerException se) {
            throw se.toDBServerException();
        } catch (Exception e) {
            throw ServerException.toDBServerException(e);
        }
    }

    public BackorderImpl getBackorderImpl() throws ServerException {
        try {
            // When no servant exists yet, one is built lazily with no graphics servant and cached
            // in the field for later calls.
            if (backorderImpl == null) {
                backorderImpl = new BackorderImpl(this, null);
            }
            return backorderImpl;
        } catch (Exception e) {
            throw new ServerException(e, "Błąd sesji. Nieprzewidywany wyjątek w metodzie 'getBackorderImpl'");
        }
    }

    public IKergImpl getIKerg2Impl() throws ServerException {
        // Returns the field directly, with no null check, unlike getIKerg2.
        return iKerg2Impl;
    }

    private void notifyTime() throws ServerException {
        try {
            // Stores the current time in epoch milliseconds; getLastNotifyTime returns it so
            // callers can measure how long the session has been idle.
            lastNotifyTime = Calendar.getInstance().getTimeInMillis();
        } catch (Exception e) {
            throw new ServerException(e, "Błąd sesji");
        }
    }

    @Override
    public void clientNotify() throws inet.idl.DBServerException {
        try {
            // Clients call this remotely as a keep-alive; it only refreshes lastNotifyTime.
            notifyTime();
        } catch (ServerException se) {
            throw se.toDBServerException();
        } catch (Exception e) {
            throw ServerException.toDBServerException(e);
        }
    }

    public long getLastNotifyTime() {
        return lastNotifyTime;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void disconnect() throws ServerException {
        try {
            // The LOGOUT event is written before the database is disconnected, because insertEvent
            // needs the data source connection.
            insertEvent(EventDef.LOGOUT, null);
            dataSource.getDatabase().disconnect();
            // The session folders are deleted last, after the database work is done.
            removeSessionResources();
        } catch (ServerException se) {
            throw se;
        } catch (DatabaseException de) {
            throw new ServerException(de);
        } catch (Exception e) {
            throw new ServerException(e, "Błąd sesji");
        }
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public String getUserNameForKey(String key, StringBuffer timeTable) throws ServerException {
        String result = null;
        // Row 0, column 0 holds the name and column 1 an optional time table. With no rows the
        // method returns null and leaves timeTable unchanged.
        DatabaseArrayList dbResult = dataSource.getUserNameForKey(key);
        if (dbResult.size() > 0) {
            result = dbResult.getString(0, 0);
            if (!dbResult.isNull(0, 1)) {
                timeTable.append(dbResult.getString(0, 1));
            }
        }
        return result;
    }

    public boolean chceckLogin(String userName, byte[] password, StringBuffer scheduleBuffer, StringBuffer descriptionBuffer, BooleanHolder needChange) throws ServerException {
        boolean result = false;
        String passwordHex = null;
        // The query row holds the stored password in column 0, the schedule in column 1 and the
        // description in column 2.
        DatabaseArrayList dbResult = dataSource.getPasswordForUserName(userName);
        if (dbResult.size() > 0) {
            passwordHex = dbResult.getString(0, 0);
            // The schedule is appended whether or not the password turns out to be correct, and
            // only when a buffer was supplied.
            if (!dbResult.isNull(0, 1) && scheduleBuffer != null) {
                scheduleBuffer.append(dbResult.getString(0, 1));
            }
        }
        if (passwordHex != null) {
            // The bytes are decoded with the platform default charset before they are compared
            // with the stored password.
            String s = new String(password);
            result = checkPassword(userName, passwordHex, s, needChange);
        }
        // Obsługa opisu użytkownika
        if (result && descriptionBuffer != null) {
            // Column 2 falls back to an empty string, so a missing description clears the buffer
            // instead of leaving old text in it.
            String descriptionTemp = dbResult.getString(0, 2, "");
            descriptionBuffer.delete(0, descriptionBuffer.length());
            descriptionBuffer.append(descriptionTemp);
        }
        return result;
    }

    public boolean changePassword(String userName, byte[] oldPassword, byte[] newPassword) throws ServerException {
        // Sprawdzenie starego hasła
        boolean result = false;
        boolean loginOK = false;
        String passwordHex = null;
        DatabaseArrayList dbResult = dataSource.getPasswordForUserName(userName);
        if (dbResult.size() > 0) {
            passwordHex = dbResult.getString(0, 0);
        }
        if (passwordHex != null) {
            String oldPasswordString = new String(oldPassword);
            // needChange is passed as null, so checkPassword skips the expiry check and only
            // compares the passwords.
            loginOK = checkPassword(userName, passwordHex, oldPasswordString, null);
        }
        // Zapisanie nowego hasła
        if (loginOK) {
            // The new password is passed through Toolkit.getPasswordWithTime before it is stored,
            // and is written only when the old password matched.
            String newPasswordString = Toolkit.getPasswordWithTime(new String(newPassword), false);
            dataSource.updatePassword(userName, newPasswordString);
            result = true;
        }
        // Zwrócenie rezultatu (true/false)    
        return result;
    }

    /**
     * Sprawdzanie hasła
     *
     * @return true jeżeli hasło prawidłowe
     * @param needChange = true jeżeli użytkownik musi zmienić swoje hasło
     */
    private boolean checkPassword(String userName, String patternPassword, String password, BooleanHolder needChange) throws ServerException {
        // Przyjmuję, że wynik będzie negatywny
        boolean result = false;
        // Rozcięcie hasła na część zwykła i 'czas'  
        Holder<String> patternCorePaswordHolder = new Holder<String>();
        Holder<Date> patternTimeHolder = new Holder<Date>();
        // The stored value is split into a core password and an optional time; checked records
        // whether the split succeeded.
        boolean checked = Toolkit.splitTimePassword(patternPassword, patternCorePaswordHolder, patternTimeHolder);
        boolean checkChange = false;
        if (needChange != null) {
            // The expiry check is enabled by the property inet.login.change and defaults to false
            // when the value cannot be read as a boolean.
            checkChange = Toolkit.getBoolean(getPrivateProperty("inet.login.change"), false);
            // Dla podglądu jest zakaz zmiany hasła
            String questLogin = getPrivateProperty("inet.login.guest");
            // The account named by inet.login.guest is never asked to change its password, even
            // when the check is enabled.
            if (userName.equals(questLogin)) {
                checkChange = false;
            }
        }
        // Opcjonalnie sprawdzenie czy hasło nadal aktualne      
        if (checkChange) {
            // An unsplittable stored value forces needChange to true, but the comparison below
            // still decides whether the login succeeds.
            if (!checked) {
                needChange.value = true; // hasło niesprawdzone, do zmiany     
            } else {
                if (patternTimeHolder.value == null) {
                    needChange.value = false; // hasło bez przeterminowania
                } else {    // sprawdzam przeterminowanie (co miesiąc)
                    // The cutoff is the current time minus one calendar month. For example, a
                    // stored time 40 days old falls before the cutoff and sets true, while one 10
                    // days old sets false.
                    GregorianCalendar calendar = (GregorianCalendar) Calendar.getInstance();
                    calendar.add(GregorianCalendar.MONTH, -1);
                    long beforOneMonth = calendar.getTimeInMillis();
                    if (patternTimeHolder.value.getTime() < beforOneMonth) {
                        needChange.value = true; // = przeterminowanie     
                    } else {
                        needChange.value = false; // OK. nadal aktualny
                    }
                }
            }
        }
        // Faktyczne porównanie hasła
        result = patternCorePaswordHolder.value.equals(password);
        // Zwrócenie rezultatu (true/false)    
        return result;
    }

    public boolean getUserData(String user, StringBuffer scheduleBuffer, StringBuffer descriptionBuffer) throws ServerException {
        boolean result = false;
        // This reuses the password query only to confirm that the user exists and to copy the
        // schedule and description; no password is checked.
        DatabaseArrayList dbResult = dataSource.getPasswordForUserName(user);
        if (dbResult.size() > 0) {
            // Any returned row makes the result true; with no rows both buffers are left untouched
            // and the result is false.
            result = true;
            if (!dbResult.isNull(0, 1) && scheduleBuffer != null) {
                scheduleBuffer.append(dbResult.getString(0, 1));
            }
            if (descriptionBuffer != null) {
                String descriptionTemp = dbResult.getString(0, 2, "");
                descriptionBuffer.delete(0, descriptionBuffer.length());
                descriptionBuffer.append(descriptionTemp);
            }
        }
        return result;
    }

    /**
     * Odczytany klucz publiczny użytkownika
     *
     * @param user nazwa użytkownika
     * @return klucz publiczny
     * @throws inet.server.ServerException
     */
    public PublicKey getPublicKey(String user) throws ServerException {
        try {
            PublicKey result = null;
            // The column holds a Java-serialized PublicKey object; null or empty data returns null
            // instead of throwing.
            byte[] data = dataSource.getPublicKeyForUser(user);
            if (data != null && data.length > 0) {
                ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
                // If the stored object is not a PublicKey, the cast throws and the exception is
                // wrapped as a read error.
                result = (PublicKey) ois.readObject();
                ois.close();
            }
            return result;
        } catch (Exception e) {
            throw new ServerException(e, "Błąd podczas odczytu klucza publicznego z bazy danych");
        }
    }

    public boolean isScheduleValidNow() {
        // Delegates to the Scheduler supplied to the constructor; the result depends entirely on
        // that object.
        return scheduler.isValidNow();
    }

    @Override
    public String getProperty(String name) throws inet.idl.DBServerException {
        try {
            return getPrivateProperty(name);
        } catch (ServerException se) {
            throw se.toDBServerException();
        } catch (Exception e) {
            throw ServerException.toDBServerException(e, "Błąd podczas czytania właściwości z bazy danych");
        }
    }

    /**
     * Pobranie właściwości
     *
     * @param name nazwa właściwości
     * @return wartość właściwości
     * @throws inet.server.ServerException
     */
    private String getPrivateProperty(String name) throws ServerException {
        try {
            // reconnect runs first so that an administrative session whose database link dropped
            // can read the property again.
            reconnect();
            // A missing property yields an empty string, never null, and the value is taken from
            // column 1 of the first row.
            String result = "";
            DatabaseArrayList dbResult = dataSource.getProperty(name);
            if (dbResult.size() > 0) {
                result = dbResult.getString(0, 1);
            }
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "Błąd podczas czytania właściwości z bazy danych");
        }
    }

    private void reconnect() throws ServerException {
        try {
            // Only sessions without a user name (administrative ones) are checked and reconnected;
            // other sessions skip this step.
            if (user.name == null) {
                // Jeżeli zalogowany jako administrator    
                log.config("Sesja administracyjna. Sprwadzanie połaczenia.");
                // Sprawdzanie czy połączenie do bazy zostało utracone
                boolean connectionIsValid = dataSource.getDatabase().isConnected();
                if (!connectionIsValid) {
                    log.config("Brak połączenia. Próba ponownego połączenia do bazy danych.");
                    dataSource.getDatabase().connect();
                }
            }
        } catch (Exception e) {
            throw new ServerException(e, "Błąd podczas próby ponownego połączenia do bazy danych");
        }
    }

    /**
     * Wstawienie informacji o danym elemencie do bazy danych
     *
     * @param eventDef Typ zdarzenia
     * @param auxMessage Dodatkowa wiadomość
     * @throws inet.server.ServerException
     */
    public void insertEvent(EventDef eventDef, String auxMessage) throws ServerException {
        try {
            log.finest("insertEvent(message=" + eventDef.toString() + ")");
            // The local variable hides the field; an administrative session's id of 0 is logged
            // under user id 1.
            int userId = getUserId();
            if (userId == 0) {
                userId = 1;
            }
            log.finest("userId =" + userId);
            String ipAddr = null;
            // The first non-empty address is chosen; for example, {"", X, Y} yields X. If every
            // entry is empty the last one is kept, and a null or empty array leaves null.
            if (ipAddrs != null && ipAddrs.length > 0) {
                for (int index = 0; index < ipAddrs.length; index++) {
                    ipAddr = ipAddrs[index];
                    if (!ipAddr.equals("")) {
                        break;
                    }
                }
            }
            // The event is silently skipped when no data source was created, so event logging
            // never fails for that reason.
            if (dataSource != null) {
                dataSource.insertEvent(eventDef.toString(), auxMessage, eventDef.getId(), userId, ipAddr);
            }
            log.finest("insertEvent()->void");
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "Błąd podczas wstawiania informacji o zdarzeniu do bazy danych");
        }
    }

    protected void prepareSessionPaths() throws ServerException {
        try {
            // The time in milliseconds is added to the folder name next to the id, so each session
            // gets its own folder name, for example session.3.<millis>/.
            long time = GregorianCalendar.getInstance().getTimeInMillis();
            String serverTempPath = ServerApp.configuration.getLocalProperty("inet.server.temp.path");
            String serverHTTPSvrPath = ServerApp.configuration.getLocalProperty("inet.server.httpsvr.path");
            String serverHTTPSvrURL = ServerApp.configuration.getLocalProperty("inet.server.httpsvr.url");
            String sessionPath = "session." + String.valueOf(id) + "." + String.valueOf(time) + "/";
            // The same relative folder is created under both the temporary root and the HTTP root,
            // and the matching URL is built for the HTTP folder.
            sessionTempPath = Toolkit.makeDir(serverTempPath, sessionPath);
            sessionHTTPServerPath = Toolkit.makeDir(serverHTTPSvrPath, sessionPath);
            sessionHTTPServerURL = Toolkit.makeURL(serverHTTPSvrURL, sessionPath);
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "Błąd sesji");
        }

    }

    protected void removeSessionResources() throws ServerException {
        try {
            // Deletes both folders created by prepareSessionPaths, using the paths stored at that
            // time; disconnect calls this as its last step.
            Toolkit.deleteFile(new File(sessionTempPath));
            Toolkit.deleteFile(new File(sessionHTTPServerPath));
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "Błąd przygotowania folderów");
        }
    }

    /**
     * DEBUG Debugowanie
     *
     * @param registerImpl referencja do obiektu rejestru
     */
    private void devel(RegisterImpl registerImpl) {
        // Only logs the register reference at FINEST level; any exception is printed and not
        // rethrown.
        try {
            log.finest("devel(" + registerImpl + ")");
            log.finest("devel->void");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prawa użytkownika do danej instacji
     *
     * @return prawa użytkownika do danej instacji
     * @throws inet.idl.DBServerException
     */
    @Override
    public IntIntItem[] getRights(int instanceType, int instanceId) throws inet.idl.DBServerException {
        try {
            // Rights cannot be determined for an administrative session, whose userId is 0, so a
            // DBServerException is thrown directly.
            if (getUserId() == 0) {
                throw new DBServerException("Nie można określić praw w sessji administracyjnej", "", "", 0);
            }
            DatabaseArrayList dbResult = dataSource.getRights(getUserId(), instanceType, instanceId);
            // Each result row becomes one pair built from columns 0 and 1; no rows gives an empty
            // array.
            IntIntItem[] result = new IntIntItem[dbResult.size()];
            for (int index = 0; index < dbResult.size(); index++) {
                result[index] = new IntIntItem();
                result[index].key = dbResult.getInt(index, 0);
                result[index].value = dbResult.getInt(index, 1);
            }
            return result;
        } catch (ServerException se) {
            throw se.toDBServerException();
        } catch (Exception e) {
            throw ServerException.toDBServerException(e, "Błąd podczas czytania praw z bazy danych");
        }
    }

    /**
     * Sprawdzanie czy funkcjonalność dostępna
     *
     * @param name nazwa funkcjonalności
     * @return true jeżeli funkcjonalność dostępna
     * @throws inet.idl.DBServerException
     */
    @Override
    public boolean isFeature(String name) throws inet.idl.DBServerException {
        boolean result = false;
        // Only two feature names are known: "ikerg" returns the connection flag cached at
        // construction and "gimap" asks the graphics object remotely. Any other name returns
        // false.
        if (name.equals("ikerg")) {
            if (iKerg2 != null) {
                result = iKergConnected;
            }
        } else {
            if (name.equals("gimap")) {
                if (graphics != null) {
                    result = graphics.isGIMapServiceAvailable();
                }
            }
        }
        return result;
    }

    /**
     * Opis użytkownika
     *
     * @return opis użytkownika
     * @throws inet.idl.DBServerException
     */
    @Override
    public String getUserDescription() throws inet.idl.DBServerException {
        return user.description;
    }

    @Override
    public User getUser() throws inet.idl.DBServerException {
        return user;
    }

    /**
     * Pobranie identyfikatorów tematów do których ma prawa
     *
     * @return Pobranie identyfikatorów tematów do których ma prawa
     * @throws inet.server.ServerException
     */
    public int[] getSubjects() throws ServerException {
        // The result is computed once and cached in the field, so later changes to the user's
        // subjects are not seen during this session.
        if (subjects == null) {
            DatabaseArrayList dbResult = dataSource.getSubjects(userId);
            DatabaseArrayList dbAllResult = dataSource.getAllSubjects();
            // An empty array means no restriction. For example, a user with 10 of 10 subjects, or
            // with none listed, gets an empty array, while 3 of 10 gives those 3 ids from column
            // 1.
            if (dbResult.size() == dbAllResult.size()) {
                subjects = new int[0]; // brak ograniczeń
            } else if (dbResult.size() == 0) {
                subjects = new int[0]; // brak ograniczeń
            } else {
                subjects = new int[dbResult.size()];
                for (int index = 0; index < dbResult.size(); index++) {
                    subjects[index] = dbResult.getInt(index, 1);
                }
            }
        }
        return subjects;
    }

    /**
     * Obsluga zdarzen logowania
     *
     * @param serverKey klucz serwera aplikacyjnego
     * @param userData dane uzytkownikow logujacych sie w serwerze aplikacyjnym
     * o kluczu serverKey
     * @throws inet.server.ServerException
     */
    public void insertOrUpdateLoginEvent(String serverKey, List<String> userData) throws ServerException {
        // Usuwanie istniejacych wpisow
        dataSource.deleteLoginEvents(serverKey);
        // Wstawianie nowych
        for (int index = 0; index < userData.size(); index++) {
            // All existing entries for the server key are deleted first and then each user entry
            // is inserted, so the stored set matches the list; an empty list just clears it.
            dataSource.insertLoginEvent(serverKey, userData.get(index));
        }
    }

    /**
     * Pobieranie statusu serwisów WWW
     *
     * @return statusy serwisów sieciowych
     * @throws inet.common.util.CommonException
     */
    public List<ServerApp.WSStatus> getWSStatus() throws CommonException {
        // The same seven holders are reused for all four services, in a fixed order: IKerg2,
        // backorder, Integra, then the map service.
        List<ServerApp.WSStatus> result = new ArrayList<ServerApp.WSStatus>();
        Holder<String> timeHolder = new Holder<String>();
        Holder<String> versionHolder = new Holder<String>();
        Holder<Integer> retCodeHolder = new Holder<Integer>();
        Holder<String> messageHolder = new Holder<String>();
        Holder<String> explanationHolder = new Holder<String>();
        Holder<String> stackHolder = new Holder<String>();
        Holder<String> extDataHolder = new Holder<String>();
        // Status dla web service IKerg2 
        if (iKerg2Impl.checkHeartBeat(timeHolder, versionHolder, retCodeHolder, messageHolder,
                explanationHolder, stackHolder, extDataHolder)) {
            result.add(new ServerApp.WSStatus("IKERG", versionHolder.value, timeHolder.value, retCodeHolder.value, messageHolder.value, explanationHolder.value, stackHolder.value, extDataHolder.value));
            // The holders are cleared after each reported service so its values cannot carry over
            // into the next service's entry.
            clearHolders(timeHolder, versionHolder, retCodeHolder, messageHolder, explanationHolder, stackHolder, extDataHolder);
        }
        // Status dla web service backorder 
        if (backorderImpl.checkHeartBeat(timeHolder, versionHolder, retCodeHolder, messageHolder,
                explanationHolder, stackHolder, extDataHolder)) {
            result.add(new ServerApp.WSStatus("IZamówienie", versionHolder.value, timeHolder.value, retCodeHolder.value, messageHolder.value, explanationHolder.value, stackHolder.value, extDataHolder.value));
            clearHolders(timeHolder, versionHolder, retCodeHolder, messageHolder, explanationHolder, stackHolder, extDataHolder);
        }
        // Status dla web service Integra GIS 
        if (giIntegraWrapper.checkHeartBeat(timeHolder, versionHolder, retCodeHolder, messageHolder,
                explanationHolder, stackHolder, extDataHolder)) {
            result.add(new ServerApp.WSStatus("Integra", versionHolder.value, timeHolder.value, retCodeHolder.value, messageHolder.value, explanationHolder.value, stackHolder.value, extDataHolder.value));
            clearHolders(timeHolder, versionHolder, retCodeHolder, messageHolder, explanationHolder, stackHolder, extDataHolder);
        }
        // Status dla web service Map GIS 
        if (giMapWrapper.checkHeartBeat(timeHolder, versionHolder, retCodeHolder, messageHolder,
                explanationHolder, stackHolder, extDataHolder)) {
            result.add(new ServerApp.WSStatus("Mapa", versionHolder.value, timeHolder.value, retCodeHolder.value, messageHolder.value, explanationHolder.value, stackHolder.value, extDataHolder.value));
            clearHolders(timeHolder, versionHolder, retCodeHolder, messageHolder, explanationHolder, stackHolder, extDataHolder);
        }
        return result;
    }

    /**
     * Czysczenie obiektow-argumentów wywolan
     */
    private void clearHolders(Holder<String> timeHolder, Holder<String> versionHolder,
            Holder<Integer> retCodeHolder, Holder<String> messageHolder,
            Holder<String> explanationHolder, Holder<String> stackHolder, Holder<String> extDataHolder) {
        // Sets all seven holder values back to null; the holders themselves are kept for reuse.
        timeHolder.value = null;
        versionHolder.value = null;
        retCodeHolder.value = null;
        messageHolder.value = null;
        explanationHolder.value = null;
        stackHolder.value = null;
        extDataHolder.value = null;
    }

    public GIMapWrapper getGIMapWrapper() {
        return giMapWrapper;
    }

    public GIIntegraWrapper getGIIntegraWrapper() {
        return giIntegraWrapper;
    }

    @Override
    public String toString() {
        // Prints the id, user name, user id and the three session paths in bracket form, for use
        // in log messages.
        StringBuffer result = new StringBuffer();

        result.append(getClass().getSimpleName());
        result.append('[');
        result.append("id=" + id);
        result.append(", userName=" + user.name);
        result.append(", userId=" + userId);
        result.append(", sessionHTTPServerPath=" + sessionHTTPServerPath);
        result.append(", sessionHTTPServerURL=" + sessionHTTPServerURL);
        result.append(", sessionTempPath=" + sessionTempPath);
        result.append(']');

        return result.toString();
    }
}
