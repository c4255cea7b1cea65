/*
 * Wraps an int enumeration code, with named constants 0 to 4, and codes it as an ENUMERATED value.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnRMONHistoryType implements FStruct
{
  public static final int ALL = 0;
  public static final int THIRTYSECOND = 1;
  public static final int THIRTYCENT = 2;
  public static final int USERSET = 3;
  public static final int USERSET2 = 4;

  /**
   * value defaults to 0, which equals ALL.
   */
  public AsnPtnRMONHistoryType()
  {
  }

  /**
   * Stores arg unchecked, so numbers outside 0–4 are kept and encoded as given.
   */
  public AsnPtnRMONHistoryType(int arg)
  {
    value = arg;
  }

  public AsnPtnRMONHistoryType(AsnPtnRMONHistoryType arg) {
    value = arg.value;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    value = dec.deserializeEnumeration();
  }

  /**
   * Prints only the bare number and ignores indent.
   */
  public void print(PrintStream os, int indent)
  {
    os.print(value);
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public int value;
}
