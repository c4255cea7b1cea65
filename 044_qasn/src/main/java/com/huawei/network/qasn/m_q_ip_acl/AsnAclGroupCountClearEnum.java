/*
 * Wraps a two-valued enumeration as an int, coded with serializeEnumeration and
 * deserializeEnumeration and printed as the bare number, not as CLEARED or NOTUSED.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Exported type AsnAclGroupCountClearEnum
public class AsnAclGroupCountClearEnum implements FStruct {
  // Enumeration constants
  public static final int CLEARED = 1;
  public static final int NOTUSED = 2;

  // Attribute declaration
  public int value;

  // Constructors
  public AsnAclGroupCountClearEnum() {
  }

  /**
   * Stores arg unchecked; the no-argument constructor leaves value at 0, which is neither CLEARED
   * nor NOTUSED.
   */
  public AsnAclGroupCountClearEnum(int arg) {
    value = arg;
  }

  public AsnAclGroupCountClearEnum(AsnAclGroupCountClearEnum arg) {
    value = arg.value;
  }

  // Coder / Decoder methodes
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Keeps whatever the decoder returns, so a decoded 0 or 3 is held just the same.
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
