/*
 * Holds an ordered sequence of alarm service records and encodes it as a SEQUENCE OF, with each
 * element written through its own serialize method. Decoding appends one new record per encoded
 * element until the decoder reports the end of the sequence. Elements are stored untyped in the
 * inherited Vector and are cast on use.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAlarmSrvInfoList extends Vector implements FStruct {  
  public QAsnAlarmSrvInfoList () {}
  /**
   * Adds the same element objects as the source list, so both lists share their records.
   */
  public QAsnAlarmSrvInfoList ( QAsnAlarmSrvInfoList a ) {
    Enumeration e = ((Vector)a).elements();
    while ( e.hasMoreElements() ) {
      this.addElement((QAsnAlarmSrvInfo)((QAsnAlarmSrvInfo)e.nextElement()));
    }
  }

  /**
   * Any element that is not a QAsnAlarmSrvInfo causes a ClassCastException here.
   */
  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while ( e.hasMoreElements() ) {
      ((QAsnAlarmSrvInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends to any current contents. An empty encoded sequence adds nothing.
   */
  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while( ! dec.finishedBy(seq_of_nr) ) {
      QAsnAlarmSrvInfo tmp ;
      tmp = new QAsnAlarmSrvInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * Joins elements with ",\n" and ends the last one with a newline. An empty list prints the
   * header line and "}".
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while ( e.hasMoreElements() ) {
      if(!nonePrinted) os.println(',');
      nonePrinted = false;
      for(int ii=0;ii < indent + 2; ii++) os.print(' ');
      ((QAsnAlarmSrvInfo)e.nextElement()).print(os, indent+2);
      if(!e.hasMoreElements()) os.println();
    }
    for(int ii=0;ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }

  /**
   * For debugging purpose. The String may be large.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps  = new PrintStream(baos);
    print(ps);
    ps.close();return baos.toString(); 
  }
}
