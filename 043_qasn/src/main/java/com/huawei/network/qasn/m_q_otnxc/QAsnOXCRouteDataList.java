/*
 * A list of QAsnOXCRouteData that encodes as a sequence-of by running each element's own serialize
 * or deserialize between an opening marker and finishedBy, and prints as a bracketed, indented
 * block. Vector is raw here, so an element of any other type makes the copy constructor, serialize
 * and print throw ClassCastException.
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
 * 光交换路由数据列表
 */
public class QAsnOXCRouteDataList extends Vector implements FStruct {

  public QAsnOXCRouteDataList() {
    super();
  }

  /** 浅拷贝：元素对象与原列表共享 */
  public QAsnOXCRouteDataList(QAsnOXCRouteDataList arg) {
    super();
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnOXCRouteData)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;

    // The int returned marks the open sequence. The same value must reach finishedBy after the
    // last element, or the sequence is never closed.
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnOXCRouteData)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    QAsnOXCRouteData elem;

    int seq_of_nr = dec.deserializeSequenceOf();
    // Elements are read until finishedBy reports this sequence's marker done. Each one is
    // appended, so decoding into a list that already holds entries keeps them ahead of the new
    // ones.
    while (!dec.finishedBy(seq_of_nr)) {
      elem = new QAsnOXCRouteData();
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
      ((QAsnOXCRouteData)e.nextElement()).print(os, indent+2);
      // Only the last element gets a bare newline; earlier ones get a comma line from the next
      // pass. With two elements at indent 0 the output is the header line, two indented elements
      // split by a comma line, then a closing brace.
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
