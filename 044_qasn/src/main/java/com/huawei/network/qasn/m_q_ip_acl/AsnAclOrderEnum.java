/*
 * Wraps one enumerated code for the order setting named by the constants below, passed through the
 * encoder and decoder as a plain enumeration value.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclOrderEnum implements FStruct {

  // Class Member Variables

  public int value;

  public static final int AUTO = 1;
  public static final int FIRST_CONFIG_FIRST_MATCH = 2;
  public static final int LAST_CONFIG_FIRST_MATCH = 3;


  // Constructor

  public AsnAclOrderEnum() {
  }

  /**
   * Stores arg as given, with no check against AUTO through LAST_CONFIG_FIRST_MATCH; a no-arg
   * instance holds 0, which falls outside that range.
   */
  public AsnAclOrderEnum(int arg) {
    value = arg;
  }

  public AsnAclOrderEnum(AsnAclOrderEnum arg) {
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
    // Prints the number, so FIRST_CONFIG_FIRST_MATCH appears as 2.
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
