/*
 * Wraps an int that is written and read as an enumeration value. The constants name the codes 1
 * through 21, and print shows only the bare number, never the name.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosPrecedenceTypeEnum implements FStruct {
  /**
   * Any int may be stored: the constructors, deserialize and direct assignment make no range
   * check. A default-built object holds 0, which lies outside 1 to 21.
   */
  public int value;
  public final static int P8021			= 1;
  public final static int DSCP			= 2;
  public final static int MPLS			= 3;
  public final static int IP			= 4;
  public final static int ATMINBOUNDUBR			= 5;
  public final static int ATMINBOUNDCBR			= 6;
  public final static int ATMINBOUNDRTVBR			= 7;
  public final static int ATMINBOUNDNRTVBR			= 8;
  public final static int ATMINBOUNDABR			= 9;
  public final static int ATMINBOUNDOAMCELL			= 10;
  public final static int ATMOUTBOUND			= 11;
  public final static int DSCPMULTICAST			= 12;
  public final static int P8021MULTICAST			= 13;
  public final static int USER			= 14;
  public final static int HQOS8021P			= 15;
  public final static int HQOSDSCP			= 16;
  public final static int HQOSMPLS			= 17;
  public final static int HQOSIP			= 18;
  public final static int ETHINBOUNDOAM			= 19;
  public final static int PPPINBOUNDCONTROL			= 20;
  public final static int COMMON_INBOUND			= 21;

  public AsnEmlQosPrecedenceTypeEnum() {
  }
  public AsnEmlQosPrecedenceTypeEnum(int arg) {
    value = arg;
  }
  public AsnEmlQosPrecedenceTypeEnum(AsnEmlQosPrecedenceTypeEnum arg) {
    value = arg.value;
  }
  /**
   * Writes the raw int, so a value that matches no constant is encoded without complaint.
   */
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }
  /**
   * Replaces value with whatever the decoder returns, so a code outside the constants is kept as
   * it is.
   */
  public void deserialize(Decoder dec) throws FStruException {
    value = dec.deserializeEnumeration();
  }
  /**
   * The indent i is unused: the number goes on the caller's current line, for example "5" for
   * ATMINBOUNDUBR.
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
