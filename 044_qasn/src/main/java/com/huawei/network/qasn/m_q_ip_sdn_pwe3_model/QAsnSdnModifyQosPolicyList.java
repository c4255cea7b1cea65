/*
 * Holds QAsnSdnModifyQosPolicy entries in a Vector and encodes them as one sequence-of, one
 * element after another. deserialize appends decoded entries to whatever the list already holds,
 * and print lists them between braces.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnModifyQosPolicyList extends Vector implements FStruct
{
  public QAsnSdnModifyQosPolicyList()
  {
  }

    public QAsnSdnModifyQosPolicyList(QAsnSdnModifyQosPolicyList arg)
    {
        // elements are shared with the source list, not copied
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            // Every element of arg must be a QAsnSdnModifyQosPolicy, or this cast throws
            // ClassCastException. The same cast in serialize and print holds them to the same
            // rule.
            this.addElement((QAsnSdnModifyQosPolicy)e.nextElement());
        }
    }

  public void serialize(Encoder enc)
             throws FStruException
  {
    // Do not remove "seq_of_nr" and make sure that
    // enc.finishedBy(seq_of_nr) is called before this method returns!
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnSdnModifyQosPolicy)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
             throws FStruException
  {
    // Do not remove "seq_of_nr" and make sure that
    // dec.finishedBy(seq_of_nr) is called before this method returns!
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test here, and the loop decodes one entry per pass until it
    // reports the end. An empty sequence adds nothing, and no separate finishedBy call follows the
    // loop.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnSdnModifyQosPolicy tmp = new QAsnSdnModifyQosPolicy();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Separates entries with a comma and line break, ends the last entry with a bare line break, and
   * indents each entry and its nested print by indent + 2. With two entries at indent 0, the
   * output is the header line, then "  {...},", then "  {...}", then "}". An empty list prints
   * only the header line and the brace.
   */
  public void print(PrintStream os, int indent)
  {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (!none_printed) os.println(',');
      none_printed = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnSdnModifyQosPolicy)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
