/*
 * Holds a growable list of AsnEmlNeIfDs1Info elements, writes it to an Encoder and reads it from a
 * Decoder as a SEQUENCE OF, and renders it as indented text. serialize and deserialize put the
 * element calls between opening a sequence-of and passing the returned number back to finishedBy,
 * which pairs each list with its own frame. toString works through print.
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

public class AsnEmlNeIfDs1InfoList extends Vector implements FStruct
{
  public AsnEmlNeIfDs1InfoList()
  {
  }

  /**
   * Each element of init is cast and added in order, so the new list holds the same element
   * objects rather than copies; an element of another type throws ClassCastException.
   */
  public AsnEmlNeIfDs1InfoList(AsnEmlNeIfDs1InfoList init)
  {
    Enumeration e = init.elements();
    while (e.hasMoreElements()) {
      addElement((AsnEmlNeIfDs1Info)((AsnEmlNeIfDs1Info)e.nextElement()));
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnEmlNeIfDs1Info)(AsnEmlNeIfDs1Info)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended to whatever the list already holds, so deserializing into a
    // non-empty list keeps the old entries ahead of the new ones.
    while (!(dec.finishedBy(seq_of_nr))) {
      AsnEmlNeIfDs1Info tmp = new AsnEmlNeIfDs1Info();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * For two elements at indent 0 the output is the header line, then "  e1,", then "  e2" and a
   * newline, then "}" with no newline; an empty list prints the header line and then "}" directly.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted1 = true;
    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (nonePrinted1)
        nonePrinted1 = false;
      else {
        os.println(',');
      }
      int ii = 0;
      while (ii < indent + 2) {
        os.print(' ');

        ii++;
      }
      ((AsnEmlNeIfDs1Info)(AsnEmlNeIfDs1Info)e.nextElement()).print(os, indent + 2);
      if (!(e.hasMoreElements())) {
        os.println();
      }
    }
    int ii = 0;
    while (ii < indent) {
      os.print(' ');

      ii++;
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
