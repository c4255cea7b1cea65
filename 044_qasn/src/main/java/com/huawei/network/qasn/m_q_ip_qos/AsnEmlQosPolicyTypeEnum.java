/*
 * Wraps an int that is encoded and decoded as an enumeration value. TRAFFICPOLICY and
 * DSDOMAINPOLICY name the codes 1 and 2, and printing shows only the number.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosPolicyTypeEnum implements FStruct {
  /**
   * Can hold any int, including 0, which the no-argument constructor leaves and neither constant
   * uses.
   */
  public int value;
  public final static int TRAFFICPOLICY			= 1;
  public final static int DSDOMAINPOLICY			= 2;

  public AsnEmlQosPolicyTypeEnum() {
  }
  public AsnEmlQosPolicyTypeEnum(int arg) {
    value = arg;
  }
  public AsnEmlQosPolicyTypeEnum(AsnEmlQosPolicyTypeEnum arg) {
    value = arg.value;
  }
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }
  public void deserialize(Decoder dec) throws FStruException {
    value = dec.deserializeEnumeration();
  }
  /**
   * The indent i is not used, because the value is printed on the caller's current line.
   */
  public void print(PrintStream os, int i) {
    os.print(value);
  }
  public void print(PrintStream os) {
    print(os,0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
