/*
 * A Vector of QAsnMonObject elements that encodes as a SEQUENCE OF, with each element writing its
 * own SEQUENCE in list order. deserialize appends a new element for each encoded item until
 * finishedBy reports the end, so decoding into a non-empty list adds to its existing contents.
 * print separates the elements with commas, and toString returns that text.
 */
package com.huawei.network.qasn.asnptncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements the FStruct interface.
 */
public class QAsnMonObjectList extends Vector implements FStruct
{

  /**
   * Member variables:
   */
  // No member variables

  public QAsnMonObjectList()
  {
    // Nothing here
  }

  public QAsnMonObjectList(QAsnMonObjectList arg)
  {
    // The copy holds the same QAsnMonObject references as arg, so a change made to an element
    // through one list shows through the other. An element of any other type makes the cast throw
    // ClassCastException.
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
      addElement((QAsnMonObject)e.nextElement());

  }

  /**
   * Implementation of FStruct interface:
   */

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnMonObject)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing to the list.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnMonObject tmp = new QAsnMonObject();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    int ii;	/* Counter variable */
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      // The comma goes after the previous element's closing brace, and a newline follows only the
      // last element. An empty list prints just the header line and "}".
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnMonObject)e. nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (ii = 0; ii < indent; ii++)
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
    this.print(ps);
    ps.close();

    return baos.toString();
  }
}
