/*
 * Keeps an ordered, growable list of QAsnNEBaseLineVerInfo records and encodes or decodes it as a
 * sequence-of. serialize has each record write itself in list order inside a sequence-of that is
 * closed by the matching finishedBy. deserialize builds a fresh record for each item until the
 * decoder says the sequence is done. print and toString show the records as nested, indented text.
 */
package com.huawei.network.qasn.m_q_pnp;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEBaseLineVerInfoList extends java.util.Vector implements FStruct {
  


  public QAsnNEBaseLineVerInfoList()
  {
  }

  public QAsnNEBaseLineVerInfoList(QAsnNEBaseLineVerInfoList rhs)
  {
    // The copy shares the record objects with rhs. Any element that is not a QAsnNEBaseLineVerInfo
    // makes the cast throw ClassCastException.
    java.util.Enumeration e_ = rhs.elements();
    while (e_.hasMoreElements())
      addElement(((QAsnNEBaseLineVerInfo)e_.nextElement()));
  }

  public void serialize (Encoder enc_) throws FStruException
  {
    int seq_of_nr = enc_.serializeSequenceOf();
    java.util.Enumeration e_ = this.elements();
    while (e_.hasMoreElements())
      ((QAsnNEBaseLineVerInfo)e_.nextElement()).serialize(enc_);
    enc_.finishedBy(seq_of_nr);

  }

  public void deserialize (Decoder dec_) throws FStruException
  {
    int seq_of_nr = dec_.deserializeSequenceOf();
    // New records are appended after any existing contents, because the list is not emptied before
    // decoding.
    while (!dec_.finishedBy(seq_of_nr))
    {
      QAsnNEBaseLineVerInfo tmp = new QAsnNEBaseLineVerInfo();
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
      // Every record after the first starts with a comma and a line break, and a line break
      // follows only the last record. So at level 0 an empty list prints just the header line and
      // "}", and one record prints as the header, "  " plus the record, and then "}".
      if (!first)
      {
        out.println(',');
      }
      first = false;
      for (ii=0; ii<level+2; ++ii) out.print(' ');
      ((QAsnNEBaseLineVerInfo)e_.nextElement()).print(out,level+2);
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
