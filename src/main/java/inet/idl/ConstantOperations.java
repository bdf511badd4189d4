package inet.idl;

/**
 * Empty because the IDL interface declares no operations.
 */
public interface ConstantOperations 
{
} // interface ConstantOperations
