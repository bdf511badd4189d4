/*
 * Record that joins an int codeId, a byte geomType, an array of TFlaggedBoundary and a string
 * array auxAttrs for CORBA transfer.
 */
package inet.idl;

public final class TCodeBoundary implements org.omg.CORBA.portable.IDLEntity
{
  public int codeId = (int)0;
  public byte geomType = (byte)0;
  /**
   * Arrays start null, but TCodeBoundaryHelper.write reads boundaries.length, so boundaries must
   * be set before writing.
   */
  public inet.idl.TFlaggedBoundary boundaries[] = null;
  public String auxAttrs[] = null;

  public TCodeBoundary ()
  {
  } // ctor

  public TCodeBoundary (int _codeId, byte _geomType, inet.idl.TFlaggedBoundary[] _boundaries, String[] _auxAttrs)
  {
    codeId = _codeId;
    geomType = _geomType;
    boundaries = _boundaries;
    auxAttrs = _auxAttrs;
  } // ctor

} // class TCodeBoundary
