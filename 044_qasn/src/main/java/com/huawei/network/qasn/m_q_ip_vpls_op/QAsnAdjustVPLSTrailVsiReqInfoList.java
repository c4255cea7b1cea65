/*
 * Keeps QAsnAdjustVPLSTrailVsiReqInfo entries in a Vector and maps them to an fstru sequence-of.
 * serialize walks the list in order, writing each element. deserialize reads elements until the
 * decoder reports the end of the sequence.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAdjustVPLSTrailVsiReqInfoList extends Vector implements FStruct
{
  public QAsnAdjustVPLSTrailVsiReqInfoList()
  {
  }
  /**
   * Adds the source's own element objects, so the two lists share entries. An element of another
   * type throws ClassCastException.
   */
  public QAsnAdjustVPLSTrailVsiReqInfoList(QAsnAdjustVPLSTrailVsiReqInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnAdjustVPLSTrailVsiReqInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The handle returned by serializeSequenceOf is passed to finishedBy after the last element.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnAdjustVPLSTrailVsiReqInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end check runs before each element, so an empty sequence adds nothing. New elements are
    // appended to whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnAdjustVPLSTrailVsiReqInfo tmp = new QAsnAdjustVPLSTrailVsiReqInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Elements are separated by a comma line, and only the last is followed by a newline. An empty
   * list prints the header, then "}" at indent.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (true) { if (!e.hasMoreElements()) break;
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      ((QAsnAdjustVPLSTrailVsiReqInfo)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii=0; ii<indent; ++ii) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os, 0);
  }
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
