/*
 * Wraps an int that selects one of four layer codes, 1 to 4, encoded as a single enumeration item.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosLayerTypeEnum implements FStruct {
  public static final int LINKLAYER = 1;
  
  public static final int IPLAYER = 2;
  
  public static final int MPLSLAYER = 3;
  
  public static final int ALLLAYER = 4;
  
  /**
   * Holds 0 after the no-argument constructor, which is outside the declared codes. Any int that
   * is set or decoded is stored without a range check.
   */
  public int value;
  
  public AsnEmlQosLayerTypeEnum() {}
  
  public AsnEmlQosLayerTypeEnum(int arg) {
    this.value = arg;
  }
  
  public AsnEmlQosLayerTypeEnum(AsnEmlQosLayerTypeEnum arg) {
    this.value = arg.value;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(this.value);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    this.value = dec.deserializeEnumeration();
  }
  
  /**
   * Prints only the number, so indent has no effect.
   */
  public void print(PrintStream os, int indent) {
    os.print(this.value);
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
