/*
 * Keeps an ordered run of tunnel records in a raw Vector and encodes them as one sequence-of, with
 * each element writing itself. deserialize rebuilds entries by reading records until the decoder
 * reports the sequence-of finished.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncAvailTunnelList extends Vector implements FStruct
{

  /**
   * Elements are added as the same objects, so the copy and arg share each tunnel record; only the
   * list itself is new.
   */
  public QAsnSncAvailTunnelList(QAsnSncAvailTunnelList arg) {
    super();
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
      addElement((QAsnSncAvailTunnel)((QAsnSncAvailTunnel)e.nextElement()));
    }
  }

  public QAsnSncAvailTunnelList() {
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    {
      Enumeration e = elements();
      while(e.hasMoreElements()) {
        ((QAsnSncAvailTunnel)e.nextElement()).serialize(enc);
      }
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    {
      // Decoded records are appended after any existing contents; an empty sequence-of leaves the
      // list unchanged.
      while(!dec.finishedBy(seq_of_nr)) {
        QAsnSncAvailTunnel tmp = new QAsnSncAvailTunnel();
        tmp.deserialize(dec);
        addElement(tmp);
      }
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println('{'+" -- SEQUENCE OF --");    int ii;
    Enumeration e = elements();
    while(e.hasMoreElements()) {
      // Commas go before every element but the first, so three elements print as a, b, c with no
      // trailing comma.
      if(!nonePrinted) os.println(','); else nonePrinted = false;
      for(ii = 0;ii < indent + 2;ii++) os.print(' ');
      ((QAsnSncAvailTunnel)e.nextElement()).print(os, indent + 2);
      if(!e.hasMoreElements()) os.println();
    }
    for(ii = 0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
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
