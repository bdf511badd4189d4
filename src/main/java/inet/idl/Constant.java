/*
 * Remote interface with no operations that serves as a carrier of shared integer codes; its
 * implementations are also CORBA objects.
 */
package inet.idl;

public interface Constant extends ConstantOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
	int EX_NO_INFO = (int)0;
	int EX_BAD_LOGIN = (int)1;
	int EX_BAD_DATA = (int)2;
	int TS_FALSE = (int)0;
	int TS_TRUE = (int)1;
	int TS_UNKNOWN = (int)-1;
	int IKERG_REGISTER_WITH_COMMENT = (int)2;
	int PC_UNKNOWN = (int)0;
	int PC_PAYU = (int)1;
	int PC_PAYBYNET = (int)2;
} // interface Constant
