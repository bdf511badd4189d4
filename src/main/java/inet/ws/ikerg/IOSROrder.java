/*
 * Order record of nine strings: number, type, concern, location, asortment, enter date,
 * DekretStage, planned finish date and serving person. IOSRInvoice reaches it through getOrder,
 * and IOSRInvoice4List keeps only its number and type, as separate copies.
 */
package inet.ws.ikerg;

public class IOSROrder {
	protected String csNumer;
	protected String csType;
	protected String csConcern;
	protected String csLocation;
	protected String csAsortment;
	/**
	 * Both dates are kept as text with no parsing, so their format is whatever the setter
	 * receives. Nothing checks that the planned finish comes after the enter date.
	 */
	protected String csEnterDate;
	protected String csDekretStage;
	protected String csPlanFinishDate;
	protected String csServingPerson;

	public String getCsNumer() { return csNumer; }
	public void setCsNumer(String value) { this.csNumer = value; }
	public String getCsType() { return csType; }
	public void setCsType(String value) { this.csType = value; }
	public String getCsConcern() { return csConcern; }
	public void setCsConcern(String value) { this.csConcern = value; }
	public String getCsLocation() { return csLocation; }
	public void setCsLocation(String value) { this.csLocation = value; }
	public String getCsAsortment() { return csAsortment; }
	public void setCsAsortment(String value) { this.csAsortment = value; }
	public String getCsEnterDate() { return csEnterDate; }
	public void setCsEnterDate(String value) { this.csEnterDate = value; }
	public String getCsDekretStage() { return csDekretStage; }
	public void setCsDekretStage(String value) { this.csDekretStage = value; }
	public String getCsPlanFinishDate() { return csPlanFinishDate; }
	public void setCsPlanFinishDate(String value) { this.csPlanFinishDate = value; }
	public String getCsServingPerson() { return csServingPerson; }
	public void setCsServingPerson(String value) { this.csServingPerson = value; }
}
