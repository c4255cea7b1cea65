/*
 * Holds one integer action code that is written and read as an ENUMERATED value. The constants
 * name the expected codes, but value can hold any int.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnVplsVsiMacLimitActionEnum  implements FStruct {
  public int      value;
  
  public static final int  UNDEFINE = -1;
  public static final int    DISCARD = 1;
  public static final int    FORWARD = 2;
  
  /**
   * Leaves value at 0, which is neither UNDEFINE, DISCARD nor FORWARD, so callers must set the
   * code themselves.
   */
  public AsnVplsVsiMacLimitActionEnum () {
  }
  
  public AsnVplsVsiMacLimitActionEnum (int arg) {
    value = arg;
  }
  
  public AsnVplsVsiMacLimitActionEnum (AsnVplsVsiMacLimitActionEnum arg) {
    value = arg.value;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    // There is no range check: a decoded 7 is kept as 7 and prints as 7.
    value = dec.deserializeEnumeration();
  }
  
  /**
   * Prints the raw code, such as 1 for DISCARD, with no constant name and no use of indent.
   */
  public void print(PrintStream os, int indent) {
    os.print(value);
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
