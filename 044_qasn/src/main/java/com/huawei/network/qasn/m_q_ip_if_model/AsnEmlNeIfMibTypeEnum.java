/*
 * Carries one integer interface-type code as an encoded enumeration. The constants are sparse
 * rather than consecutive. serialize, deserialize and print pass value through unchanged, so a
 * code outside this list is still encoded, decoded and printed as its number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfMibTypeEnum implements FStruct {

  // public constants
  public static final int ANY               = 0;
  public static final int OTHER             = 1;
  public static final int ETHERNET_CSMACD   = 6;
  public static final int E1                = 19;
  public static final int PPP               = 23;
  public static final int LOOPBACK          = 24;
  public static final int FR                = 32;
  public static final int ATM               = 37;
  public static final int SONET             = 39;
  public static final int GIGABITETHERNET   = 117;
  public static final int HDLC              = 118;
  public static final int TUNNEL            = 131;
  public static final int VLANIF            = 136;
  public static final int POS               = 171;

  // public methods : constructor(s)
  public AsnEmlNeIfMibTypeEnum() {
  }

  public AsnEmlNeIfMibTypeEnum(final int arg) {
    this.value = arg;
  }

  public AsnEmlNeIfMibTypeEnum(final AsnEmlNeIfMibTypeEnum arg) {
    this.value = arg.value;
  }

  public void serialize(final Encoder enc) throws FStruException {
    enc.serializeEnumeration(this.value);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    // Overwrites value with whatever integer the decoder yields. No mapping to the constants
    // happens here, so printing shows a number such as 117 rather than a name.
    this.value = dec.deserializeEnumeration();
  }

  public void print(final PrintStream os, final int indent) {
    os.print(this.value);
  }

  public void print(final PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

  // public data
  public int value;
};
