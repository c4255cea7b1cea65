/*
 * Holds an ordered list of AsnEmlQosIFVcGroupScheduleInfo records and writes or reads it as one
 * sequence-of frame, with each record encoding or decoding its own fields between the opening and
 * closing calls. Printing and toString render the list as nested text, with each record indented
 * two spaces deeper than the list.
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

public  class AsnEmlQosIFVcGroupScheduleInfoList extends Vector implements FStruct {

/** DEFAULT_CONSTRUCTOR **/
  public AsnEmlQosIFVcGroupScheduleInfoList() { }

/** COPY_CONSTRUCTOR **/
  public AsnEmlQosIFVcGroupScheduleInfoList(AsnEmlQosIFVcGroupScheduleInfoList arg) {
    // This is a shallow copy, so both lists share the same record objects. The casts throw
    // ClassCastException for an element of any other type.
    Enumeration e = arg.elements();

    while (e.hasMoreElements()) {
      addElement((AsnEmlQosIFVcGroupScheduleInfo)
                 ((AsnEmlQosIFVcGroupScheduleInfo)e.nextElement()));
    }
  }

  /** UNIVERSAL_SERIALIZE **/
  public void serialize(Encoder enc) throws FStruException {
    // The number returned here pairs this opening with the finishedBy call below. An empty list
    // still writes an opened and closed frame.
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while (e.hasMoreElements()) {
        ((AsnEmlQosIFVcGroupScheduleInfo)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  /** UNIVERSAL_DESERIALIZE **/
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Decoded records are appended to whatever the list already holds, until the decoder reports
    // that the frame has ended.
    while (! dec.finishedBy(seq_of_nr)) {
      AsnEmlQosIFVcGroupScheduleInfo tmp = new AsnEmlQosIFVcGroupScheduleInfo();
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
      // For two records at indent 0, this prints the header line, two spaces and the first record,
      // a comma line, two spaces and the second record, then a newline and "}".
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      ((AsnEmlQosIFVcGroupScheduleInfo)e.nextElement()).print(os,indent+2);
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
