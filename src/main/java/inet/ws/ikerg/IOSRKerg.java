/*
 * Holds one Kerg entry as eight string fields, FullNo, Names, Refers, Condition, RegData, Stage,
 * Kerg and FinishDate, each with its own getter and setter. Because every field is text, the
 * number and the finish date arrive unparsed and unchecked, and any field not set reads as null.
 */
package inet.ws.ikerg;

public class IOSRKerg {
	protected String csFullNo;
	protected String csNames;
	protected String csRefers;
	protected String csCondition;
	protected String csRegData;
	protected String csStage;
	/**
	 * Kept apart from csFullNo, and nothing here ties the two together.
	 */
	protected String csKerg;
	protected String csFinishDate;

	public String getCsFullNo() { return csFullNo; }
	public void setCsFullNo(String value) { this.csFullNo = value; }
	public String getCsNames() { return csNames; }
	public void setCsNames(String value) { this.csNames = value; }
	public String getCsRefers() { return csRefers; }
	public void setCsRefers(String value) { this.csRefers = value; }
	public String getCsCondition() { return csCondition; }
	public void setCsCondition(String value) { this.csCondition = value; }
	public String getCsRegData() { return csRegData; }
	public void setCsRegData(String value) { this.csRegData = value; }
	public String getCsStage() { return csStage; }
	public void setCsStage(String value) { this.csStage = value; }
	public String getCsKerg() { return csKerg; }
	public void setCsKerg(String value) { this.csKerg = value; }
	public String getCsFinishDate() { return csFinishDate; }
	public void setCsFinishDate(String value) { this.csFinishDate = value; }
}
