/*
 * Holds QAsnBGPAdjRibOut records and encodes them as one SEQUENCE OF, leaving each element's bytes
 * and text to the element itself. No count is written; on reading, the count is however many
 * elements come before the end of the sequence.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnBGPAdjRibOut
 */
public class QAsnBGPAdjRibOutList extends Vector implements FStruct
{
  public QAsnBGPAdjRibOutList() {}

  public QAsnBGPAdjRibOutList(QAsnBGPAdjRibOutList arg)
  {
    for(Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      // The same objects are added, so an edit to a record shows in both lists.
      addElement( (QAsnBGPAdjRibOut) ((QAsnBGPAdjRibOut) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    for(Enumeration e = elements(); e.hasMoreElements();)
    {
      ((QAsnBGPAdjRibOut) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Appends to the current contents; an empty encoded list leaves the list as it was, and a list
    // decoded twice holds both runs.
    while(! dec.finishedBy(seq_of_nr))
    {
      QAsnBGPAdjRibOut tmp = new QAsnBGPAdjRibOut();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Each element is printed at indent+2, so its field lines sit at indent+4; the caller's indent
   * only shifts the closing brace.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e = elements(); e.hasMoreElements();)
    {
      if(!nonePrinted) os.println(',');
      nonePrinted = false;
      for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
      ((QAsnBGPAdjRibOut) e.nextElement()).print(os, indent+2);
      if(!e.hasMoreElements())
      {
        os.println();
      }
    }
    for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
    os.print('}');
    return;
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
