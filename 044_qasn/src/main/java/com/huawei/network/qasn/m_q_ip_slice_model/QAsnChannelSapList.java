/*
 * A growable list of QAsnChannelSap records built on a raw Vector, encoded as a sequence-of.
 * serialize writes each element in list order between serializeSequenceOf and finishedBy, and
 * deserialize decodes elements one after another until the decoder reports the end. Every method
 * casts the elements, so only QAsnChannelSap objects may be stored.
 */
package com.huawei.network.qasn.m_q_ip_slice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnChannelSapList extends Vector implements FStruct
  {

  public QAsnChannelSapList()
  {
  }

  /**
   * Only the references are added, so both lists hold the same element objects, and a change to an
   * element shows through both.
   */
  public QAsnChannelSapList(QAsnChannelSapList arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      addElement((QAsnChannelSap)e.nextElement());
    }

  }

  public void serialize(Encoder enc) throws FStruException
  {
int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e = elements(); e.hasMoreElements();)
    {
      ((QAsnChannelSap)e.nextElement()).serialize(enc);  
    }
    
enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy acts as the loop test here, ending once the sequence-of numbered seq_of_nr is
    // consumed. An empty encoding adds nothing, and decoded elements are appended after any
    // elements already in the list.
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnChannelSap tmp = new QAsnChannelSap();
      tmp.deserialize(dec);
      addElement(tmp);  
    }
  }

  public void print(PrintStream os, int indent)
  {
// nonePrinted places the comma before every element except the first, so no comma follows the
// last; a newline is printed after the last element only, and an empty list prints just the header
// line and the brace.
boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e = elements(); e.hasMoreElements();)
    {
      if(nonePrinted)
        nonePrinted = false;
      else
        os.println(',');
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      ((QAsnChannelSap)e.nextElement()).print(os, indent + 2); 
      if(!(e.hasMoreElements())) os.println();
    }

    
for(int i1 = 0; i1 < indent; i1++) os.print(' ');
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
