/*
 * Integer codes 0 to 3 naming the point, edge, area and info object kinds.
 */
package inet.server.gigraphics;

public class EdiType {
	
	public static int POINT = 0;
	public static int EDGE = 1;
	public static int AREA = 2;
	public static int INFO = 3;

}
