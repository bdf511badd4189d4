/*
 * Pairs two ArrayOfEdiCodeName collections, one in the POP field and one in the POW field. Both
 * are null until set and are returned by reference.
 */
package inet.ws.ikerg;

public class IOSRFilterCode {
	protected ArrayOfEdiCodeName g5POPCodeNameArr;
	protected ArrayOfEdiCodeName g5POWCodeNameArr;

	public ArrayOfEdiCodeName getG5POPCodeNameArr() { return g5POPCodeNameArr; }
	public void setG5POPCodeNameArr(ArrayOfEdiCodeName value) { this.g5POPCodeNameArr = value; }
	public ArrayOfEdiCodeName getG5POWCodeNameArr() { return g5POWCodeNameArr; }
	public void setG5POWCodeNameArr(ArrayOfEdiCodeName value) { this.g5POWCodeNameArr = value; }
}
