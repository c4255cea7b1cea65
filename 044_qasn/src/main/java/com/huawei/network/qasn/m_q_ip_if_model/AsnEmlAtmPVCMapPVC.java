/*
 * Pairs a remote VPI and VCI and encodes them through fstru as a two-integer sequence, VPI first;
 * deserialize reads them back in that order, and print and toString show them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

public class AsnEmlAtmPVCMapPVC implements net.quarania.fstru.FStruct {

  public java.math.BigInteger iRemoteVpi;
  public java.math.BigInteger iRemoteVci;

  public AsnEmlAtmPVCMapPVC() {
  }

  /**
   * Both BigIntegers are shared with arg, which is harmless since BigInteger is immutable.
   */
  public AsnEmlAtmPVCMapPVC(AsnEmlAtmPVCMapPVC arg) {
    iRemoteVpi = arg.iRemoteVpi;
    iRemoteVci = arg.iRemoteVci;
  }

  /**
   * Both fields are always written, VPI then VCI, between the sequence open and finishedBy with
   * its number.
   */
  public void serialize(net.quarania.fstru.Encoder enc)
  throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iRemoteVpi);
    enc.serializeInteger(this.iRemoteVci);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
  throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iRemoteVpi = dec.deserializeInteger();
    this.iRemoteVci = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Both fields must be non-null, since print calls toString on each.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("iRemoteVpi = ");os.print(this.iRemoteVpi.toString());os.println(',');
	for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("iRemoteVci = ");os.print(this.iRemoteVci.toString());os.println();

    for (int ii=0; ii < indent; ii++) os.print(' ');
    os.print('}');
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
