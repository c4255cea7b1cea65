/*
 * Wraps an int that is written and read as a single enumeration item and printed as its bare
 * number.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosIfSuppressionTypeEnum implements FStruct {
  public static final int PORTBCSUPPRESSION = 1;
  
  public static final int PORTMCSUPPRESSION = 2;
  
  public static final int PORTUUSUPPRESSION = 3;
  
  /**
   * Holds 0 after the no-argument constructor, which matches none of the codes 1 to 3 declared
   * above until it is set or decoded.
   */
  public int value;
  
  public AsnEmlQosIfSuppressionTypeEnum() {}
  
  public AsnEmlQosIfSuppressionTypeEnum(int arg) {
    this.value = arg;
  }
  
  public AsnEmlQosIfSuppressionTypeEnum(AsnEmlQosIfSuppressionTypeEnum arg) {
    this.value = arg.value;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(this.value);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    this.value = dec.deserializeEnumeration();
  }
  
  /**
   * indent is ignored because the output is a single number with no nested lines.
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
