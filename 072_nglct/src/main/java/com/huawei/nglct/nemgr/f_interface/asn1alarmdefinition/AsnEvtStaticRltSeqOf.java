/*
 * Keeps an ordered list of AsnEvtStatic records and converts it to and from a SEQUENCE OF, each
 * record encoding, decoding and printing itself. Elements are stored untyped and cast on every
 * pass, so anything other than AsnEvtStatic fails with ClassCastException.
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
public class AsnEvtStaticRltSeqOf extends Vector implements FStruct
{

   public AsnEvtStaticRltSeqOf()
   {
      super();
   }

   public AsnEvtStaticRltSeqOf( AsnEvtStaticRltSeqOf arg)
   {
      super();

      // The copy shares record objects with arg rather than cloning them; a null arg throws
      // NullPointerException.
      Enumeration e0 = arg.elements();
      while ( e0.hasMoreElements() )
         addElement( (AsnEvtStatic)e0.nextElement() );
   }

   public void serialize( Encoder enc) throws FStruException
   {
    int seq_of_nr = enc.serializeSequenceOf();

    for ( Enumeration e = elements(); e.hasMoreElements(); )
      ((AsnEvtStatic)e.nextElement()).serialize( enc);

    enc.finishedBy(seq_of_nr);    
   }

   public void deserialize( Decoder dec) throws FStruException
   {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Each loop turn decodes one new AsnEvtStatic and appends it after existing entries, until
    // finishedBy reports the end.
    while (!dec.finishedBy(seq_of_nr)) {
          AsnEvtStatic tmp = new AsnEvtStatic();
          tmp.deserialize( dec);
          addElement( tmp);
    }
   }

   public void print( PrintStream os, int indent)
   {
      os.println( "-- asn file name: AsnEvtStaticRltSeqOf --");
      boolean nonePrinted = true;

      os.println( "{ -- SEQUENCE OF --");
      for ( Enumeration e = elements(); e.hasMoreElements(); ){
         if ( nonePrinted == false) os.println( ',');
         nonePrinted = false;
         // At indent 2 each record starts four spaces in and is passed indent 4, so its own fields
         // sit six spaces in; the list's closing brace gets two spaces.
         for ( int ii = 0; ii < indent+2; ++ii) os.print(' ');
         ((AsnEvtStatic)e.nextElement()).print( os, indent+2);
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
