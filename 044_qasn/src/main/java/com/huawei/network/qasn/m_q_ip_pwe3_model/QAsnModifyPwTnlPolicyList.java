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
public class QAsnModifyPwTnlPolicyList extends Vector implements FStruct{

  /**
   Default class constructor
  */
  public QAsnModifyPwTnlPolicyList() {}

  /**
  Constructs an instance with the contents of the specifed argument.
  */
  public QAsnModifyPwTnlPolicyList(QAsnModifyPwTnlPolicyList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      // The copy is shallow: both lists share the same QAsnModifyPwTnlPolicy objects, so changing
      // an element through one list shows in the other.
      this.addElement((QAsnModifyPwTnlPolicy)((QAsnModifyPwTnlPolicy)e.nextElement()));
    }
  }

  /**
   Serializes instances of this class.
  */
  public void serialize(Encoder enc) throws FStruException
  {
    // Elements are encoded in Vector order, which is the order deserialize appends them back in.
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = this.elements();
    while (e.hasMoreElements())
    {
      ((QAsnModifyPwTnlPolicy)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }


  /**
  Deserializes instances of this class.
  */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Elements are read until the enclosing SEQUENCE OF is used up; for an empty encoding the list
    // is left unchanged.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnModifyPwTnlPolicy tmp = new QAsnModifyPwTnlPolicy();
      tmp.deserialize(dec);
      // Decoded items are appended, so a list that already holds elements keeps them ahead of the
      // decoded ones.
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
      // A comma goes between elements only, and a newline after the last one, so an empty list
      // prints just the opening line and the brace.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for(int ii = 0; ii < indent + 2; ii++){os.print(' ');}
      ((QAsnModifyPwTnlPolicy)e.nextElement()).print(os, indent + 2);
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

} // end of QAsnModifyPwTnlPolicyList
