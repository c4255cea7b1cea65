/*
 * Wraps one integer that is coded as an ENUMERATED value. The named constants list the expected
 * codes, but no method checks value against them.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnVplsVsiEncapTypeEnum  implements FStruct {
  public int      value;
  
  public static final int  UNDEFINE = -1;
  public static final int    VLAN = 1;
  public static final int    ETHERNET = 2;
  
  /**
   * value starts at 0, which matches none of the named constants, including UNDEFINE.
   */
  public AsnVplsVsiEncapTypeEnum () {
  }
  
  public AsnVplsVsiEncapTypeEnum (int arg) {
    value = arg;
  }
  
  public AsnVplsVsiEncapTypeEnum (AsnVplsVsiEncapTypeEnum arg) {
    value = arg.value;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    // Any integer the decoder returns is stored as it is, even one outside the constants.
    value = dec.deserializeEnumeration();
  }
  
  /**
   * Only the number is printed, so ETHERNET shows as 2. indent goes unused because the output
   * never spans more than one line.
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
