/*
 * Wraps one enumerated code for a MAC packet type, passed to the encoder and decoder as a plain
 * enumeration value with no tag of its own.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclMacTypeEnum implements FStruct {

  // Class Member Variables

  public int value;

  public static final int ANY_BROADCAST_PACKET = 0;
  public static final int ARP_BROADCAST_PACKET = 1;
  public static final int MULTICAST_PACKET = 2;
  public static final int NON_ARP_BROADCAST_PACKET = 3;
  public static final int UNICAST_PACKET = 4;


  // Constructor

  public AsnAclMacTypeEnum() {
  }

  /**
   * Stores arg without checking it against the constants above; a no-arg instance holds 0, which
   * equals ANY_BROADCAST_PACKET.
   */
  public AsnAclMacTypeEnum(int arg) {
    value = arg;
  }

  public AsnAclMacTypeEnum(AsnAclMacTypeEnum arg) {
    value = arg.value;
  }


  // Encoding

  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    value = dec.deserializeEnumeration();
  }


  // Printing

  public void print(PrintStream os, int indent) {
    // Prints the bare number, not a constant name, so UNICAST_PACKET shows as 4.
    os.print(value);
  }

  public void print(PrintStream os) {
    print(os, 0);
  }


  // Stringifying

  public String toString() {
    ByteArrayOutputStream baos;
    PrintStream ps;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


};
