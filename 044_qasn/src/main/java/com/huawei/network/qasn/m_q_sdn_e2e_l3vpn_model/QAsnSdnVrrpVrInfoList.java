/*
 * A Vector of QAsnSdnVrrpVrInfo elements that is encoded as one sequence-of, with each element
 * written and read by its own serialize and deserialize. print shows the list as a brace block
 * with each element at indent + 2, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnVrrpVrInfoList
extends Vector
implements FStruct
{

  public QAsnSdnVrrpVrInfoList ()
  {
  }

  public QAsnSdnVrrpVrInfoList(QAsnSdnVrrpVrInfoList arg)
  {
    // Shallow copy: the new list holds the same QAsnSdnVrrpVrInfo objects, so a change to one
    // element shows in both lists. A non-matching element throws ClassCastException.
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    this.addElement((QAsnSdnVrrpVrInfo) e.nextElement());
  }

  public void serialize(Encoder enc)
  throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
    ((QAsnSdnVrrpVrInfo) e.nextElement()).serialize(enc);
    enc.finishedBy( seq_of_nr );
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads and appends one freshly built element at a time until finishedBy reports the end.
    // Existing elements stay in front, and an empty sequence adds nothing.
    while (!dec.finishedBy( seq_of_nr ))
    {
      QAsnSdnVrrpVrInfo tmp = new QAsnSdnVrrpVrInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean noneprinted = true;
    int ii;
    os.println("{ -- SEQUENCE OF --" );
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // The comma is printed before every element but the first. For three elements: element,
      // comma, newline, element, comma, newline, element, newline, then the closing brace. An
      // empty list prints only the header and the brace.
      if (noneprinted == false)
      os.println(',');
      noneprinted = false;
      for (ii = 0; ii < indent + 2 ; ii++)
        os.print(' ');
      ((QAsnSdnVrrpVrInfo) e.nextElement()).print(os, indent + 2);
      if (e.hasMoreElements() == false)
      os.println();
    }
    for (ii = 0; ii < indent ; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    this.print(os, 0);
  }

  public String toString()
  {
    // Closing the PrintStream flushes print's output into the buffer before conversion to a
    // String.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
