/*
 * Holds an ordered list of QAsnTunnelDeployStatusInfo records and encodes or decodes it as one
 * SEQUENCE OF, with each element handling its own content. The encoded order follows Vector order,
 * and print and toString render the same list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelDeployStatusInfoList

       extends Vector

       implements FStruct {

  public QAsnTunnelDeployStatusInfoList() {

  }

  /**
   * Shares element objects with arg rather than copying them, so a change to an element shows in
   * both lists.
   */
  public QAsnTunnelDeployStatusInfoList(QAsnTunnelDeployStatusInfoList arg) {

    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {

      addElement((QAsnTunnelDeployStatusInfo) ((QAsnTunnelDeployStatusInfo) e.nextElement()));
    }

  }

  public void serialize(Encoder enc) 

       throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();

    while (e.hasMoreElements()) {
  
      ((QAsnTunnelDeployStatusInfo) e.nextElement()).serialize(enc);

    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) 

      throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended after any already present, so a non-empty list grows rather
    // than being replaced.
    while (!dec.finishedBy(seq_of_nr)) {

      QAsnTunnelDeployStatusInfo tmp = new QAsnTunnelDeployStatusInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }

  }

  public void print(PrintStream os, int indent) {

    Enumeration e;
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    e = this.elements();

    // From the second pass on, nonePrinted is false, so a comma goes before every element but the
    // first. Two elements at indent 0 print as the header, then two lines indented by 2 with the
    // first ending in a comma, then }.
    for (nonePrinted = true; e.hasMoreElements(); nonePrinted = false) {

      if (!nonePrinted) {
        os.println(',');
      }

      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnTunnelDeployStatusInfo) e.nextElement()).print(os, (indent + 2));

      if (!e.hasMoreElements()) {
        os.println();
      }
    }

    for (int ii = 0; ii < indent; ii++) {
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
