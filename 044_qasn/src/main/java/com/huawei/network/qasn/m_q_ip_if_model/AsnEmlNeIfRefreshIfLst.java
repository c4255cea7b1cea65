/*
 * Holds an ordered list of the three-field refresh records and encodes it as one sequence-of.
 * Decoding appends records until the decoder reports the end of that sequence, and print shows
 * each record at a deeper indent.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfRefreshIfLst extends Vector implements FStruct
{
  public AsnEmlNeIfRefreshIfLst()
  {
  }

  /**
   * Shallow copy: the new list holds the same record objects as other, so changing a record
   * through one list shows up in the other.
   */
  public AsnEmlNeIfRefreshIfLst(AsnEmlNeIfRefreshIfLst other)
  {
    Enumeration e = other.elements();
    while (e.hasMoreElements()) {
      addElement((AsnEmlNeIfRefreshIf)(AsnEmlNeIfRefreshIf)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // Every element must be an AsnEmlNeIfRefreshIf; any other object stored in this raw Vector
    // makes the cast in the loop fail.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnEmlNeIfRefreshIf)(AsnEmlNeIfRefreshIf)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Records are appended after any elements already in the list, so decode into an empty list to
    // get only the decoded records.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnEmlNeIfRefreshIf tmp = new AsnEmlNeIfRefreshIf();

      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Commas go between elements and a newline follows the last one. For example, two elements at
   * indent 0 print the header, "  A,", "  B" and then "}"; an empty list prints the header line
   * and then "}".
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((AsnEmlNeIfRefreshIf)(AsnEmlNeIfRefreshIf)e.nextElement()).print(os, indent + 2);

      if (!e.hasMoreElements()) os.println();

    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
