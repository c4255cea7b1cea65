/*
 * Holds one integer run-state code that is written and read as an ENUMERATED value. Four states
 * and UNDEFINE have names, but any int passes through the coder and print unchanged.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnVsiRunStateEnum  implements FStruct {
  public int      value;
  
  public static final int  UNDEFINE = -1;
  public static final int    DOWN = 1;
  public static final int    UP = 2;
  public static final int    PLUGOUT = 3;
  public static final int    BACKUP = 4;
  
  /**
   * value starts at 0, which falls between UNDEFINE (-1) and DOWN (1) and names no state.
   */
  public AsnVsiRunStateEnum () {
  }
  
  public AsnVsiRunStateEnum (int arg) {
    value = arg;
  }
  
  public AsnVsiRunStateEnum (AsnVsiRunStateEnum arg) {
    value = arg.value;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    // Any decoded integer is stored without being checked against DOWN through BACKUP.
    value = dec.deserializeEnumeration();
  }
  
  /**
   * Prints the bare code, so BACKUP appears as 4. indent is unused.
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
