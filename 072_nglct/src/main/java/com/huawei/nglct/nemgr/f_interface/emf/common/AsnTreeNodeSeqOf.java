package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF AsnNodeIDTab held as a raw Vector; every element must be an AsnNodeIDTab or
 * serialize and print throw ClassCastException.
 */
@Deprecated
public class AsnTreeNodeSeqOf extends Vector implements FStruct
{
   public AsnTreeNodeSeqOf()
   {
   }


   /**
    *  Copy constructor.
    */
   public AsnTreeNodeSeqOf
      ( AsnTreeNodeSeqOf arg )
   {
      // Shallow copy: the new list holds the same AsnNodeIDTab objects as arg.
      for
         ( Enumeration e = arg.elements(); e.hasMoreElements(); )
         addElement( ( AsnNodeIDTab ) e.nextElement() );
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
      // The number returned here must be passed to finishedBy so the encoder closes this list and
      // not an enclosing one.
      int seq_of_nr = enc.serializeSequenceOf();

      for
         ( Enumeration e = elements(); e.hasMoreElements(); )
      {
         ( ( AsnNodeIDTab ) e.nextElement() ).serialize( enc );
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

      // Elements are read until the decoder reports the end of this list; new ones are appended
      // after any the vector already holds.
      while
         ( !dec.finishedBy( seq_of_nr ) )
      {
         AsnNodeIDTab tmp = new AsnNodeIDTab();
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
      os.println( "-- asn file name: AsnTreeNodeSeqOf --" );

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
         ( ( AsnNodeIDTab ) e.nextElement() ).print(
            os, indent + 2 );
         // The last element ends its line here because it gets no trailing comma; an empty list
         // prints only the braces.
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
