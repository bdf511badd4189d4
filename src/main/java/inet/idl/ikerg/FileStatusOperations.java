package inet.idl.ikerg;

// Статус файла

public interface FileStatusOperations 
{
} // interface FileStatusOperations
