/*
 * Keeps an ordered list of QAsnSDHSNCRouteAllInfo elements and writes, reads and prints them as
 * one sequence-of, each element through its own methods. Each element tags and detects its own
 * optional lists; this list does not.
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

public class QAsnSDHSNCRouteAllInfoList extends Vector implements FStruct {
  public QAsnSDHSNCRouteAllInfoList() {
  }

  /**
   * The copy shares the element objects with the source, so changing an element through one list
   * shows in the other.
   */
  public QAsnSDHSNCRouteAllInfoList(QAsnSDHSNCRouteAllInfoList arg) {
    Enumeration e = arg.elements();
    while( e.hasMoreElements() )
      this.addElement(
          (QAsnSDHSNCRouteAllInfo) e.nextElement()
      );
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
      ((QAsnSDHSNCRouteAllInfo)e.nextElement()).serialize(enc);
    enc.finishedBy( seq_of_nr );
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Builds a fresh element on each pass so each starts with null optional lists; results are
    // appended after any existing elements.
    while( !dec.finishedBy( seq_of_nr ) ) {
      QAsnSDHSNCRouteAllInfo tmp = new QAsnSDHSNCRouteAllInfo();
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
      QAsnSDHSNCRouteAllInfo tmp = (QAsnSDHSNCRouteAllInfo)e.nextElement();
      tmp.print(os, indent+2);
      if( !e.hasMoreElements())
        os.println();
    }
    for( int ii = 0; ii < indent; ii++) os.print(' ');
    os.print( '}' );
  }

  public void print(PrintStream os) {
    this.print( os, 0 );
  }

  /**
   * print writes into a byte buffer through a PrintStream. Closing the stream flushes it, and
   * toString decodes the bytes with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    this.print( ps );
    ps.close();
    return baos.toString();
  }
}; /* Class QAsnSDHSNCRouteAllInfoList */
