/*
 * Holds one OTN path index (element, shelf, slot, port and path numbers plus an optional per-level
 * path list), converts it to and from the encoder's sequence form, and prints it as indented text.
 * serialize and deserialize must visit the fields in the same order. The two optional fields carry
 * implicit tags (2, 0) and (2, 1), which is how the decoder tells whether each is present.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 定义OTN通道索引
 */
public class QAsnOtnPathIndex implements FStruct {
  public QAsnOtnPathIndex() {
    super();
  }

  /**
   * shelfID and pathID are shared, which is harmless because BigInteger is immutable. oPathIDList
   * gets a new list object built from the source list.
   */
  public QAsnOtnPathIndex(QAsnOtnPathIndex arg) {
    super();
    neID = arg.neID;
    if (arg.shelfID != null)
      shelfID = arg.shelfID;
    slotID = arg.slotID;
    portID = arg.portID;
    pathID = arg.pathID;
    if (arg.oPathIDList != null)
      oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList);
  }

  /** 网元标识 */
  public int neID = -1;
  /** 框ID，可选 */
  public BigInteger shelfID = null;
  /** 槽位ID */
  public int slotID = -1;
  /** 端口ID */
  public int portID = -1;
  /** 通道ID */
  public BigInteger pathID;
  /** OTN层级通道列表，可选 */
  public QAsnOTNLevelPathList oPathIDList = null;

  public void serialize(Encoder enc) throws FStruException {

    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    // shelfID is written only when non-null, behind implicit tag (2, 0). deserialize probes for
    // that same tag at this position, so the tag and the field order must change together on both
    // sides.
    if (shelfID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(shelfID);
    }
    enc.serializeInteger(BigInteger.valueOf(slotID));
    enc.serializeInteger(BigInteger.valueOf(portID));
    enc.serializeInteger(pathID);
    if (oPathIDList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      oPathIDList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence();
    {
      BigInteger bi;
      bi = dec.deserializeInteger();
      if (null != bi) {
        // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5. A
        // null result leaves the -1 default in place.
        neID = bi.intValue();
      }
    }
    // When the next item lacks tag (2, 0), shelfID is treated as absent and keeps its previous
    // value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      shelfID = dec.deserializeInteger();
    }
    {
      BigInteger bi;
      bi = dec.deserializeInteger();
      if (null != bi) {
        slotID = bi.intValue();
      }
    }
    {
      BigInteger bi;
      bi = dec.deserializeInteger();
      if (null != bi) {
        portID = bi.intValue();
      }
    }
    pathID = dec.deserializeInteger();
    // A new list is created only when the tagged item is present. If it is absent, oPathIDList
    // stays as it was.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      oPathIDList = new QAsnOTNLevelPathList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      oPathIDList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    // Optional fields print only when set. The pathID line ends with a comma whether or not
    // oPathIDList follows it.
    if (shelfID != null) {
      for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
      os.print("shelfID = ");
      os.print(shelfID.toString());
      os.println(',');
    }
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("slotID = ");
    os.print(slotID);
    os.println(',');
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("portID = ");
    os.print(portID);
    os.println(',');
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("pathID = ");
    // pathID starts as null and is dereferenced here, so it must hold a value before the object is
    // printed.
    os.print(pathID.toString());
    os.println(',');
    if (oPathIDList != null) {
      for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
      os.print("oPathIDList = ");
      oPathIDList.print(os, indent+2);
      os.println();
    }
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
