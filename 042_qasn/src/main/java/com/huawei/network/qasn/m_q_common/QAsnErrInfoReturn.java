/*
 * Pairs an integer result with an optional QAsnErrInfoList and codes them as one fstru SEQUENCE.
 * The list is written only when it is non-null, and it is marked with an implicit tag so that
 * deserialize can tell whether it is present. print lists the fields and hands the list to its own
 * print, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_common;

public class QAsnErrInfoReturn implements net.quarania.fstru.FStruct {
  /**
   * Stays -1 on a default-built object, and also when the decoder returns no integer for it.
   */
  public int result = -1;
  public QAsnErrInfoList errList = null;

  public QAsnErrInfoReturn() {
  }

  public QAsnErrInfoReturn(QAsnErrInfoReturn arg) {
    result = arg.result;

    if (arg.errList != null)
      errList = new QAsnErrInfoList(arg.errList);
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    // result goes first and must stay first, because deserialize reads the integer before it
    // checks for the tagged list.
    enc.serializeInteger(java.math.BigInteger.valueOf(result));
    if (errList != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      errList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger bi;
    bi = dec.deserializeInteger();
    if (null != bi) result = bi.intValue();
    // The list is decoded only when isNextOptional returns false for the same tag that serialize
    // uses; otherwise errList stays as it was, which is null on a fresh object.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      errList = new QAsnErrInfoList();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      errList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("result = ");
    os.print("" + result);
    os.println(',');
    if (errList != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("errList = ");
      errList.print(os, indent + 2);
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
