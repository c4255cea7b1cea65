/*
 * A growable list of protection group ID entries that encodes and decodes itself as an ASN.1
 * SEQUENCE OF through the Encoder and Decoder interfaces, and prints itself as indented text.
 * serialize writes the elements in list order between the sequence-of start call and finishedBy.
 * deserialize appends decoded elements to whatever the list already holds until the decoder
 * reports the sequence done. toString goes through print with zero indent.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PW保护组标识列表(带内双向保护检查时使用)
 *
 */
public class QAsnPwe3NeProtectGrpIDList extends Vector implements FStruct
{

  public QAsnPwe3NeProtectGrpIDList()
  {
  }

  /**
   * Copy Constructor.
   */
  public QAsnPwe3NeProtectGrpIDList(QAsnPwe3NeProtectGrpIDList arg)
  {
    // Add the original's elements (shared, not copied)
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnPwe3NeProtectGrpID)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The handle returned here must be passed to finishedBy so the encoder closes this sequence
    // and not one opened by an element's own serialize.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnPwe3NeProtectGrpID)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test; an empty encoded sequence adds no elements.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnPwe3NeProtectGrpID tmp = new QAsnPwe3NeProtectGrpID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // Puts a comma before every element but the first and a newline after the last. With two
      // elements at indent 0 the output is the header line, "  a,", "  b" and "}"; an empty list
      // prints only the header line and "}".
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnPwe3NeProtectGrpID)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
