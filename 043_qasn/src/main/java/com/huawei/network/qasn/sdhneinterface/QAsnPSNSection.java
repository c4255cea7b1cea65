/*
 * Keeps an ordered list of QAsnPSNLink elements and writes, reads and prints them as one
 * sequence-of. It is the element type of QAsnPSNCircle, so a circle is a list of these link lists.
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

public class QAsnPSNSection extends Vector implements FStruct {
  public QAsnPSNSection() {
  }

  /**
   * Copies references only, so the new section and the source hold the same link objects.
   */
  public QAsnPSNSection(QAsnPSNSection arg) {
    Enumeration e = arg.elements();
    while( e.hasMoreElements() )
      this.addElement(
          (QAsnPSNLink) e.nextElement()
      );
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
      ((QAsnPSNLink)e.nextElement()).serialize(enc);
    enc.finishedBy( seq_of_nr );
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Stops when finishedBy reports that the sequence-of has ended; an empty sequence adds nothing
    // and leaves the list as it was.
    while( !dec.finishedBy( seq_of_nr ) ) {
      QAsnPSNLink tmp = new QAsnPSNLink();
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
      QAsnPSNLink tmp = (QAsnPSNLink)e.nextElement();
      tmp.print(os, indent+2);
      // An empty list prints just the header line, the indent and the closing brace, because this
      // newline is reached only after an element.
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
}; /* Class QAsnPSNSection */
