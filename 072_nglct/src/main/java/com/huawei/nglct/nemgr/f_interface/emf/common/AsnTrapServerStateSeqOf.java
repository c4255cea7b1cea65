package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.beldatra.imap.common.asn1.common.topo.AsnTrapServerConnState;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF AsnTrapServerConnState held as a raw Vector; every element must be an
 * AsnTrapServerConnState or serialize and print throw ClassCastException.
 */
@Deprecated
public class AsnTrapServerStateSeqOf extends Vector implements FStruct
{
   public AsnTrapServerStateSeqOf()
   {
   }


   /**
    *  Copy constructor.
    */
   public AsnTrapServerStateSeqOf
      ( AsnTrapServerStateSeqOf arg )
   {
      // Shallow copy: the new list holds the same element objects as arg, so changing an element
      // through one list shows in the other.
      for
         ( Enumeration e = arg.elements(); e.hasMoreElements(); )
         addElement( ( AsnTrapServerConnState ) e.nextElement() );
   }


   /**
    *  Serializes the object.
    *
    *  @param enc The encoder's state associated with the object.
    */
   public void serialize
      ( Encoder enc )
      throws FStruException
   {
      // The number returned here must be handed back to finishedBy so the encoder closes this
      // sequence and not an enclosing one.
      int seq_of_nr = enc.serializeSequenceOf();

      for
         ( Enumeration e = elements(); e.hasMoreElements(); )
      {
         ( ( AsnTrapServerConnState ) e.nextElement() ).serialize( enc );
      }

      enc.finishedBy( seq_of_nr );
   }


   /**
    *  Deserializes the object.
    *
    *  @param dec The decoder's state associated with the object.
    */
   public void deserialize
      ( Decoder dec )
      throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Elements are read until the decoder reports the end of this sequence; an empty encoded
      // list leaves the vector unchanged.
      while
         ( !dec.finishedBy( seq_of_nr ) )
      {
         // Elements are appended to whatever the vector already holds, so deserializing into a
         // non-empty list keeps the old entries in front.
         AsnTrapServerConnState tmp = new AsnTrapServerConnState();
         tmp.deserialize( dec );
         addElement( tmp );
      }
   }


   /**
    *  Prints the value to the specified stream.
    *
    *  @param os The stream to print to.
    *  @param indent The indent level.
    */
   public void print
      ( PrintStream os, int indent )
   {
      /*
       *  Prolog.
       */
      os.println( "-- asn file name: AsnTrapServerStateSeqOf --" );

      /*
       *  Element list.
       */
      boolean nonePrinted = true;
      os.println( "{ -- SEQUENCE OF --" );
      for
         ( Enumeration e = elements(); e.hasMoreElements(); )
      {
         /*
          *  Element separator if not first element.
          */
         if
            ( !nonePrinted )
         {
            os.println( ',' );
         }
         nonePrinted = false;

         /*
          *  Indent.
          */
         for
            ( int ii = 0; ii < indent + 2; ii++ )
         {
            os.print( ' ' );
         }

         /*
          *  Element.
          */
         ( ( AsnTrapServerConnState ) e.nextElement() ).print(
            os, indent + 2 );
         // The last element ends its line here because no trailing comma is printed after it; an
         // empty list prints the braces with nothing between.
         if
            ( !e.hasMoreElements() )
            os.println();
      }

      /*
       *  Epilog.
       */
      for
         ( int ii = 0; ii < indent; ii++ )
      {
         os.print( ' ' );
      }
      os.print( '}' );
   }


   /**
    *  Prints the value to the specified stream.
    *
    *  @param os The stream to print to.
    */
   public void print
      ( PrintStream os )
   {
      print( os, 0 );
   }

};
