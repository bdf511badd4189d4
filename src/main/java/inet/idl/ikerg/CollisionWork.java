/*
 * Holds an IDL struct pairing a name string with an array of EdiPoint border points. Both fields
 * start null, and the full constructor stores the array reference as given.
 */
package inet.idl.ikerg;

import inet.idl.EdiPoint;

public final class CollisionWork implements org.omg.CORBA.portable.IDLEntity
{
	public String kergName = null;
	public EdiPoint[] areaBorderPoints = null;

	public CollisionWork () {
	}

	public CollisionWork (
		String _kergName, 
		EdiPoint[] _areaBorderPoints) {
		this.kergName = _kergName;
		this.areaBorderPoints = _areaBorderPoints;
	}
}
