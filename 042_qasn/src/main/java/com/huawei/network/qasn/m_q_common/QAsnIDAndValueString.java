/*
 * Pairs an integer id with an octet-string value and codes them as one fstru SEQUENCE with id
 * first, and deserialize reads them back in the same order. print renders the bytes through
 * FStruFormat, and toString captures the printed form.
 */
package com.huawei.network.qasn.m_q_common;

public class QAsnIDAndValueString implements net.quarania.fstru.FStruct {
  public int id = -1;
  public byte[] value;

  public QAsnIDAndValueString() {
  }

  public QAsnIDAndValueString(QAsnIDAndValueString arg) {
    id = arg.id;

    // arg.value must be non-null; the copy gets a separate array of the same length, so edits to
    // one array do not reach the other.
    value = new byte[arg.value.length];
    System.arraycopy(arg.value, 0, this.value, 0, arg.value.length);
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(id));
    enc.serializeOctetString(value);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger bi;
    bi = dec.deserializeInteger();
    if (null != bi) id = bi.intValue();
    // value is replaced by whatever array the decoder returns, while id keeps its old value if the
    // decoder yields no integer.
    value = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("id = ");
    os.print(id);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("value = ");
    os.print(net.quarania.util.FStruFormat.convertToString(value));
    os.println();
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
