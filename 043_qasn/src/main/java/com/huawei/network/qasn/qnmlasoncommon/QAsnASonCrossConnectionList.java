/*
 * Holds an ordered, unbounded sequence of cross-connection records and encodes it as a SEQUENCE
 * OF, writing each element through its own serialize method. Decoding appends elements until the
 * decoder reports the end of the sequence. Elements are stored untyped in the inherited Vector and
 * are cast on use.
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

public class QAsnASonCrossConnectionList extends Vector implements FStruct {  
  public QAsnASonCrossConnectionList () {}
  /**
   * Adds the same element objects as the source list, so changes made to an element through either
   * list are visible through both.
   */
  public QAsnASonCrossConnectionList ( QAsnASonCrossConnectionList a ) {
    Enumeration e = ((Vector)a).elements();
    while ( e.hasMoreElements() ) {
      this.addElement((QAsnASonCrossConnection)((QAsnASonCrossConnection)e.nextElement()));
    }
  }

  /**
   * Any element that is not a QAsnASonCrossConnection causes a ClassCastException here.
   */
  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while ( e.hasMoreElements() ) {
      ((QAsnASonCrossConnection)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends to the current contents rather than replacing them. For an empty encoded sequence the
   * loop runs zero times.
   */
  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while( ! dec.finishedBy(seq_of_nr) ) {
      QAsnASonCrossConnection tmp ;
      tmp = new QAsnASonCrossConnection();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * With indent 0 and two elements, the output is the header line, two indented element blocks
   * joined by ",\n", a newline, then "}". An empty list prints only the header line and "}".
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while ( e.hasMoreElements() ) {
      if(!nonePrinted) os.println(',');
      nonePrinted = false;
      for(int ii=0;ii < indent + 2; ii++) os.print(' ');
      ((QAsnASonCrossConnection)e.nextElement()).print(os, indent+2);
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
