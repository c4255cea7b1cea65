/*
 * Holds an ordered list of AsnEmlQosIFVpGroupInfo records and writes or reads it as one
 * sequence-of frame, with each record handling its own four fields between the opening and closing
 * calls. Printing and toString render the list as nested text, two spaces deeper per level.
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

public  class AsnEmlQosIFVpGroupInfoList extends Vector implements FStruct {

/** DEFAULT_CONSTRUCTOR **/
  public AsnEmlQosIFVpGroupInfoList() { }

/** COPY_CONSTRUCTOR **/
  public AsnEmlQosIFVpGroupInfoList(AsnEmlQosIFVpGroupInfoList arg) {
    // This is a shallow copy, so both lists share the same records. An element of any other type
    // makes the cast throw ClassCastException.
    Enumeration e = arg.elements();

    while (e.hasMoreElements()) {
      addElement((AsnEmlQosIFVpGroupInfo)
                 ((AsnEmlQosIFVpGroupInfo)e.nextElement()));
    }
  }

  /** UNIVERSAL_SERIALIZE **/
  public void serialize(Encoder enc) throws FStruException {
    // The returned number pairs this opening with the finishedBy call below. An empty list still
    // writes a frame.
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while (e.hasMoreElements()) {
        ((AsnEmlQosIFVpGroupInfo)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  /** UNIVERSAL_DESERIALIZE **/
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Records are appended after any the list already holds, until the decoder reports that the
    // frame has ended.
    while (! dec.finishedBy(seq_of_nr)) {
      AsnEmlQosIFVpGroupInfo tmp = new AsnEmlQosIFVpGroupInfo();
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
      // A comma goes before every record except the first, and a newline comes only after the
      // last. An empty list prints just the header line and "}".
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      ((AsnEmlQosIFVpGroupInfo)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) os.println();
    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  /** CONVERT_TO_STRING **/
  public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return ( baos.toString() );
  }

}
