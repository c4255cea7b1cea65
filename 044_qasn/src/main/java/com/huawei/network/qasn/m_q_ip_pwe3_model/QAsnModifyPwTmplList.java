package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 Class representation of an ASN.1 <code>SEQUENCE OF</code> data structure.
 */
public class QAsnModifyPwTmplList extends Vector implements FStruct{

  /**
   Default class constructor
  */
  public QAsnModifyPwTmplList() {}

  /**
  Constructs an instance with the contents of the specifed argument.
  */
  public QAsnModifyPwTmplList(QAsnModifyPwTmplList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      // The copy is shallow: both lists hold the same element objects, so changing an element
      // through one list shows in the other.
      this.addElement((QAsnModifyPwTmpl)((QAsnModifyPwTmpl)e.nextElement()));
    }
  }

  /**
   Serializes instances of this class.
  */
  public void serialize(Encoder enc) throws FStruException
  {
    // Elements are encoded in Vector order, and deserialize appends them in the order they are
    // read, so element order survives a round trip.
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = this.elements();
    while (e.hasMoreElements())
    {
      ((QAsnModifyPwTmpl)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }


  /**
  Deserializes instances of this class.
  */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Elements are read until the enclosing SEQUENCE OF is used up; for an empty encoding no
    // element is added.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnModifyPwTmpl tmp = new QAsnModifyPwTmpl();
      tmp.deserialize(dec);
      // Decoded elements are appended to the existing contents, so reusing a non-empty list keeps
      // its old elements ahead of the new ones.
      this.addElement(tmp);
    }
  }

  /**
  Print the contents of this object on the specified
  output stream, starting at the specified indentation level.
  */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      // A comma goes before every element except the first; the newline after the last one puts
      // the closing brace on its own line.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for(int ii = 0; ii < indent + 2; ii++){os.print(' ');}
      ((QAsnModifyPwTmpl)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for(int ii = 0; ii < indent; ii++){os.print(' ');}
    os.print('}');
  }

  /**
  Print out the contents of this object to the specified output stream.
  */
  public void print(PrintStream os) {
    this.print(os,0);
  }



  /**
  Return a string representation of the contents of this object.
  */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

} // end of QAsnModifyPwTmplList
