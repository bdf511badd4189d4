// Stand-in for the maker's gim.stream library (not available): binary output stream of geometry data.
package gim.stream;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * In-memory big-endian stream (DataOutputStream encoding) that keeps the bounding box of the
 * points written with writePoint.
 */
public class BaseOutputStream extends ByteArrayOutputStream {

	public double minX = Double.MAX_VALUE;
	public double minY = Double.MAX_VALUE;
	public double maxX = -Double.MAX_VALUE;
	public double maxY = -Double.MAX_VALUE;

	public void writeInt(int v) {
		write(v >>> 24);
		write(v >>> 16);
		write(v >>> 8);
		write(v);
	}

	public void writeDouble(double v) {
		long bits = Double.doubleToLongBits(v);
		writeInt((int) (bits >>> 32));
		writeInt((int) bits);
	}

	/** Modified UTF-8 with a two-byte length, as DataOutputStream.writeUTF. */
	public void writeUTF(String s) {
		try {
			new DataOutputStream(this).writeUTF(s);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes x and y as doubles and widens the bounding box. */
	public void writePoint(double x, double y) {
		writeDouble(x);
		writeDouble(y);
		minX = Math.min(minX, x);
		minY = Math.min(minY, y);
		maxX = Math.max(maxX, x);
		maxY = Math.max(maxY, y);
	}
}
