/*
 * Holds an ordered list of QAsnTunnelEnableStatusInfo records, encoded and decoded as one SEQUENCE
 * OF in list order, with each record writing and reading its own fields. print and toString give
 * the same list as indented text.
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

public class QAsnTunnelEnableStatusInfoList

       extends Vector

       implements FStruct {

  public QAsnTunnelEnableStatusInfoList() {
 
  }

  /**
   * Element objects are shared with arg, not copied.
   */
  public QAsnTunnelEnableStatusInfoList(QAsnTunnelEnableStatusInfoList arg) {

    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
  
      addElement((QAsnTunnelEnableStatusInfo) ((QAsnTunnelEnableStatusInfo) e.nextElement()));
    }

  }

  public void serialize(Encoder enc) 

       throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();

    while (e.hasMoreElements()) {
  
      ((QAsnTunnelEnableStatusInfo) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec) 

      throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();
    // A new record is built for each encoded element until the sequence ends. Since each record
    // starts with a null mask, records whose mask is absent in the input keep a null mask.
    while (!dec.finishedBy(seq_of_nr)) {

      QAsnTunnelEnableStatusInfo tmp = new QAsnTunnelEnableStatusInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }

  }

  public void print(PrintStream os, int indent) {

    Enumeration e;
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    e = this.elements();

    // Comma placement follows nonePrinted: three elements get separators after the first and
    // second only, then a single line break before the closing brace.
    for (nonePrinted = true; e.hasMoreElements(); nonePrinted = false) {

      if (!nonePrinted) {

        os.println(',');
      }

      for (int ii = 0; ii < indent + 2; ii++) {

        os.print(' ');
      }

      ((QAsnTunnelEnableStatusInfo) e.nextElement()).print(os, (indent + 2));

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

    // print writes into an in-memory buffer. Closing the stream flushes it before the bytes are
    // turned into a String with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();

  }

}
