/*
 * IDL struct value for a rectangle given by minimum and maximum x and y doubles, each 0 by
 * default. The constructor does not check that each minimum is at most its maximum.
 */
package inet.idl;

public final class TRect implements org.omg.CORBA.portable.IDLEntity
{
	public double xMin = (double)0;
	public double yMin = (double)0;
	public double xMax = (double)0;
	public double yMax = (double)0;

	public TRect()
	{
	} //ctor

	public TRect(double _xMin, double _yMin, double _xMax, double _yMax)
	{
		this.xMin = _xMin;
		this.yMin = _yMin;
		this.xMax = _xMax;
		this.yMax = _yMax;
	}

} //class TRect
