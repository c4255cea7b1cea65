/*
 * Vector of QAsnRSVPTunnelInfo records encoded as one sequence-of in list order. Each record
 * carries its own sequence and optional tags, so this list only opens the container, delegates per
 * element, and closes it; decoding builds one record per item.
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

public class QAsnRSVPTunnelInfoList extends Vector
  implements FStruct
{
  public QAsnRSVPTunnelInfoList()
  {
  }

  /**
   * Shares element references with arg, so editing a record through one list changes it in the
   * other.
   */
  public QAsnRSVPTunnelInfoList(QAsnRSVPTunnelInfoList arg)
  {
    Enumeration e = arg.elements();

    while (e.hasMoreElements())
      addElement((QAsnRSVPTunnelInfo)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();

    while (e.hasMoreElements()) {
      ((QAsnRSVPTunnelInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    while (!(dec.finishedBy(seq_of_nr)))
    {
      QAsnRSVPTunnelInfo tmp = new QAsnRSVPTunnelInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Each element starts on its own line indented two spaces past this list and prints its nested
   * fields two further; a comma ends every element line but the last.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      if (!(nonePrinted))
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((QAsnRSVPTunnelInfo)e.nextElement()).print(os, indent + 2);
      if (!(e.hasMoreElements()))
        os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}'); }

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
