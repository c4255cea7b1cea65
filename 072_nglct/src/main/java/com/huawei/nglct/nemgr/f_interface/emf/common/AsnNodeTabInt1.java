/*
 * Wraps a single int so the fstru Encoder and Decoder can write and read it as a bare INTEGER,
 * with no enclosing SEQUENCE, and prints it for debugging.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNodeTabInt1
  implements FStruct
{
  public int value;
  public static final int IFIXED = 0;
  public static final int INOTFIXED = 1;
  
  public AsnNodeTabInt1() {}
  
  public AsnNodeTabInt1(int arg)
  {
    this.value = arg;
  }
  
  public AsnNodeTabInt1(AsnNodeTabInt1 arg)
  {
    this.value = arg.value;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    enc.serializeInteger(this.value);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    this.value = dec.deserializeIntegerAsInt();
  }
  
  /**
   * Ignores indent: for value 5 the output is the header line followed by 5, with no trailing
   * newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNodeTabInt1 --");
    os.print(this.value);
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
