/*
 * List of AsnSmlVPN elements that extends Vector and is encoded as a sequence-of, with each
 * element written by its own serialize. Decoding builds a fresh element for each entry until the
 * decoder signals the end. Printing lists the elements two spaces in, comma-separated, between
 * braces.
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

public class AsnSmlVPNList extends Vector implements FStruct
{
  public AsnSmlVPNList()
  {
  }

  /**
   * The new list holds the same element objects as arg, not copies. An element that is not an
   * AsnSmlVPN throws ClassCastException here.
   */
  public AsnSmlVPNList(AsnSmlVPNList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnSmlVPN)e.nextElement());
  }

  /**
   * An empty list still writes the begin marker and the finish, giving an empty sequence-of.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      AsnSmlVPN obj = (AsnSmlVPN)e.nextElement();
      obj.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * finishedBy is checked before each element, so decoding stops at once on an empty sequence.
   * Decoded elements are appended after any elements already present.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (dec.finishedBy(seq_of_nr) == false) {
      AsnSmlVPN tmp = new AsnSmlVPN();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * The separator is printed before every element but the first, and the closing newline only
   * after the last. Three elements at indent 0 give "  a,", "  b,", "  c" and then "}".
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

      ((AsnSmlVPN)e.nextElement()).print(os, indent + 2);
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
