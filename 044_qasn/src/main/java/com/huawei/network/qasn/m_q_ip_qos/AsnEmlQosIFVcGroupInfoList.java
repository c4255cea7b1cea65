/*
 * Holds an ordered list of AsnEmlQosIFVcGroupInfo elements and writes or reads it as one
 * sequence-of frame, with each element encoding or decoding its own content between the opening
 * and closing calls. Printing and toString render the list as nested text, with each element
 * printed two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class AsnEmlQosIFVcGroupInfoList extends Vector implements FStruct {

/** DEFAULT_CONSTRUCTOR **/
  public AsnEmlQosIFVcGroupInfoList() { }

/** COPY_CONSTRUCTOR **/
  public AsnEmlQosIFVcGroupInfoList(AsnEmlQosIFVcGroupInfoList arg) {
    // This is a shallow copy, so both lists share the same element objects. An element of any
    // other type throws ClassCastException at the cast.
    Enumeration e = arg.elements();

    while (e.hasMoreElements()) {
      addElement((AsnEmlQosIFVcGroupInfo)
                 ((AsnEmlQosIFVcGroupInfo)e.nextElement()));
    }
  }

  /** UNIVERSAL_SERIALIZE **/
  public void serialize(Encoder enc) throws FStruException {
    // The number returned here pairs this opening with the finishedBy call below. An empty list
    // still produces an opened and closed frame.
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while (e.hasMoreElements()) {
        ((AsnEmlQosIFVcGroupInfo)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  /** UNIVERSAL_DESERIALIZE **/
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Decoded elements are appended after any the list already holds. The loop stops once the
    // decoder reports that the frame opened above has ended.
    while (! dec.finishedBy(seq_of_nr)) {
      AsnEmlQosIFVcGroupInfo tmp = new
              AsnEmlQosIFVcGroupInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }

  }

  /** UNIVERSAL_PRINT **/
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma goes before every element except the first, and only the last element is followed
      // by a newline. An empty list prints only the header line and the closing brace.
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      ((AsnEmlQosIFVcGroupInfo)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) os.println();
    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

/** CONVERT_TO_STRING **/
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return ( baos.toString() );
  }

}
