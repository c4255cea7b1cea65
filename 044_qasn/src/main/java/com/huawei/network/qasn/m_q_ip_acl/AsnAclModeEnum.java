/*
 * Wraps one enumerated code that selects one of the two modes listed below, encoded and decoded as
 * a plain enumeration value.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclModeEnum implements FStruct {

  // Class Member Variables

  public int value;

  public static final int IP_BASED = 1;
  public static final int LINK_BASED = 2;


  // Constructor

  public AsnAclModeEnum() {
  }

  /**
   * Stores arg without any range check; a no-arg instance holds 0, which is not one of the listed
   * constants, until value is set.
   */
  public AsnAclModeEnum(int arg) {
    value = arg;
  }

  public AsnAclModeEnum(AsnAclModeEnum arg) {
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
    // Writes the number itself, so LINK_BASED prints as 2.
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
