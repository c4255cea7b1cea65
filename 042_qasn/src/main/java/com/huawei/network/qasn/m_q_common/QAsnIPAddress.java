/*
 * Carries an address and mask as octet strings, an integer isMaster and an optional Integer
 * poOperType, and codes them as one fstru SEQUENCE in that order. The optional field is written
 * only when it is non-null and under an implicit tag, and deserialize uses the same tag to decide
 * whether to read it. print lists each field on an indented line and leaves out poOperType when it
 * is null.
 */
package com.huawei.network.qasn.m_q_common;

public class QAsnIPAddress implements net.quarania.fstru.FStruct {
  public byte[] address;
  public byte[] mask;
  public int isMaster = -1;
  /**
   * null means absent, and both serialize and print treat it by leaving the field out.
   */
  public Integer poOperType = null;

  public QAsnIPAddress() {
  }

  public QAsnIPAddress(QAsnIPAddress arg) {

    // Both arrays must be non-null in arg; each gets its own copy, so the new address and mask
    // share no storage with arg.
    address = new byte[arg.address.length];
    System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
    mask = new byte[arg.mask.length];
    System.arraycopy(arg.mask, 0, this.mask, 0, arg.mask.length);
    isMaster = arg.isMaster;

    if (arg.poOperType != null)
      poOperType = arg.poOperType;
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(address);
    enc.serializeOctetString(mask);
    enc.serializeInteger(java.math.BigInteger.valueOf(isMaster));
    if (poOperType != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      enc.serializeInteger(java.math.BigInteger.valueOf(poOperType.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    address = dec.deserializeOctetString();
    mask = dec.deserializeOctetString();
    java.math.BigInteger bi;
    bi = dec.deserializeInteger();
    if (null != bi) isMaster = bi.intValue();
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      // poOperType is set to 0 before reading, so a present tag whose integer decodes as null
      // still yields 0 rather than null; with a decoded integer of 7, the field becomes 7.
      poOperType = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      java.math.BigInteger bi1;
      bi1 = dec.deserializeInteger();
      if (null != bi1) poOperType = new Integer(bi1.intValue());
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("address = ");
    os.print(net.quarania.util.FStruFormat.convertToString(address));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("mask = ");
    os.print(net.quarania.util.FStruFormat.convertToString(mask));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("isMaster = ");
    os.print(isMaster);
    os.println(',');
    if (poOperType != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poOperType = ");
      os.print(poOperType.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
