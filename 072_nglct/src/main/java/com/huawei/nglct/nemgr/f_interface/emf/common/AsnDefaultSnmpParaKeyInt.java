/*
 * Wraps one int that is written and read as a bare INTEGER, with no SEQUENCE around it, so its
 * encoding sits inline in the enclosing structure. The constants name the version values.
 * ALLVERSION (-1) is the starting value chosen by AsnDefaultSnmpParaKey, while the no-arg
 * constructor here leaves value at 0, which equals VERSION1.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// class AsnDefaultSnmpParaKeyInt
@Deprecated
public class AsnDefaultSnmpParaKeyInt implements FStruct
{
  // Construction
  public AsnDefaultSnmpParaKeyInt()
  {
  }

  public AsnDefaultSnmpParaKeyInt(int arg)
  {
    value = arg;
  }

  public AsnDefaultSnmpParaKeyInt(AsnDefaultSnmpParaKeyInt arg)
  {
    value = arg.value;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    enc.serializeInteger(value);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    value = dec.deserializeIntegerAsInt();
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnDefaultSnmpParaKeyInt --");
    os.print(value);
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public static final int ALLVERSION = -1;
  public static final int VERSION1 = 0;
  public static final int VERSION2C = 1;
  public static final int VERSION2STERN = 2;
  public static final int VERSION3 = 3;
  public int value;
}
