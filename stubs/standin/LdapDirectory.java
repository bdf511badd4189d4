// Stands in for the Active Directory (LDAP) server that inet.common.util.ActiveDirectory logs in to.
package standin;

import java.net.InetAddress;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldap.sdk.SimpleBindRequest;

/**
 * UnboundID's in-memory directory on 127.0.0.1 for one domain (base DN "DC=a,DC=b" for "a.b"). As in
 * Active Directory, a simple bind may name the user as "login@domain" (userPrincipalName); it binds to
 * that user's entry. Users come from addUser, the command line or any LDAP add.
 * Usage: LdapDirectory port domain [login:password ...]
 */
public class LdapDirectory {
	private final String domain, baseDn;
	private InMemoryDirectoryServer server;

	private LdapDirectory(int port, String domain) throws LDAPException {
		this.domain = domain;
		baseDn = "DC=" + String.join(",DC=", domain.split("\\."));
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(baseDn);
		// Schema checking is off, unlike Active Directory, which rejects entries that break its
		// schema.
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), port, null));
		config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			@Override
			public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) throws LDAPException {
				SimpleBindRequest bind = request.getRequest();
				// Only login@domain is rewritten, so a DOMAIN\login bind fails here, though Active
				// Directory accepts it.
				if (bind.getBindDN().indexOf('@') > 0) {
					SearchResultEntry user = server.searchForEntry(baseDn, SearchScope.SUB,
							Filter.createEqualityFilter("userPrincipalName", bind.getBindDN()));
					if (user != null)
						request.setRequest(new SimpleBindRequest(user.getDN(), bind.getPassword().getValue()));
				}
			}
		});
		server = new InMemoryDirectoryServer(config);
		server.add(baseDn, new Attribute("objectClass", "top", "domain"), new Attribute("dc", domain.split("\\.")[0]));
		server.startListening();
	}

	public static LdapDirectory start(int port, String domain) throws LDAPException {
		return new LdapDirectory(port, domain);
	}

	/** Adds a user entry (sAMAccountName = login, userPrincipalName = login@domain). */
	public void addUser(String login, String password, String displayName) throws LDAPException {
		server.add("CN=" + login + "," + baseDn, new Attribute("objectClass", "top", "person", "user"), new Attribute("cn", login),
				new Attribute("sAMAccountName", login), new Attribute("userPrincipalName", login + "@" + domain),
				new Attribute("displayName", displayName), new Attribute("userPassword", password));
	}

	public void stop() {
		server.shutDown(true);
	}

	public static void main(String[] args) throws LDAPException {
		LdapDirectory directory = start(Integer.parseInt(args[0]), args[1]);
		for (int i = 2; i < args.length; i++) {
			String[] user = args[i].split(":", 2);
			directory.addUser(user[0], user[1], user[0]);
		}
		System.out.println("LDAP: inet.server.ldap-host=127.0.0.1:" + args[0] + " inet.server.ldap-domain=" + args[1]);
	}
}
