/*
 * Keeps an ordered list of QAsnPSNSection elements and writes, reads and prints them as one
 * sequence-of, handing each element to its own serialize, deserialize or print.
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

public class QAsnPSNCircle extends Vector implements FStruct {
  public QAsnPSNCircle() {
  }

  /**
   * Copies only the element references, so both lists share the same section objects.
   */
  public QAsnPSNCircle(QAsnPSNCircle arg) {
    Enumeration e = arg.elements();
    while( e.hasMoreElements() )
      this.addElement(
          (QAsnPSNSection) e.nextElement()
      );
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
      ((QAsnPSNSection)e.nextElement()).serialize(enc);
    enc.finishedBy( seq_of_nr );
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until finishedBy reports that the sequence-of is done; new elements are
    // appended, so a list that already holds elements keeps them.
    while( !dec.finishedBy( seq_of_nr ) ) {
      QAsnPSNSection tmp = new QAsnPSNSection();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(PrintStream os,int indent) {
    boolean nonePrinted=true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while( e.hasMoreElements() ) {
      // Commas go only between elements, and a newline follows the last one. Two elements at
      // indent 0 print the header, two spaces, the first element and a comma line, then two
      // spaces, the second element, a newline and the brace.
      if(!nonePrinted) {
	os.println(',');
      }
      nonePrinted=false;
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
      QAsnPSNSection tmp = (QAsnPSNSection)e.nextElement();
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

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    this.print( ps );
    ps.close();
    return baos.toString();
  }
}; /* Class QAsnPSNCircle */
