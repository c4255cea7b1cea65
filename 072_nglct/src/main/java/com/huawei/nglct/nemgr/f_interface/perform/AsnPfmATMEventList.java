package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF AsnPfmATMEvent; any element of another type fails its cast during encoding or
 * printing.
 */
@Deprecated
public class AsnPfmATMEventList extends Vector implements FStruct
{
   /**
    * An empty list.
    */
   public AsnPfmATMEventList ()
   {
   }

   /**
    * Copy constructor; the elements are shared, not copied.
    */
   public AsnPfmATMEventList ( AsnPfmATMEventList arg )
   {
      for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      {
         // This is a shallow copy, so both lists hold the same event objects and their evtName
         // arrays.
         addElement( ( AsnPfmATMEvent )e.nextElement() );
      }
   }

   /**
    * used by application to encode the contents of this class.
    */
   public void serialize ( Encoder enc )
      throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();

      for (Enumeration e = elements(); e.hasMoreElements(); )
      {
         ( ( AsnPfmATMEvent )e.nextElement() ).serialize( enc );
      }

      // An empty list still encodes as an empty SEQUENCE OF.
      enc.finishedBy( seq_of_nr );
   }

   /**
    * used by application to decode the contents of this class.
    */
   public void deserialize ( Decoder dec )
      throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Decoded events are appended to the existing contents until the end of the sequence is
      // reached.
      while ( ! dec.finishedBy( seq_of_nr ) )
      {
         AsnPfmATMEvent tmp = new AsnPfmATMEvent();

         tmp.deserialize( dec );

         addElement( tmp );
      }
   }

   /**
    * used by debug tools to print the contents of this class.
    * Formated like ASN.1.
    */
   public void print ( PrintStream os, int indent )
   {
      os.println("-- asn file name: AsnPfmATMEventList --");
      boolean nonePrinted = true;

      os.println( "{ -- SEQUENCE OF --" );
      for (Enumeration e = elements(); e.hasMoreElements(); )
      {
         // A separator is written before every element except the first.
         if ( ! nonePrinted ) os.println( ',' );
         nonePrinted = false;

         for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
         ( ( AsnPfmATMEvent )e.nextElement() ).print( os, indent + 2 );
         // The final newline is written only after the last element, which puts the closing brace
         // on its own line.
         if ( ! e.hasMoreElements() ) os.println();
      }
      for (int ii = 0; ii < indent; ++ii) os.print(' ');
      os.print( '}' );
   }

   /**
    * same like print( PrintStream os, int indent ), but uses 0 as default indent
    */
   public void print ( PrintStream os )
   {
      print( os, 0 );
   }
}
