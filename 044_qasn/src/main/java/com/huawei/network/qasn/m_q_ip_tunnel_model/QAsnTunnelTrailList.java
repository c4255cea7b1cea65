/*
 * A growable list of base QAsnTunnelTrail records. It encodes each element in order inside a
 * sequence-of, rebuilds itself by decoding until finishedBy returns true, and prints the elements
 * as an indented, comma-separated block.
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

public class QAsnTunnelTrailList extends Vector
  implements FStruct
{
  public QAsnTunnelTrailList()
  {
  }

  /**
   * Shallow copy: the elements are shared with arg, not cloned.
   */
  public QAsnTunnelTrailList(QAsnTunnelTrailList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnTunnelTrail)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnTunnelTrail)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Each pass creates a new QAsnTunnelTrail, decodes into it and appends it. Entries already in
   * the list stay ahead of the new ones.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnTunnelTrail tmp = new QAsnTunnelTrail();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * For an empty list the loop body never runs, so the header line is followed directly by the
   * closing brace at indent spaces.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnTunnelTrail)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
