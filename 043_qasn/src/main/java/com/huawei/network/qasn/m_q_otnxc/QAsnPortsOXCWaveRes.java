/*
 * Describes OXC wavelength resources across ports: source ports, sink ports and wavelengths, plus
 * optional extension attributes and frequency info. It converts them to and from the encoder's
 * sequence form and prints them as indented text. The three required lists come first in fixed
 * order. The optional ones follow under implicit tags (2, 0) and (2, 1), which deserialize probes
 * for in the same order.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIDList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 端口的OXC波长资源
 */
public class QAsnPortsOXCWaveRes implements FStruct {
  public QAsnPortsOXCWaveRes() {
    super();
  }

  /**
   * Required lists are always copied into new list objects. Each optional list is copied only when
   * the source has it, otherwise the field stays null.
   */
  public QAsnPortsOXCWaveRes(QAsnPortsOXCWaveRes arg) {
    super();
    srcPortList = new QAsnPortIDList(arg.srcPortList);
    snkPortList = new QAsnPortIDList(arg.snkPortList);
    waveLenList = new QAsnTinyIntList(arg.waveLenList);
    if (arg.poExAttrList != null)
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    if (arg.flexFreqList != null)
      flexFreqList = new QAsnFreqInfoList(arg.flexFreqList);
  }

  /** 源端口列表 */
  public QAsnPortIDList srcPortList = new QAsnPortIDList();
  /** 宿端口列表 */
  public QAsnPortIDList snkPortList = new QAsnPortIDList();
  /** 波长列表 */
  public QAsnTinyIntList waveLenList = new QAsnTinyIntList();
  /** 扩展属性，可选 */
  public QAsnNVSList poExAttrList = null;
  /** 频率信息，可选 */
  public QAsnFreqInfoList flexFreqList = null;

  public void serialize(Encoder enc) throws FStruException {

    int seq_nr = enc.serializeSequence();
    // The three required lists carry no tags and are read back purely by position, so this order
    // must match deserialize exactly.
    srcPortList.serialize(enc);
    snkPortList.serialize(enc);
    waveLenList.serialize(enc);
    // A null optional list is skipped entirely. The tag written before each present one is what
    // lets the reader detect it.
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    if (flexFreqList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      flexFreqList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence();
    srcPortList.deserialize(dec);
    snkPortList.deserialize(dec);
    waveLenList.deserialize(dec);
    // If the next item lacks tag (2, 0), poExAttrList is left as it was, null on a fresh object.
    // Otherwise a new list is created before decoding.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    // This tag check comes after the (2, 0) check, mirroring the write order, so frequency info is
    // recognised only in the last position.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      flexFreqList = new QAsnFreqInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      flexFreqList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("srcPortList = ");
    srcPortList.print(os, indent+2);
    os.println(',');
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("snkPortList = ");
    snkPortList.print(os, indent+2);
    os.println(',');
    for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
    os.print("waveLenList = ");
    waveLenList.print(os, indent+2);
    os.println(',');
    // The poExAttrList line ends with a comma even when flexFreqList is absent. The flexFreqList
    // line ends with a plain newline.
    if (poExAttrList != null) {
      for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      os.println(',');
    }
    if (flexFreqList != null) {
      for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
      os.print("flexFreqList = ");
      flexFreqList.print(os, indent+2);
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
