/*
 * Keeps an ordered list of AsnFBInsertStru entries and converts it to and from a SEQUENCE OF by
 * delegating each entry to its own serialize, deserialize and print. Elements are cast to
 * AsnFBInsertStru on every pass, so an element of any other type fails with ClassCastException.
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
public class AsnFBInsertSeqOf extends Vector implements FStruct
{

   public AsnFBInsertSeqOf()
   {
      super();
   }

   public AsnFBInsertSeqOf( AsnFBInsertSeqOf arg)
   {
      super();

      // Only the outer vector is new; the entries, with their fbOID and insertList objects, are
      // the same objects arg holds.
      Enumeration e0 = arg.elements();
      while ( e0.hasMoreElements() )
         addElement( (AsnFBInsertStru)e0.nextElement() );
   }

   public void serialize( Encoder enc) throws FStruException
   {
    int seq_of_nr = enc.serializeSequenceOf();

    for ( Enumeration e = elements(); e.hasMoreElements(); )
      ((AsnFBInsertStru)e.nextElement()).serialize( enc);

    enc.finishedBy(seq_of_nr);    
   }

   public void deserialize( Decoder dec) throws FStruException
   {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Each decoded AsnFBInsertStru reads its fbOID and insertList before this loop checks
    // finishedBy again; results are appended after existing entries.
    while (!dec.finishedBy(seq_of_nr)) {
          AsnFBInsertStru tmp = new AsnFBInsertStru();
          tmp.deserialize( dec);
          addElement( tmp);
    }
   }

   public void print( PrintStream os, int indent)
   {
      os.println( "-- asn file name: AsnFBInsertSeqOf --");
      boolean nonePrinted = true;

      os.println( "{ -- SEQUENCE OF --");
      for ( Enumeration e = elements(); e.hasMoreElements(); ){
         if ( nonePrinted == false) os.println( ',');
         nonePrinted = false;
         for ( int ii = 0; ii < indent+2; ++ii) os.print(' ');
         ((AsnFBInsertStru)e.nextElement()).print( os, indent+2);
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
