/*
 * Holds an ordered, growable list of QAsnTrunkLinkInfo elements and encodes it as a SEQUENCE OF.
 * serialize opens the sequence, lets each element write itself in list order, and closes with the
 * number the opening call returned. deserialize reads elements until the decoder reports that
 * number finished. print writes one element per line with commas between them, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrunkLinkInfoList
  extends Vector
  implements FStruct
{
  public QAsnTrunkLinkInfoList() {}
  
  /**
   * The same element objects are added, not copies, so changing an element is visible through both
   * lists.
   */
  public QAsnTrunkLinkInfoList(QAsnTrunkLinkInfoList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnTrunkLinkInfo)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnTrunkLinkInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended after any entries the list already holds, and an empty
    // encoding adds nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnTrunkLinkInfo tmp = new QAsnTrunkLinkInfo();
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
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnTrunkLinkInfo)e.nextElement()).print(os, indent + 2);
      // Only the last element is followed by a newline: two elements at indent 0 print the header,
      // then two spaces, the first element and a comma line, then two spaces, the second element
      // and a newline, then the brace.
      if (!e.hasMoreElements())
      {
        os.println();
        
        break;
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
