/*
 * Keeps an ordered Vector of service base info entries and encodes it as a sequence-of holding
 * each entry in list order. deserialize decodes entries one by one into new objects until the
 * decoder's finishedBy reports true, appending each entry. print shows the entries comma-separated
 * inside a header and a closing brace.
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

public class QAsnServiceBaseInfoList extends Vector implements FStruct {

   public QAsnServiceBaseInfoList() {
   }

   /**
    * Adds the same entry objects rather than copying them, so both lists share their entries. A
    * non-QAsnServiceBaseInfo element makes the cast throw ClassCastException.
    */
   public QAsnServiceBaseInfoList( QAsnServiceBaseInfoList arg ) {
      for ( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
         addElement( (QAsnServiceBaseInfo)(QAsnServiceBaseInfo)e.nextElement() );
      }
   }

   public void serialize(Encoder enc)
      throws FStruException {
      // Entries are encoded in Vector order, which is the order deserialize rebuilds them in.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while ( e.hasMoreElements() )
         ((QAsnServiceBaseInfo)e.nextElement()).serialize( enc );
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec)
         throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // New entries are appended after any already in the list; existing elements are not cleared.
      while ( !dec.finishedBy( seq_of_nr ) ) {
         QAsnServiceBaseInfo tmp = new QAsnServiceBaseInfo();
         tmp.deserialize( dec );
         addElement( tmp );
      }
   }

   /**
    * A comma line separates entries and a single newline follows the last. With no entries, only
    * the header line and the indented '}' appear.
    */
   public void print( PrintStream os, int indent ) {
      boolean nonePrinted = true;
      os.println( "{ -- SEQUENCE OF --" );
      Enumeration e = elements();
      while ( e.hasMoreElements() ) {
         if ( !nonePrinted )
            os.println( ',' );
         nonePrinted = false;
         for ( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
         ((QAsnServiceBaseInfo)e.nextElement()).print( os, indent + 2 );
         if ( !e.hasMoreElements() )
            os.println();
      }
      for ( int ii=0; ii<indent; ii++ )
         os.print( ' ' );
      os.print( '}' );
   }

   public void print( PrintStream os ) {
      print( os, 0 );
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      print( ps );
      ps.close();
      return baos.toString();
   }

}
