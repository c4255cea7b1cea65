/*
 * Carries one port record, a QAsnPortIndex and three BigInteger values, and encodes it as an fstru
 * SEQUENCE in the order port, eccStatus, poWorkState, protocol. deserialize must read in that same
 * order: it fills port in place and replaces the three integers with what the decoder returns.
 * print writes one field per line with commas after the first three, and toString renders that at
 * indent 0.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.math.BigInteger;

/**
 * One ECC port of an NE: the port, its ECC protocol status (enabled 1 / disabled 0), the protocol
 * work state (active 1 / inactive 0) and the protocol.
 */
public class QAsnNEECCPortInfo implements net.quarania.fstru.FStruct {
  public QAsnPortIndex port = new QAsnPortIndex();
  /**
   * The three integers start at BigInteger.ZERO, so an unfilled record prints 0 for each rather
   * than null.
   */
  public BigInteger eccStatus = BigInteger.ZERO;
  public BigInteger poWorkState = BigInteger.ZERO;
  public BigInteger protocol = BigInteger.ZERO;

  public QAsnNEECCPortInfo() {
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    port.serialize(enc);
    enc.serializeInteger(eccStatus);
    enc.serializeInteger(poWorkState);
    enc.serializeInteger(protocol);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    port.deserialize(dec);
    eccStatus = dec.deserializeInteger();
    poWorkState = dec.deserializeInteger();
    protocol = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    // Field lines are indented by indent + 2 spaces and the closing brace by indent, so a record
    // nested in a list lines up under its parent.
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("port = ");
    port.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.println("eccStatus = " + eccStatus + ',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.println("poWorkState = " + poWorkState + ',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.println("protocol = " + protocol);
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
