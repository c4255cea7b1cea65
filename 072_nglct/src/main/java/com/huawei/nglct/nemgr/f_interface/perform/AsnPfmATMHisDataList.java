package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF AsnPfmATMHisData; any element of another type fails its cast during encoding or
 * printing.
 */
@Deprecated
public class AsnPfmATMHisDataList extends Vector implements FStruct
{
   /**
    * An empty list.
    */
   public AsnPfmATMHisDataList ()
   {
   }

   /**
    * Copy constructor; the elements are shared, not copied.
    */
   public AsnPfmATMHisDataList ( AsnPfmATMHisDataList arg )
   {
      for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      {
         // Only references are copied, so the records, including their value arrays, are shared
         // between the two lists.
         addElement( ( AsnPfmATMHisData )e.nextElement() );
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
         ( ( AsnPfmATMHisData )e.nextElement() ).serialize( enc );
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

      // Records are appended after any that are already present, so reuse a list only after
      // clearing it.
      while ( ! dec.finishedBy( seq_of_nr ) )
      {
         AsnPfmATMHisData tmp = new AsnPfmATMHisData();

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
      os.println("-- asn file name: AsnPfmATMHisDataList --");
      boolean nonePrinted = true;

      os.println( "{ -- SEQUENCE OF --" );
      for (Enumeration e = elements(); e.hasMoreElements(); )
      {
         // A comma is written between records but not after the last one.
         if ( ! nonePrinted ) os.println( ',' );
         nonePrinted = false;

         for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
         ( ( AsnPfmATMHisData )e.nextElement() ).print( os, indent + 2 );
         // The newline comes only after the last record; an empty list prints the closing brace
         // straight after the header.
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
