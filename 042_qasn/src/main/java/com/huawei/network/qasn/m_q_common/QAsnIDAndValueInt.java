/*
 * Holds an integer id and value and codes them as a two-integer fstru SEQUENCE in that fixed
 * order, which serialize and deserialize must keep alike. Both fields start at -1, and print shows
 * them one per indented line.
 */
package com.huawei.network.qasn.m_q_common;

public class QAsnIDAndValueInt implements net.quarania.fstru.FStruct {
  public int id = -1;
  public int value = -1;

  public QAsnIDAndValueInt() {
  }

  public QAsnIDAndValueInt(QAsnIDAndValueInt arg) {
    id = arg.id;
    value = arg.value;
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(id));
    enc.serializeInteger(java.math.BigInteger.valueOf(value));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger bi;
    bi = dec.deserializeInteger();
    // A null integer from the decoder leaves the field at its current value, which is -1 on a new
    // object. BigInteger.intValue keeps only the low 32 bits, so a decoded value of 2^32 + 5
    // becomes 5.
    if (null != bi) id = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi) value = bi.intValue();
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
    os.print(value);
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
