/*
 * Keeps an ordered list of QAsnResTelnetTmpl records in a raw Vector and encodes it as one
 * sequence-of, with each element written by its own serialize. Reading creates a fresh element for
 * each entry until the decoder reports the sequence-of finished. print lays the elements out
 * comma-separated inside braces.
 */
package com.huawei.network.qasn.m_q_unitedmgr_telnet;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResTelnetTmplLst extends Vector implements FStruct 
    {
  public QAsnResTelnetTmplLst () {
  }

  /**
   * Shallow copy: the element objects are shared with src, not cloned. An element that is not a
   * QAsnResTelnetTmpl makes the cast throw ClassCastException.
   */
  public QAsnResTelnetTmplLst (QAsnResTelnetTmplLst src) {
    Enumeration e = src.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnResTelnetTmpl) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnResTelnetTmpl) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test here, so an empty sequence-of adds nothing. Decoded
    // elements are appended after any elements already in the list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnResTelnetTmpl tmp = new QAsnResTelnetTmpl ();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnResTelnetTmpl) e.nextElement()).print(os, indent + 2);
      // The newline comes only after the last element, because between elements the next
      // iteration's println(',') ends the line. With two elements at indent 0 this gives the
      // header, "  {...},", "  {...}", then "}".
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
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

};
