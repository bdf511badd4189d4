/*
 * Holds a rectangle given by minimum and maximum x and y, plus an integer flag.
 */
package inet.server.gigraphics;

public class EdiBoundary {
	public double xMin;
	public double yMin;
	public double xMax;
	public double yMax;
	public int flag;
}
