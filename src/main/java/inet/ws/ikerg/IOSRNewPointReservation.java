/*
 * Requests a number of points of one kind, held as two ints that read 0 until set.
 */
package inet.ws.ikerg;

public class IOSRNewPointReservation {
	protected int iPntKind;
	protected int iNoPnts;

	public int getIPntKind() { return iPntKind; }
	public void setIPntKind(int value) { this.iPntKind = value; }
	public int getINoPnts() { return iNoPnts; }
	public void setINoPnts(int value) { this.iNoPnts = value; }
}
