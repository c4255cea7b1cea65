/*
 * Wraps one encapsulation-type number and encodes it through fstru as a single enumeration value,
 * not a sequence; print and toString show only the number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

/*
 *   ATM adaptation layer (AAL) encapsulation types.
 */
public class AsnEmlNeIfAtmAAL5TypeEnum implements net.quarania.fstru.FStruct {

  /**
   * Defaults to 0, outside the constants; UNDEFINE is -1 and the defined types run from 1 to 7.
   */
  public int value;

  public static final int UNDEFINE = -1;
  public static final int AAL5SNAP = 1;
  public static final int AAL5MUX = 2;
  public static final int AAL5MUXUNSTANDARD = 3;
  public static final int AAL5NLPID = 4;
  public static final int AAL0 = 5;
  public static final int AAL5 = 6;
  public static final int AALAUTO = 7;
  public AsnEmlNeIfAtmAAL5TypeEnum() {
  }

  /**
   * Stores arg without checking it against the constants.
   */
  public AsnEmlNeIfAtmAAL5TypeEnum(int arg) {
    value = arg;
  }

  public AsnEmlNeIfAtmAAL5TypeEnum(AsnEmlNeIfAtmAAL5TypeEnum arg) {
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
   * Prints the raw number, for example 6 for AAL5, with no indent and no name.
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
