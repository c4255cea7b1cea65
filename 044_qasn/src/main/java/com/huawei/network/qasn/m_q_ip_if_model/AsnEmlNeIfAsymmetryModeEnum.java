/*
 * Wraps one enumeration number with named constants and encodes it through fstru as a single
 * enumeration, with no sequence around it.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

public class AsnEmlNeIfAsymmetryModeEnum implements net.quarania.fstru.FStruct {

  public int value;

  public static final int UNDEFINE = -1;
  public static final int SYMMETRY = 1;
  public static final int ASYMMETRY = 2;

  /**
   * Leaves value at 0, which matches none of the constants.
   */
  public AsnEmlNeIfAsymmetryModeEnum() {
  }

  /**
   * Accepts any int; nothing checks it against the constants.
   */
  public AsnEmlNeIfAsymmetryModeEnum(int arg) {
    value = arg;
  }

  public AsnEmlNeIfAsymmetryModeEnum(AsnEmlNeIfAsymmetryModeEnum arg) {
    value = arg.value;
  }

  public void serialize(net.quarania.fstru.Encoder enc)
  throws net.quarania.fstru.FStruException {
    enc.serializeEnumeration(this.value);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
  throws net.quarania.fstru.FStruException {
    this.value = dec.deserializeEnumeration();
  }

  /**
   * Prints the bare number and ignores indent, so 2 appears rather than ASYMMETRY.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.print(this.value);
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
