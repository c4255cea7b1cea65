/*
 * Keeps an ordered Vector of route cross-connect pairs and encodes it as a sequence-of whose
 * elements are the pairs in list order. deserialize creates a new pair and decodes into it until
 * the decoder's finishedBy reports true, appending each pair. print lists the elements
 * comma-separated between a header line and a closing brace.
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

public class QAsnRouteXCPairList extends Vector implements FStruct {

   public QAsnRouteXCPairList() {
   }

   /**
    * Adds the same element objects, so the new list and arg share their pairs. Every element must
    * be a QAsnRouteXCPair, or the cast throws ClassCastException.
    */
   public QAsnRouteXCPairList( QAsnRouteXCPairList arg ) {
      for ( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
         addElement( (QAsnRouteXCPair)(QAsnRouteXCPair)e.nextElement() );
      }
   }

   public void serialize(Encoder enc)
      throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while ( e.hasMoreElements() )
         ((QAsnRouteXCPair)e.nextElement()).serialize( enc );
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec)
         throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Decoded pairs are appended after any elements already in the list, which are not cleared
      // first.
      while ( !dec.finishedBy( seq_of_nr ) ) {
         QAsnRouteXCPair tmp = new QAsnRouteXCPair();
         tmp.deserialize( dec );
         addElement( tmp );
      }
   }

   /**
    * For two elements at indent 0, this prints the header line, then two spaces and the first
    * pair, a comma and newline, two spaces and the second pair, a newline and '}'. An empty list
    * prints only the header and '}'.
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
         ((QAsnRouteXCPair)e.nextElement()).print( os, indent + 2 );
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
