/*
 * Keeps an ordered list of start results in a Vector and encodes them as a sequence-of, each
 * element encoding its service index and return info in turn. Decoding appends new elements until
 * the decoder reports the end, and printing nests each element one level deeper.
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
public class QAsnStartTMResultList extends Vector implements FStruct {

  /**
    *   constructor
    */  
  public QAsnStartTMResultList( ) {
  }

  /**
   * The same element objects are added, not copies, so changes to an element show in both lists.
   */
  public QAsnStartTMResultList( QAsnStartTMResultList arg) {
    Enumeration eee = arg.elements();
    while ( eee.hasMoreElements() ) {
      this.addElement( (QAsnStartTMResult)(QAsnStartTMResult)eee.nextElement() );
    }
  }

  /**
    *   transform the structure to its octetString representation and writes the result
    *   into the encoder
    */  
  public void serialize( Encoder enc ) throws FStruException {
      // An empty list still yields an opened and closed sequence-of.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration eee = this.elements();
      while ( eee.hasMoreElements() ) {
        ((QAsnStartTMResult)(QAsnStartTMResult)eee.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);

  }

  /**
    *   reads the octetString and transforms it into this object
    *   also the length of the octetString is of interest
    */  
  public void deserialize( Decoder dec ) throws FStruException {
      QAsnStartTMResult tmp;
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is the loop test, so an empty sequence-of adds nothing and the loop stops at
      // its end; new elements go after any already held.
      while ( !dec.finishedBy(seq_of_nr) ) {
        tmp = new QAsnStartTMResult();
        tmp.deserialize(dec);
        this.addElement(tmp);
      }

  }

  /**
    *   print this object to the given OutputStream
    */  
  public void print( PrintStream os , int ind ) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for ( Enumeration eee = this.elements(); eee.hasMoreElements(); ) {
      if ( !nonePrinted ) os.println(',');
      else
        nonePrinted = false;

      int ii;
      // Elements start at ind+2 and receive ind+2 as their base, so their own fields land at
      // ind+4.
      for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
      ((QAsnStartTMResult)(QAsnStartTMResult)eee.nextElement()).print(os,ind+2);
      if ( !eee.hasMoreElements() ) os.println();
    }
    for ( int ii = 0; ii < ind; ++ii ) os.print(' ');
    os.print('}');
  }
  public void print( PrintStream os) {
      print(os,0);
  }

}
