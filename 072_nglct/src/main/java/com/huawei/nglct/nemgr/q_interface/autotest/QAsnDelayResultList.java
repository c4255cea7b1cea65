/*
 * Keeps an ordered list of delay results in a Vector and encodes them as a sequence-of, each
 * element written through its own serialize. Decoding appends elements until the decoder reports
 * the end of that sequence-of, and printing nests each element's text one level deeper.
 */
package com.huawei.nglct.nemgr.q_interface.autotest;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnDelayResultList extends Vector implements FStruct {

  /**
    *   constructor
    */  
  public QAsnDelayResultList( ) {
  }

  /**
   * Adds the same element objects as the source, so both lists share them; an element of another
   * type fails the cast with ClassCastException.
   */
  public QAsnDelayResultList( QAsnDelayResultList arg) {
    Enumeration eee = arg.elements();
    while ( eee.hasMoreElements() ) {
      this.addElement( (QAsnDelayResult)(QAsnDelayResult)eee.nextElement() );
    }
  }

  /**
    *   transform the structure to its octetString representation and writes the result
    *   into the encoder
    */  
  public void serialize( Encoder enc ) throws FStruException {
      // An empty list still writes an opened and closed sequence-of with no elements.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration eee = this.elements();
      while ( eee.hasMoreElements() ) {
        ((QAsnDelayResult)(QAsnDelayResult)eee.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);

  }

  /**
    *   reads the octetString and transforms it into this object
    *   also the length of the octetString is of interest
    */  
  public void deserialize( Decoder dec ) throws FStruException {
      QAsnDelayResult tmp;
      // Elements are appended to what the list already holds; finishedBy doubles as the loop test,
      // so an empty sequence-of adds nothing.
      int seq_of_nr = dec.deserializeSequenceOf();
      while ( !dec.finishedBy(seq_of_nr) ) {
        tmp = new QAsnDelayResult();
        tmp.deserialize(dec);
        this.addElement(tmp);
      }

  }

  /**
    *   print this object to the given OutputStream
    */  
  public void print( PrintStream os , int ind ) {
    // For two elements at ind 0 this prints the header, two lines indented by two spaces with a
    // comma after the first, then a closing brace at column 0; an empty list prints only the
    // header and brace.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for ( Enumeration eee = this.elements(); eee.hasMoreElements(); ) {
      if ( !nonePrinted ) os.println(',');
      else
        nonePrinted = false;

      int ii;
      for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
      ((QAsnDelayResult)(QAsnDelayResult)eee.nextElement()).print(os,ind+2);
      if ( !eee.hasMoreElements() ) os.println();
    }
    for ( int ii = 0; ii < ind; ++ii ) os.print(' ');
    os.print('}');
  }
  public void print( PrintStream os) {
      print(os,0);
  }

  @Override
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
