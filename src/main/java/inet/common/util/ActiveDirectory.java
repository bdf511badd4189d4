/*
 * Authenticates by a simple LDAP bind with the user's own credentials: a successful bind is the
 * login. When a domain is configured, it then searches the directory under the domain's DC
 * components for the account. It copies that entry's attributes into the returned map. A failed
 * search still returns a map holding the principal, and the context is closed in every case after
 * a successful bind.
 */
package inet.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/** Uwierzytelnianie użytkownika w Active Directory (LDAP bind jako user@domena). */
public class ActiveDirectory {
	private static final Logger log = Logger.getLogger(ActiveDirectory.class.getPackage().getName());

	private final String domain;
	private final String host;

	public ActiveDirectory(String domain, String host) {
		this.domain = domain;
		this.host = host;
	}

	/**
	 * Loguje użytkownika do katalogu.
	 * @return atrybuty użytkownika (co najmniej jego nazwa logowania) albo null przy niepowodzeniu
	 */
	public Map<String, Object> authenticate(String user, String password) {
		// Any missing input returns null without contacting the server.
		if (user == null || user.isEmpty() || password == null || password.isEmpty() || host == null || host.isEmpty())
			return null;
		boolean hasDomain = domain != null && !domain.isEmpty();
		String principal = hasDomain && user.indexOf('@') < 0 ? user + "@" + domain : user;
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, host.contains("://") ? host : "ldap://" + host);
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, principal);
		env.put(Context.SECURITY_CREDENTIALS, password);
		// Timeouts are in milliseconds: 10 s to connect and 30 s per read.
		env.put("com.sun.jndi.ldap.connect.timeout", "10000");
		env.put("com.sun.jndi.ldap.read.timeout", "30000");
		DirContext context;
		try {
			// The bind happens here, and a NamingException means the credentials were rejected or
			// the server was unreachable.
			context = new InitialDirContext(env);
		} catch (NamingException e) {
			log.log(Level.CONFIG, "Logowanie '" + principal + "' do " + host + " nie powiodło się", e);
			return null;
		}
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("userPrincipalName", principal);
		try {
			if (hasDomain) {
				SearchControls controls = new SearchControls();
				controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
				// Domain "corp.local" gives base "DC=corp,DC=local".
				String baseDn = "DC=" + String.join(",DC=", domain.split("\\."));
				NamingEnumeration<SearchResult> found = context.search(baseDn, "(sAMAccountName={0})",
						new Object[] { user.replaceFirst("@.*", "") }, controls);
				// Only the first matching entry is used.
				if (found.hasMore()) {
					NamingEnumeration<? extends Attribute> attributes = found.next().getAttributes().getAll();
					while (attributes.hasMore()) {
						Attribute a = attributes.next();
						// Single-valued attributes are stored as the value, and multi-valued ones
						// as a list. An entry attribute named userPrincipalName overwrites the
						// principal put in earlier.
						result.put(a.getID(), a.size() == 1 ? a.get() : Collections.list(a.getAll()));
					}
				}
			}
		} catch (NamingException e) {
			// Failures after the bind do not undo the login; the map returned is simply partial.
			log.log(Level.FINE, "Brak danych użytkownika '" + user + "' w katalogu", e);
		} finally {
			try {
				context.close();
			} catch (NamingException e) {
				log.log(Level.FINE, "Błąd zamykania połączenia LDAP", e);
			}
		}
		return result;
	}
}
