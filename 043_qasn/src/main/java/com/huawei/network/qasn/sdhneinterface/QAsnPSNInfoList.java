/*
 * Keeps an ordered list of QAsnPSNInfo elements, written, read and printed as one sequence-of by
 * handing each element to its own methods. Every element must be a QAsnPSNInfo, because each one
 * is cast before use.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPSNInfoList extends Vector implements FStruct {
  public QAsnPSNInfoList() {
  }

  /**
   * Shares the element objects with the source rather than copying them.
   */
  public QAsnPSNInfoList(QAsnPSNInfoList arg) {
    Enumeration e = arg.elements();
    while( e.hasMoreElements() )
      this.addElement(
          (QAsnPSNInfo) e.nextElement()
      );
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
      ((QAsnPSNInfo)e.nextElement()).serialize(enc);
    enc.finishedBy( seq_of_nr );
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass builds a fresh QAsnPSNInfo, so optional fields absent in one element do not carry
    // over from another; results are appended to whatever the list already holds.
    while( !dec.finishedBy( seq_of_nr ) ) {
      QAsnPSNInfo tmp = new QAsnPSNInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(PrintStream os,int indent) {
    boolean nonePrinted=true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while( e.hasMoreElements() ) {
      if(!nonePrinted) {
	os.println(',');
      }
      nonePrinted=false;
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
      QAsnPSNInfo tmp = (QAsnPSNInfo)e.nextElement();
      tmp.print(os, indent+2);
      // After the last element a newline replaces the comma, putting the closing brace on its own
      // line.
      if( !e.hasMoreElements())
        os.println();
    }
    for( int ii = 0; ii < indent; ii++) os.print(' ');
    os.print( '}' );
  }

  public void print(PrintStream os) {
    this.print( os, 0 );
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    this.print( ps );
    ps.close();
    return baos.toString();
  }
}; /* Class QAsnPSNInfoList */
