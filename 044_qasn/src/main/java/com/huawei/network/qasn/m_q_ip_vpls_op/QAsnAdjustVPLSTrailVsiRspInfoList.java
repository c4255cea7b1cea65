/*
 * Keeps QAsnAdjustVPLSTrailVsiRspInfo entries in a Vector and maps them to an fstru sequence-of.
 * Elements are written in list order and read back one by one until the decoder signals the end of
 * the sequence.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAdjustVPLSTrailVsiRspInfoList extends Vector implements FStruct
{
  public QAsnAdjustVPLSTrailVsiRspInfoList()
  {
  }
  /**
   * Shallow copy: element objects are shared, not duplicated. An element of any other type throws
   * ClassCastException.
   */
  public QAsnAdjustVPLSTrailVsiRspInfoList(QAsnAdjustVPLSTrailVsiRspInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnAdjustVPLSTrailVsiRspInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The handle from serializeSequenceOf must reach finishedBy once every element is written.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnAdjustVPLSTrailVsiRspInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Because finishedBy is tested first, an empty sequence yields no elements. Decoded elements
    // go after any the list already contains.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnAdjustVPLSTrailVsiRspInfo tmp = new QAsnAdjustVPLSTrailVsiRspInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * A comma line separates elements and a newline follows only the last one. For two elements at
   * indent 0, the output is the header, element one, ",", element two, a newline, then "}".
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
      ((QAsnAdjustVPLSTrailVsiRspInfo)e.nextElement()).print(os, indent+2);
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
