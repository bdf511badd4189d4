/*
 * Pairs a Kerg name with an ArrayOfEdiPoint of points, both held as given and null until set.
 */
package inet.ws.ikerg;

public class IOSRKergRangeData {
	protected String csKergName;
	protected ArrayOfEdiPoint pointArr;

	public String getCsKergName() { return csKergName; }
	public void setCsKergName(String value) { this.csKergName = value; }
	public ArrayOfEdiPoint getPointArr() { return pointArr; }
	public void setPointArr(ArrayOfEdiPoint value) { this.pointArr = value; }
}
