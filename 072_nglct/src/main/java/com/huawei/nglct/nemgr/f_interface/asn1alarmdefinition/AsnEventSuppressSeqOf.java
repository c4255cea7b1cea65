/*
 * Keeps an ordered list of AsnEventSuppressStru entries and turns it into, or rebuilds it from, a
 * SEQUENCE OF, handing each entry to that entry's own serialize, deserialize or print. The Vector
 * is untyped, so each access casts, and an element of any other type fails with
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEventSuppressSeqOf extends Vector implements FStruct
{

   public AsnEventSuppressSeqOf()
   {
      super();
   }

   public AsnEventSuppressSeqOf( AsnEventSuppressSeqOf arg)
   {
      super();

      // Shallow copy: both lists then share the same entry objects, and a null arg throws
      // NullPointerException.
      Enumeration e0 = arg.elements();
      while ( e0.hasMoreElements() )
         addElement( (AsnEventSuppressStru)e0.nextElement() );
   }

   public void serialize( Encoder enc) throws FStruException
   {
    int seq_of_nr = enc.serializeSequenceOf();

    for ( Enumeration e = elements(); e.hasMoreElements(); )
      ((AsnEventSuppressStru)e.nextElement()).serialize( enc);

    enc.finishedBy(seq_of_nr);    
   }

   public void deserialize( Decoder dec) throws FStruException
   {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Reads entries until finishedBy reports the sequence done, appending them after any entries
    // already held; an empty sequence adds nothing.
    while (!dec.finishedBy(seq_of_nr)) {
          AsnEventSuppressStru tmp = new AsnEventSuppressStru();
          tmp.deserialize( dec);
          addElement( tmp);
    }
   }

   public void print( PrintStream os, int indent)
   {
      os.println( "-- asn file name: AsnEventSuppressSeqOf --");
      boolean nonePrinted = true;

      os.println( "{ -- SEQUENCE OF --");
      for ( Enumeration e = elements(); e.hasMoreElements(); ){
         // Each comma ends the previous entry's line, and only the last entry gets a bare newline;
         // an empty list prints the opening line and then goes straight to the brace.
         if ( nonePrinted == false) os.println( ',');
         nonePrinted = false;
         for ( int ii = 0; ii < indent+2; ++ii) os.print(' ');
         ((AsnEventSuppressStru)e.nextElement()).print( os, indent+2);
         if ( !e.hasMoreElements()){
            os.println();
         }
      }
      int ii;
      for ( ii = 0; ii < indent; ++ii) os.print(' ');
      os.print( '}');
   }

   public void print( PrintStream os)
   {
      print( os, 0);
   }

}
