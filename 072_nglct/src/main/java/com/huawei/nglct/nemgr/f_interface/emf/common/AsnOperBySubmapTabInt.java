/*
 * Integer flag that encodes as a plain ASN.1-style INTEGER through the fstru Encoder and Decoder,
 * with named constants 0 and 1 for its two intended values.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOperBySubmapTabInt implements FStruct
{
  public final static int INO = 0;
  public final static int IYES = 1;
  /**
   * Not range-checked: serialize writes and deserialize accepts any int, not only INO or IYES.
   */
  public int value;


  public AsnOperBySubmapTabInt()
  {
  }


  public AsnOperBySubmapTabInt(int arg)
  {
    value = arg;
  }


  public AsnOperBySubmapTabInt(AsnOperBySubmapTabInt arg)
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


  /**
   * Ignores indent and prints the header line, then the bare value with no trailing newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnOperBySubmapTabInt --");
    os.print(value);
  }


  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
