/*
 * Holds QAsnRsvpTunnelBackUpStatusInfo entries in a raw Vector and encodes them as a sequence-of,
 * one element after another. serialize and print cast each element, so any other type added to the
 * Vector causes a ClassCastException there. deserialize appends the decoded elements to whatever
 * the list already contains.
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

/**
 * Description: 隧道备份状态信息列表描述<br>
 */
public class QAsnRsvpTunnelBackUpStatusInfoList
  extends Vector
  implements FStruct
{
  public QAsnRsvpTunnelBackUpStatusInfoList()
  {
  }
  /**
   * Adds the source's element references, not copies, so both lists share the same
   * QAsnRsvpTunnelBackUpStatusInfo objects and a change to one element shows in both.
   */
  public QAsnRsvpTunnelBackUpStatusInfoList(QAsnRsvpTunnelBackUpStatusInfoList arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); )  {
      addElement((QAsnRsvpTunnelBackUpStatusInfo)((QAsnRsvpTunnelBackUpStatusInfo)e.nextElement()));
    }
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )  {
      ((QAsnRsvpTunnelBackUpStatusInfo)((QAsnRsvpTunnelBackUpStatusInfo)e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    // finishedBy serves as the loop test: each pass decodes one element until the decoder reports
    // the end of this sequence-of, so an empty input adds nothing. No separate finishedBy follows
    // the loop; the loop's own test is the only call.
    int seq_of_nr = dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr))    {
      QAsnRsvpTunnelBackUpStatusInfo tmp = new QAsnRsvpTunnelBackUpStatusInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(PrintStream os, int indent)
  {
    // nonePrinted places a comma and newline between elements but none before the first, and the
    // last element gets only a newline. An empty list prints the header line followed by the
    // closing brace.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnRsvpTunnelBackUpStatusInfo)((QAsnRsvpTunnelBackUpStatusInfo)e.nextElement())).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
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
