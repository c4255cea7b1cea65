/*
 * Pairs a port number with a QAsnPortIDList and encodes both as a sequence, port first and list
 * second, decoding them in that same order. Neither field is tagged or optional, so both fields
 * must match between writer and reader on every message.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnPortIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 端口ID索引信息
 */
public class QAsnPortIDIdx implements FStruct {
  public QAsnPortIDIdx() {
    super();
  }

  public QAsnPortIDIdx(QAsnPortIDIdx arg) {
    super();
    portID = arg.portID;
    // The copy gets a new list object built by QAsnPortIDList's own copy constructor from the
    // source list.
    portIDVect = new QAsnPortIDList(arg.portIDVect);
  }

  /** 端口ID */
  public int portID = -1;
  /** 端口ID列表 */
  public QAsnPortIDList portIDVect = new QAsnPortIDList();

  public void serialize(Encoder enc) throws FStruException {

    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(portID));
    portIDVect.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence();
    {
      BigInteger bi;
      bi = dec.deserializeInteger();
      if (null != bi) {
        // If the decoder returns no integer, portID keeps -1. An out-of-range value keeps only its
        // low 32 bits.
        portID = bi.intValue();
      }
    }
    // Decoding goes into the existing list object rather than a fresh one, so any prior contents
    // are whatever that list's deserialize leaves.
    portIDVect.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("portID = ");
    os.print(portID);
    os.println(',');
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("portIDVect = ");
    portIDVect.print(os, indent+2);
    os.println();
    for (int ii=0; ii < indent; ii++) {os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
