/*
 * Wraps one ENUMERATED value in a public int. The value goes unchanged to
 * Encoder.serializeEnumeration, comes back from Decoder.deserializeEnumeration, and print writes
 * it as the bare number.
 */
package com.huawei.network.qasn.m_q_ip_ae_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * SNCEnableEnum ::= ENUMERATED {
 *    Enable(1),
 *    Disable(2)
*/
public class QAsnSNCEnableEnum implements FStruct {
  //
  // CONSTANTS
  //
  public static final int ENABLE = 1;
  /**
   * value is not checked against ENABLE or DISABLE, so any int is encoded. An instance from the
   * no-arg constructor holds 0, which matches neither constant.
   */
  public static final int DISABLE = 2;
  //
  // DATA
  //
  public int value;

  public QAsnSNCEnableEnum() {
  }

  public QAsnSNCEnableEnum(int value) { this.value = value; }

  public QAsnSNCEnableEnum(QAsnSNCEnableEnum other) { value = other.value; }

  public void serialize(Encoder enc) throws FStruException
  {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    value = dec.deserializeEnumeration();
  }

  /**
   * indent is ignored because the value fits on one line; for example, DISABLE prints as 2.
   */
  public void print(java.io.PrintStream os, int indent)
  {
    os.print(value);
  }

  public void print(java.io.PrintStream os) { print(os, 0); }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
