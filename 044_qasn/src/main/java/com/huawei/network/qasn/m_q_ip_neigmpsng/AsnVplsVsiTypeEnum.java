/*
 * Wraps one integer that is coded as an ENUMERATED value, with constants naming the expected
 * codes. Nothing here restricts value to those constants.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnVplsVsiTypeEnum  implements FStruct {
  public int      value;
  
  public static final int  UNDEFINE = -1;
  public static final int    ADMINVSI = 1;
  public static final int    SERVICEVSI = 2;
  
  /**
   * value defaults to 0, which is not one of ADMINVSI, SERVICEVSI or UNDEFINE.
   */
  public AsnVplsVsiTypeEnum () {
  }
  
  public AsnVplsVsiTypeEnum (int arg) {
    value = arg;
  }
  
  public AsnVplsVsiTypeEnum (AsnVplsVsiTypeEnum arg) {
    value = arg.value;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    // The decoded integer is taken as it is, even if it matches no constant.
    value = dec.deserializeEnumeration();
  }
  
  /**
   * Output is just the number, so SERVICEVSI prints as 2. indent is ignored.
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
