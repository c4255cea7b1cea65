/*
 * Holds an ordered, growable list of QAsnPfmBsMonObjEidMML entries and moves it to and from an
 * encoder or decoder as a sequence-of. serialize writes each entry in list order between the
 * opening call and a finishedBy that gets back the number the opening call returned. deserialize
 * reads entries until finishedBy reports the sequence is done. print and toString render the same
 * entries as indented text.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QsnPfmBsMonObjMMLList extends java.util.Vector implements FStruct {
  


  public QsnPfmBsMonObjMMLList()
  {
  }

  public QsnPfmBsMonObjMMLList(QsnPfmBsMonObjMMLList rhs)
  {
    // Only references are copied, so both lists then share the same entry objects; an entry of
    // another type makes the cast throw ClassCastException.
    java.util.Enumeration e_ = rhs.elements();
    while (e_.hasMoreElements())
      addElement(((QAsnPfmBsMonObjEidMML)e_.nextElement()));
  }

  public void serialize (Encoder enc_) throws FStruException
  {
    int seq_of_nr = enc_.serializeSequenceOf();
    java.util.Enumeration e_ = this.elements();
    while (e_.hasMoreElements())
      ((QAsnPfmBsMonObjEidMML)e_.nextElement()).serialize(enc_);
    enc_.finishedBy(seq_of_nr);

  }

  public void deserialize (Decoder dec_) throws FStruException
  {
    int seq_of_nr = dec_.deserializeSequenceOf();
    // New entries are appended to whatever the list already holds, because the list is not cleared
    // first.
    while (!dec_.finishedBy(seq_of_nr))
    {
      QAsnPfmBsMonObjEidMML tmp = new QAsnPfmBsMonObjEidMML();
      tmp.deserialize(dec_);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream out, int level)
  {
    int ii;
    boolean first = true;

    out.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e_ = this.elements();
    while (e_.hasMoreElements())
    {
      // Entries are separated by a comma and a line break. At level 0 two entries print as "{ --
      // SEQUENCE OF --", "  a,", "  b", "}". An empty list prints only the header line and "}".
      if (!first)
      {
        out.println(',');
      }
      first = false;
      for (ii=0; ii<level+2; ++ii) out.print(' ');
      ((QAsnPfmBsMonObjEidMML)e_.nextElement()).print(out,level+2);
      if (!e_.hasMoreElements())
      {
        out.println();
      }
    }
    for (ii=0; ii<level; ++ii) out.print(' ');
    out.print('}');
  }

  public void print(java.io.PrintStream out)
  {
    print(out,0);
  }

  public String toString ()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream print_out = new java.io.PrintStream(baos);
    print(print_out);
    print_out.close();
    return baos.toString();
  }
}
