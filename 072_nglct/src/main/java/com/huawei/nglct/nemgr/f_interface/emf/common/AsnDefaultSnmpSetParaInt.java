/*
 * Wraps one int that is written and read as a bare INTEGER, with no surrounding SEQUENCE. ADD, DEL
 * and MOD name the values 1 to 3, and the no-arg constructor leaves value at 0. print writes its
 * header line, then the number with no trailing newline, and ignores indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// class AsnDefaultSnmpSetParaInt
@Deprecated
public class AsnDefaultSnmpSetParaInt implements FStruct
{
  // Construction
  public AsnDefaultSnmpSetParaInt()
  {
  }

  public AsnDefaultSnmpSetParaInt(int arg)
  {
    value = arg;
  }

  public AsnDefaultSnmpSetParaInt(AsnDefaultSnmpSetParaInt arg)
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
    os.println("-- asn file name: AsnDefaultSnmpSetParaInt --");
    os.print(value);
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public static final int ADD = 1;
  public static final int DEL = 2;
  public static final int MOD = 3;
  public int value;
}
