/*
 * Holds one integer state code that is written and read as an ENUMERATED value. ACTIVE, DEACTIVE
 * and UNDEFINE name expected codes, but value is not limited to them.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnVsiAdminStateEnum  implements FStruct {
  public int      value;
  
  public static final int  UNDEFINE = -1;
  public static final int    ACTIVE = 1;
  public static final int    DEACTIVE = 2;
  
  /**
   * Without an argument, value stays 0, which is none of the defined codes.
   */
  public AsnVsiAdminStateEnum () {
  }
  
  public AsnVsiAdminStateEnum (int arg) {
    value = arg;
  }
  
  public AsnVsiAdminStateEnum (AsnVsiAdminStateEnum arg) {
    value = arg.value;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    // No check follows the decode, so an unlisted code such as 5 is kept and later prints as 5.
    value = dec.deserializeEnumeration();
  }
  
  /**
   * Prints only the integer and ignores indent, so DEACTIVE appears as 2.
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
