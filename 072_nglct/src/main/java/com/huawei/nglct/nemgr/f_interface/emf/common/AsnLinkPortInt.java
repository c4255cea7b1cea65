/*
 * Wraps a single int so it can be written and read as one INTEGER through the FStruct encoder and
 * decoder, and printed as a bare number.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * @deprecated
 */
@Deprecated
public class AsnLinkPortInt implements FStruct {

  /**
   * Named constants 0 and 1; nothing in this class checks value against them.
   */
  public static final int ILEFTNODE =    0;

  public static final int IRIGHTNODE =   1;

  /**
   * INTEGER
   */
  public int value;

  public AsnLinkPortInt()
  { }

  public AsnLinkPortInt(int _arg)
  {
    value = _arg;
  }

  public AsnLinkPortInt(AsnLinkPortInt _arg)
  {
    value = _arg.value;
  }

  public void serialize(Encoder _enc) throws FStruException
  {
    _enc.serializeInteger(value);
  }

  public void deserialize(Decoder _dec) throws FStruException
   {
    value = _dec.deserializeIntegerAsInt();
   }

  /**
   * Prints only the number, with no label or braces, so _indent has no effect here.
   */
  public void print(PrintStream _os, int _indent)
  {
    _os.print(value);
  }

  public void print(PrintStream _os)
  {
    int indent = 0;
    print(_os, indent);
  }
}
