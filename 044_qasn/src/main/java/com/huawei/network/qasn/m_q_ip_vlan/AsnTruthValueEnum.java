/*
 * Wraps one ENUMERATED integer with the named values INVALID, TRUE and FALSE, and encodes, decodes
 * and prints it as that bare int.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnTruthValueEnum implements FStruct {
  /**
   * Never checked against the constants: the constructors and deserialize store any int. The
   * no-arg constructor leaves it 0, which equals INVALID.
   */
  public int value;

  public AsnTruthValueEnum () {}

  public static final int INVALID = 0;
  public static final int TRUE = 1;
  public static final int FALSE = 2;

  public AsnTruthValueEnum (int arg) {
    value = arg;
  }

  public AsnTruthValueEnum (AsnTruthValueEnum arg) {
    value = arg.value;
  }

  public void serialize (Encoder enc) throws FStruException {
    enc.serializeEnumeration (value);
  }

  public void deserialize (Decoder dec) throws FStruException {
    value = dec.deserializeEnumeration();
  }

  /**
   * Writes the number, not the constant name, so TRUE appears as 1. indent is ignored because the
   * value fits on one line.
   */
  public void print (PrintStream os, int indent) {
    os.print(value);
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }

}
