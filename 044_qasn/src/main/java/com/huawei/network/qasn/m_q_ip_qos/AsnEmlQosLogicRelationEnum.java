/*
 * Wraps an int that chooses between code 1 (AND) and code 2 (OR), encoded as one enumeration item
 * and printed as its bare number.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosLogicRelationEnum implements FStruct {
  public static final int LOGICRELATIONAND = 1;
  
  public static final int LOGICRELATIONOR = 2;
  
  /**
   * Starts at 0 under the no-argument constructor, which is neither declared code. Any int passed
   * in or decoded is stored unchanged.
   */
  public int value;
  
  public AsnEmlQosLogicRelationEnum() {}
  
  public AsnEmlQosLogicRelationEnum(int arg) {
    this.value = arg;
  }
  
  public AsnEmlQosLogicRelationEnum(AsnEmlQosLogicRelationEnum arg) {
    this.value = arg.value;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(this.value);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    this.value = dec.deserializeEnumeration();
  }
  
  public void print(PrintStream os, int indent) {
    os.print(this.value);
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  /**
   * Renders through print into an in-memory stream. Closing the PrintStream flushes it before the
   * bytes are turned into a String with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
