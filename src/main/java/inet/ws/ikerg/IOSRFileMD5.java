/*
 * Wraps one byte array; the setter stores and the getter returns the same reference, uncopied.
 */
package inet.ws.ikerg;

public class IOSRFileMD5 {
	protected byte[] mVFile;

	public byte[] getMVFile() { return mVFile; }
	public void setMVFile(byte[] value) { this.mVFile = value; }
}
