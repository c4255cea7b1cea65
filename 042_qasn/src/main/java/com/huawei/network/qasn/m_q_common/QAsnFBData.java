/*
 * Codes an integer type, an octet-string name and an optional QAsnNVSList as one fstru SEQUENCE,
 * in that order. The list is carried under an implicit tag, which deserialize checks for before
 * reading it. The copy constructor gives the copy its own name array and a new list built from
 * arg's, and print renders name through FStruFormat.
 */
package com.huawei.network.qasn.m_q_common;

public class QAsnFBData implements net.quarania.fstru.FStruct {
  public int type = -1;
  public byte[] name;
  public QAsnNVSList nvlist = null;

  public QAsnFBData() {
  }

  public QAsnFBData(QAsnFBData arg) {
    type = arg.type;

    // arg.name must be non-null, since its length is read here; the byte copy means later edits to
    // either array do not affect the other.
    name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    if (arg.nvlist != null)
      nvlist = new QAsnNVSList(arg.nvlist);
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(type));
    enc.serializeOctetString(name);
    if (nvlist != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      nvlist.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger bi;
    bi = dec.deserializeInteger();
    if (null != bi) type = bi.intValue();
    name = dec.deserializeOctetString();
    // nvlist is built and filled only when isNextOptional returns false for the tag that serialize
    // sets; when the list is missing, nvlist stays null on a fresh object.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      nvlist = new QAsnNVSList();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      nvlist.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("type = ");
    os.print(type);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("name = ");
    os.print(net.quarania.util.FStruFormat.convertToString(name));
    os.println(',');
    if (nvlist != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("nvlist = ");
      nvlist.print(os, indent + 2);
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
