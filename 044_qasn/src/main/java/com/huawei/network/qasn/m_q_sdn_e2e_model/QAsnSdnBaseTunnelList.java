/*
 * Holds an ordered list of QAsnSdnBaseTunnel entries and moves it to and from an Encoder or
 * Decoder as a SEQUENCE OF. Each element encodes and decodes itself in list order. print renders
 * the list as indented text, and toString reuses print.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBaseTunnelList extends Vector implements FStruct
{
  public QAsnSdnBaseTunnelList()
  {
  }

  /**
   * Adds the same element references to the new list, so both lists share the tunnel objects; an
   * element that is not a QAsnSdnBaseTunnel throws ClassCastException.
   */
  public QAsnSdnBaseTunnelList(QAsnSdnBaseTunnelList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnSdnBaseTunnel)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnSdnBaseTunnel)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decodes tunnels until the decoder reports that the sequence opened above is finished, and
    // appends them in stream order.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnSdnBaseTunnel tmp = new QAsnSdnBaseTunnel();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma line separates elements, and the last element gets a plain newline instead; an
      // empty list prints only the header line and the closing brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      ((QAsnSdnBaseTunnel)e.nextElement()).print(os, indent + 2);

      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
