/*
 * Keeps an ordered list of BigInteger group IDs and encodes it as a SEQUENCE OF integers.
 * serialize opens the sequence, writes each ID with serializeInteger in list order, and closes
 * with the returned number. deserialize appends decoded integers until the decoder reports that
 * number finished. print writes each ID in decimal, one per line with commas between them, and
 * toString captures the text.
 */
package com.huawei.network.qasn.m_q_u2100_alarm_eau;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAlmGroupIDList
  extends Vector
  implements FStruct
{
  public QAsnAlmGroupIDList() {}
  
  public QAsnAlmGroupIDList(QAsnAlmGroupIDList arg)
  {
    // Sharing the BigInteger elements is enough for an independent list, because they are
    // immutable.
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((BigInteger)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      enc.serializeInteger((BigInteger)e.nextElement());
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      // Each value is appended as the decoder returns it, after any IDs already in the list.
      BigInteger tmp = dec.deserializeInteger();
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
      // Each element's toString gives its decimal form, so a list of 7 and 12 at indent 0 prints
      // the header line, then two spaces and "7," on one line, then two spaces and "12", then the
      // brace on the next line.
      os.print(((BigInteger)e.nextElement()).toString());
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
