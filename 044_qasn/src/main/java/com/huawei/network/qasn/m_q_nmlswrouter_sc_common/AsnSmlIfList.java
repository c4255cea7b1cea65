/*
 * Ordered list of AsnSmlInterface records that is itself a Vector and is encoded as a sequence-of,
 * with each record encoded in turn by its own serialize. Decoding appends records until the
 * decoder reports the sequence finished. Printing nests each record's text two spaces deeper, with
 * records separated by commas.
 */
package com.huawei.network.qasn.m_q_nmlswrouter_sc_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSmlIfList extends Vector implements FStruct
{
  public AsnSmlIfList()
  {
  }

  /**
   * Shares element objects with arg rather than copying them, so a change made to a record through
   * one list shows in the other. Any element that is not an AsnSmlInterface throws
   * ClassCastException.
   */
  public AsnSmlIfList(AsnSmlIfList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnSmlInterface)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      AsnSmlInterface obj = (AsnSmlInterface)e.nextElement();
      obj.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Adds to whatever the list already holds. The end check runs before each element, so an empty
   * encoded list adds nothing.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (dec.finishedBy(seq_of_nr) == false) {
      AsnSmlInterface tmp = new AsnSmlInterface();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Two elements at indent 0 print as "{ -- SEQUENCE OF --", "  a,", "  b", "}". An empty list
   * prints the header line and then "}".
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!(nonePrinted)) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');

      ((AsnSmlInterface)e.nextElement()).print(os, indent + 2);
      if (!(e.hasMoreElements()))
        os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
