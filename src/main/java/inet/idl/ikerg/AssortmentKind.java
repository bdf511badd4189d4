/*
 * Holds an IDL struct value with eight public fields, which AssortmentKindHelper marshals in
 * declaration order. The no-argument constructor leaves the strings and the materials array null
 * and the numbers zero. The full constructor stores each argument unchanged, including the array
 * reference.
 */
package inet.idl.ikerg;

public final class AssortmentKind implements org.omg.CORBA.portable.IDLEntity
{
	public String name = null;
	public String description = null;
	public String unit = null;
	public int rights = 0;
	public int minUnits = 0;
	public int numberReservationFlags = 0;
	public MaterialAux[] materials = null;
	public boolean active = false;

	public AssortmentKind () {
	}

	public AssortmentKind (
		String _name, 
		String _description, 
		String _unit, 
		int _rights, 
		int _minUnits, 
		int _numberReservationFlags, 
		MaterialAux[] _materials, 
		boolean _active) {
		this.name = _name;
		this.description = _description;
		this.unit = _unit;
		this.rights = _rights;
		this.minUnits = _minUnits;
		this.numberReservationFlags = _numberReservationFlags;
		this.materials = _materials;
		this.active = _active;
	}
}
