/*
 * A growable list of QAsnQosPolicyIndex elements that encodes as a sequence-of. serialize encodes
 * each element in list order inside serializeSequenceOf and finishedBy. deserialize decodes fresh
 * elements until the sequence ends, and print and toString produce an indented listing.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosPolicyIndexList extends Vector  implements FStruct {
  public QAsnQosPolicyIndexList() { }

  /**
   * Shallow copy: the same element objects are shared with arg, and any other element type throws
   * ClassCastException.
   */
  public QAsnQosPolicyIndexList(QAsnQosPolicyIndexList  arg) {
    Enumeration e = arg.elements();
    while ( e.hasMoreElements()) {
      this.addElement( (QAsnQosPolicyIndex)e.nextElement() );
    }
  }

  public void serialize(Encoder enc)  throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while ( e.hasMoreElements()) {
      ( ( QAsnQosPolicyIndex)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)  throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // New entries are appended to the existing contents, which are never cleared. The loop stops
    // only when finishedBy reports the end of the sequence.
    while ( !dec.finishedBy(seq_of_nr) ) {
      QAsnQosPolicyIndex tmp = new QAsnQosPolicyIndex();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Each element is preceded by indent + 2 spaces. Every element except the last is followed by
   * ',' and a newline, and the last gets a bare newline. An empty list prints only the header line
   * and the closing brace.
   */
  public void print(PrintStream os , int indent) {
    boolean  nonePrinted = true;
    os.println ( "{ -- SEQUENCE OF --" );
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if ( !nonePrinted ) {
        os.println ( ',' );
      }
      nonePrinted = false;
      for (int ii=0; ii < indent +2; ii++) {
        os.print ( ' ' );
      }
      ((QAsnQosPolicyIndex)e.nextElement()).print(os,indent + 2);
      if (!e.hasMoreElements()) {
         os.println();
      }
    }
    for (int ii=0; ii < indent; ii++) {
      os.print ( ' ' );
    }
    os.print ( '}');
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
