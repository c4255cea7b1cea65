/*
 * Wraps one enumerated fragment type as an int, coded with serializeEnumeration and
 * deserializeEnumeration and printed as the bare number; nothing checks value against the
 * constants.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Exported type AsnAclFragTypeEnum
public class AsnAclFragTypeEnum implements FStruct {
  // Enumeration constants
  public static final int FRAGMENT_SUBSEQ = 0;
  public static final int FRAGMENT = 1;
  public static final int NON_FRAGMENT = 2;
  public static final int NON_SUBSEQ = 3;
  public static final int FRAGMENT_SPE_FIRST = 4;
  /**
   * The named values are 0 to 4 plus 255, not a contiguous range, so a bounds check on 0 to 4
   * alone would reject FRAGMENT_NULL.
   */
  public static final int FRAGMENT_NULL = 255;

  // Attribute declaration
  public int value;

  // Constructors
  public AsnAclFragTypeEnum() {
  }

  /**
   * Stores arg unchecked; a no-argument instance holds 0, which is FRAGMENT_SUBSEQ.
   */
  public AsnAclFragTypeEnum(int arg) {
    value = arg;
  }

  public AsnAclFragTypeEnum(AsnAclFragTypeEnum arg) {
    value = arg.value;
  }

  // Coder / Decoder methodes
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    value = dec.deserializeEnumeration();
  }

  // Print method (creates human readable form)
  public void print(PrintStream os, int indent) {
    // print enumeration value
    os.print(value);
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
