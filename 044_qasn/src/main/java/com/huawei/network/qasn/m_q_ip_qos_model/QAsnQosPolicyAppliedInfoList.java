/*
 * A growable list of QAsnQosPolicyAppliedInfo elements that encodes as a sequence-of. serialize
 * writes each element in list order between serializeSequenceOf and finishedBy. deserialize
 * creates and appends elements until the decoder reports the sequence finished, and print and
 * toString render them as a comma-separated block.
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

public class QAsnQosPolicyAppliedInfoList extends Vector  implements FStruct
{
  public QAsnQosPolicyAppliedInfoList() { }

  /**
   * This is a shallow copy: the same element objects are added, so a change made to an element
   * through one list shows in the other. A foreign element type throws ClassCastException.
   */
  public QAsnQosPolicyAppliedInfoList(QAsnQosPolicyAppliedInfoList  arg)
  {
    Enumeration e = arg.elements();
    while ( e.hasMoreElements()) {
      this.addElement( (QAsnQosPolicyAppliedInfo)e.nextElement() );
    }
  }

  public void serialize(Encoder enc)
  throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while ( e.hasMoreElements()) {
      ( ( QAsnQosPolicyAppliedInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Here finishedBy is the loop test rather than a closing call. Decoded elements are appended
    // after anything the list already holds, so start from an empty list to get only the decoded
    // entries.
    while ( !dec.finishedBy(seq_of_nr) ) {
      QAsnQosPolicyAppliedInfo tmp = new QAsnQosPolicyAppliedInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os , int indent)
  {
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
    ((QAsnQosPolicyAppliedInfo)e.nextElement()).print(os,indent + 2);
    if (!e.hasMoreElements()) {
       os.println();
    }
  }
    for (int ii=0; ii < indent; ii++) {
      os.print ( ' ' );
    }
    os.print ( '}');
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
