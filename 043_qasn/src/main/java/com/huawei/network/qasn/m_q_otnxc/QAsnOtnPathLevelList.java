/*
 * A list of QAsnOtnPathLevel entries that encodes as a sequence-of, delegating each entry to its
 * own serialize and deserialize between an opening marker and finishedBy, and prints as an
 * indented block. Elements must be QAsnOtnPathLevel, or the casts in copy, serialize and print
 * throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OTN通道层级列表
 */
public class QAsnOtnPathLevelList extends Vector implements FStruct {

  public QAsnOtnPathLevelList() {
    super();
  }

  /** 浅拷贝：元素对象与原列表共享 */
  public QAsnOtnPathLevelList(QAsnOtnPathLevelList arg) {
    super();
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnOtnPathLevel)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;

    // The marker returned here must be passed to finishedBy after every element has been written,
    // which closes this sequence.
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnOtnPathLevel)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    QAsnOtnPathLevel elem;

    int seq_of_nr = dec.deserializeSequenceOf();
    // New entries are built and appended until finishedBy reports the end of this sequence. Any
    // entries present before the call remain at the front.
    while (!dec.finishedBy(seq_of_nr)) {
      elem = new QAsnOtnPathLevel();
      elem.deserialize(dec);
      addElement(elem);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean isFirst = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!isFirst)
        os.println(',');
      isFirst = false;
      for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
      ((QAsnOtnPathLevel)e.nextElement()).print(os, indent+2);
      // An empty list prints the header line, then indent spaces and the closing brace. For
      // example, at indent 2 that is two spaces and a brace.
      if (!e.hasMoreElements())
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
