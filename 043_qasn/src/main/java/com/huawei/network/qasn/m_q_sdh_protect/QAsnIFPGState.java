/*
 * Holds a record with a mandatory serial number and type, followed by two optional lists. Encoding
 * and decoding walk the same fixed order: the two integers go untagged inside the sequence, then
 * each list that is present carries an implicit tag built from 2 and index 0 or 1. print renders
 * the fields with the same indentation scheme as the other records, skipping lists that are null.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIFPGState
    implements FStruct {

  // fields
  public java.math.BigInteger serialNo;
  /**
   * -1 until assigned; on a fresh object deserialize leaves it at -1 when the decoded integer is
   * null.
   */
  public int type = -1;
  public QAsnIF1J1PGSwichStateInfoList if1J1swichStateInfoList = null;
  public QAsnIFNJ1PGSwichStateInfoList ifNJ1swichStateInfoList = null;

  public QAsnIFPGState() {}

  public QAsnIFPGState(final QAsnIFPGState arg) {
    // BigInteger is immutable, so the reference is shared; the lists are rebuilt through their own
    // copy constructors, so the new state holds separate list instances.
    serialNo = arg.serialNo;
    type = arg.type;
    if (arg.if1J1swichStateInfoList != null) {
      if1J1swichStateInfoList =
          new QAsnIF1J1PGSwichStateInfoList(arg.if1J1swichStateInfoList);
    }
    if (arg.ifNJ1swichStateInfoList != null) {
      ifNJ1swichStateInfoList =
          new QAsnIFNJ1PGSwichStateInfoList(arg.ifNJ1swichStateInfoList);
    }

  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();
    // Untagged and mandatory, so these two integers must come first and in this order for
    // deserialize to read them back.
    enc.serializeInteger(serialNo);
    enc.serializeInteger(java.math.BigInteger.valueOf(type));

    if (if1J1swichStateInfoList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      if1J1swichStateInfoList.serialize(enc);
    }

    if (ifNJ1swichStateInfoList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      ifNJ1swichStateInfoList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    serialNo = dec.deserializeInteger();
    java.math.BigInteger bi;
    // A type value outside int range keeps only its low 32 bits through intValue.
    bi = dec.deserializeInteger();
    if (null != bi) {
      type = bi.intValue();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      if1J1swichStateInfoList = new QAsnIF1J1PGSwichStateInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      if1J1swichStateInfoList.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      ifNJ1swichStateInfoList = new QAsnIFNJ1PGSwichStateInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      ifNJ1swichStateInfoList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(final java.io.PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("serialNo = ");
    os.print(serialNo.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("type = ");
    os.print(type);
    os.println(',');
    if (if1J1swichStateInfoList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("if1J1swichStateInfoList = ");
      if1J1swichStateInfoList.print(os, indent + 2);
      os.println(',');
    }

    if (ifNJ1swichStateInfoList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("ifNJ1swichStateInfoList = ");
      ifNJ1swichStateInfoList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
