package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF AsnNESlotFb; every element must be an AsnNESlotFb or encoding and printing fail
 * with a ClassCastException.
 */
@Deprecated
public class AsnNESlotFbList extends Vector implements FStruct
{
   /**
    * An empty list.
    */
   public AsnNESlotFbList ()
   {
   }

   /**
    * Copy constructor; the elements are shared, not copied.
    */
   public AsnNESlotFbList ( AsnNESlotFbList arg )
   {
      for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      {
         // Only references are added, so changes to an element show in both lists.
         addElement( ( AsnNESlotFb )e.nextElement() );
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
         ( ( AsnNESlotFb )e.nextElement() ).serialize( enc );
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

      // Elements are appended to any already in the list, so decode into a fresh or cleared list
      // to avoid keeping old entries.
      while ( ! dec.finishedBy( seq_of_nr ) )
      {
         AsnNESlotFb tmp = new AsnNESlotFb();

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
      boolean nonePrinted = true;

      os.println( "{ -- SEQUENCE OF --" );
      for (Enumeration e = elements(); e.hasMoreElements(); )
      {
         // Commas go between elements only, never after the last one.
         if ( ! nonePrinted ) os.println( ',' );
         nonePrinted = false;

         for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
         ( ( AsnNESlotFb )e.nextElement() ).print( os, indent + 2 );
         // The newline after the last element puts the closing brace on its own line; an empty
         // list prints the brace straight after the header.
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
