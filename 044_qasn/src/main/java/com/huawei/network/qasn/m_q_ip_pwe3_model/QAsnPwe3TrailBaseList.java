/*
 * Stores an ordered list of QAsnPwe3TrailBase values in a raw Vector and encodes it as a SEQUENCE
 * OF, writing each element with its own serialize. deserialize decodes elements until the decoder
 * reports the end of the sequence, and print renders the list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3TrailBaseList extends Vector implements  FStruct {

  /** Constructs a new vector with no elements */
  public QAsnPwe3TrailBaseList() {
    super();
  }

  /** Copy constructor */
  public QAsnPwe3TrailBaseList(QAsnPwe3TrailBaseList arg) {
    // The same element objects are added to the new list, so a change to an element shows through
    // both lists.
    for(Enumeration e=arg.elements();e.hasMoreElements();)
      addElement((QAsnPwe3TrailBase)e.nextElement());
  }

  /** Method for serializing the object */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    // Every element must be a QAsnPwe3TrailBase; any other object added through the Vector API
    // fails this cast with ClassCastException.
    for(Enumeration e=elements();e.hasMoreElements();) {
      ((QAsnPwe3TrailBase)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  /** Method for deserializing the object */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty encoded sequence adds nothing.
    // Decoded elements are appended after any already held, since the list is not cleared first.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnPwe3TrailBase tmp = new QAsnPwe3TrailBase();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  /** Method for printing the object */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted=true;

    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e=elements();e.hasMoreElements();) {
      // A comma and line break go before every element except the first, and a plain line break
      // follows the last; an empty list prints only the header line and the closing brace.
      if(!nonePrinted)
        os.println(',');
      nonePrinted=false;
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      ((QAsnPwe3TrailBase)e.nextElement()).print(os,indent+2);
      if(!e.hasMoreElements())
        os.println();
    }
    for(int ii=0;ii<indent;ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
  /** Return the object as a string */
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
