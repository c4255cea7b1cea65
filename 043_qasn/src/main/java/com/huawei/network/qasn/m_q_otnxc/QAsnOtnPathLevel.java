/*
 * Pairs a level number with a list of OTN path indexes and encodes them as a two-field sequence,
 * level first and list second, decoding in the same order. Neither field is optional and neither
 * uses a tag, so both are written on every call.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OTN通道索引层级
 */
public class QAsnOtnPathLevel implements FStruct {
  public QAsnOtnPathLevel() {
    super();
  }

  public QAsnOtnPathLevel(QAsnOtnPathLevel arg) {
    super();
    level = arg.level;
    // The copy gets its own list object, but that list's copy constructor shares the
    // QAsnOtnPathIndex elements. A change to an element through either object is seen by both.
    otnPathIndexList = new QAsnOtnPathList(arg.otnPathIndexList);
  }

  /** 层级值 */
  public int level = -1;
  /** OTN通道索引列表 */
  public QAsnOtnPathList otnPathIndexList = new QAsnOtnPathList();

  public void serialize(Encoder enc) throws FStruException {

    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(level));
    otnPathIndexList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence();
    {
      BigInteger bi;
      bi = dec.deserializeInteger();
      if (null != bi) {
        // A missing integer leaves level at -1. Values beyond int range are cut to their low 32
        // bits.
        level = bi.intValue();
      }
    }
    // The existing list is decoded into, and its deserialize appends. Decoding twice into one
    // object therefore holds both sets of entries.
    otnPathIndexList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("level = ");
    os.print(level);
    os.println(',');
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("otnPathIndexList = ");
    otnPathIndexList.print(os, indent+2);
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
