/*
 * A raw ArrayList of QAsnFrequencyData that encodes as an fstru SEQUENCE OF, one element after
 * another, and decodes by reading elements until the decoder reports the sequence finished.
 * Elements are cast to QAsnFrequencyData on every read, so any other type stored in the list makes
 * copy, encode or print throw ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFrequencyDataList extends ArrayList implements FStruct
{
  public QAsnFrequencyDataList()
  {
  }

  /**
   * The copy adds the source's element objects themselves, so both lists share them.
   */
  public QAsnFrequencyDataList(QAsnFrequencyDataList arg)
  {
    for (Iterator e = arg.iterator(); e.hasNext();)
    {
      this.add((QAsnFrequencyData)e.next());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Iterator e = this.iterator(); e.hasNext();)
    {
      ((QAsnFrequencyData)e.next()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy doubles as the loop test here; decoded elements are appended, so decoding into a
    // non-empty list keeps the old entries ahead of them.
    while (!(dec.finishedBy(seq_of_nr)))
    {
      QAsnFrequencyData tmp = new QAsnFrequencyData();
      tmp.deserialize(dec);
      this.add(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnFrequencyDataList" + " --");
    // Elements are separated by a comma and newline, and only the last is followed by a bare
    // newline; an empty list prints the opening line straight into the closing brace.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Iterator e = this.iterator(); e.hasNext();)
    {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnFrequencyData)e.next()).print(os, indent + 2);
      if (!e.hasNext())
      {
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
}
