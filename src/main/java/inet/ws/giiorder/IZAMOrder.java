/*
 * Bundles an assortment, an area given as points and a scale into one order record, bound to XML
 * field by field.
 */
package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class IZAMOrder {
	protected IZAMAssortment mAssortment;
	protected ArrayOfEdiPoint mArea;
	protected int mIScale;

	public IZAMAssortment getMAssortment() { return mAssortment; }
	public void setMAssortment(IZAMAssortment value) { this.mAssortment = value; }
	public ArrayOfEdiPoint getMArea() { return mArea; }
	public void setMArea(ArrayOfEdiPoint value) { this.mArea = value; }
	/**
	 * mIScale has only a setter, yet JAXB still writes it because binding goes through the field.
	 */
	public void setMIScale(int value) { this.mIScale = value; }
}
