/*
 * A Vector of QAsnNodeIDAndNEIDPair elements, encoded as a SEQUENCE OF in which each pair writes
 * its own two-integer SEQUENCE in list order. deserialize creates and appends one pair per encoded
 * item until finishedBy signals the end. print and toString render the list as comma-separated
 * nested blocks.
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
public class QAsnNodeIDAndNEIDPairList extends Vector implements FStruct
{

  /**
   * Member variables:
   */
  // No member variables

  public QAsnNodeIDAndNEIDPairList()
  {
    // Nothing here
  }

  public QAsnNodeIDAndNEIDPairList(QAsnNodeIDAndNEIDPairList arg)
  {
    // The pairs themselves are not duplicated: both lists refer to the same QAsnNodeIDAndNEIDPair
    // objects. An element of any other type fails the cast with ClassCastException.
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
      addElement((QAsnNodeIDAndNEIDPair)e.nextElement());

  }

  /**
   * Implementation of FStruct interface:
   */

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnNodeIDAndNEIDPair)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoding appends to whatever the list already holds, and an empty SEQUENCE OF leaves it
    // unchanged.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnNodeIDAndNEIDPair tmp = new QAsnNodeIDAndNEIDPair();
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
      // With two pairs at indent 0, the output is the header line, then "  {" for the first pair
      // ending in "  }," and the second pair ending in "  }" plus a newline, then "}". An empty
      // list prints only the header and "}".
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnNodeIDAndNEIDPair)e. nextElement()).print(os, indent + 2);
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
