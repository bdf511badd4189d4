/*
 * Plain data record with a name, chief names, topic, location, stage, description and two
 * long-valued dates; every field is public and mutable, and implementing IDLEntity marks it as a
 * CORBA struct type.
 */
package inet.idl.ikerg;

import org.omg.CORBA.portable.IDLEntity;

public final class Kerg implements IDLEntity
{
	public String name=null;
	public String chiefNames=null;	
	public String topic=null;
	public long registrationDate=0;
	public String location=null;
	public String stage=null;	
	public String description=null;
	public long expirationDate=0;

	public Kerg (){}

	/**
	 * Copies each argument into the field of the same name without checks; the no-argument
	 * constructor instead leaves the strings null and both dates zero.
	 */
	public Kerg (String _name, String _chiefNames, String _topic, long _registrationDate, String _location, String _stage, String _description, long _expirationDate)
	{
		name=_name;
		chiefNames=_chiefNames;	
		topic=_topic;
		registrationDate=_registrationDate;
		location=_location;
		stage=_stage;	
		description=_description;
		expirationDate=_expirationDate;
	}
}
