/*
 * Holds QAsnAggSapInfoChg elements in a java.util.Vector and maps them to a SEQUENCE OF. serialize
 * writes them in index order between opening and closing one sequence-of. deserialize appends
 * newly decoded elements until the decoder reports the sequence finished. print and toString
 * produce an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_agg_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * AggSapInfoChgList ::= SEQUENCE OF AggSapInfoChg
*/
public class QAsnAggSapInfoChgList extends java.util.Vector implements FStruct {

  public QAsnAggSapInfoChgList() {
  }

  /**
   * Shallow copy sharing the source's QAsnAggSapInfoChg objects; a foreign element type throws
   * ClassCastException.
   */
  public QAsnAggSapInfoChgList(QAsnAggSapInfoChgList other) {
    java.util.Enumeration e = other.elements();
    while (e.hasMoreElements())
      addElement((QAsnAggSapInfoChg)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnAggSapInfoChg)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each iteration decodes into a new element and appends it; decoding into a non-empty list
    // keeps the earlier entries ahead of the new ones.
    while (! dec.finishedBy(seq_of_nr)) {
      QAsnAggSapInfoChg tmp = new QAsnAggSapInfoChg();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent)
  {
    // A comma ends every element line but the last, which gets a plain newline; an empty list
    // prints only the header and the closing brace.
    char nonePrinted = 1;
    os.println("{ -- SEQUENCE OF --");
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      if (nonePrinted == 0)
        os.println(',');
      nonePrinted = 0;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnAggSapInfoChg)e.nextElement()).print(os, indent + 2);
      if (! e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) { print(os, 0); }

  /**
   * Buffers print output in memory; close flushes it before conversion with the default charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
