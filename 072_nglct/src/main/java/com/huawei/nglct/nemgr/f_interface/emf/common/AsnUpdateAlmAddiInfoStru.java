/*
 * Carries one update of alarm additional information: an optional serial number, an optional
 * AsnUpdateAlmAddiInfoStruSeqOf list and a mandatory AsnUpdateAlmAddiInfoStruSeqOf1 list. The
 * optional parts are marked by sentinels, -1 for ulSerialNo and null for lstTopoOID. They are
 * written under tags (2, 0) and (2, 1) only when set, and addiInfoList is always written last with
 * no tag.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnUpdateAlmAddiInfoStru implements FStruct
{
   /**
    * -1 marks the serial number as absent, so a real value of -1 cannot be sent. For example, 7 is
    * encoded under tag (2, 0), while -1 writes nothing.
    */
   public int ulSerialNo = -1;
   public AsnUpdateAlmAddiInfoStruSeqOf lstTopoOID = null;
   /**
    * Starts as an empty list so that serialize and print never find it null. The copy constructor
    * also requires arg.addiInfoList to be non-null.
    */
   public AsnUpdateAlmAddiInfoStruSeqOf1 addiInfoList =
      new AsnUpdateAlmAddiInfoStruSeqOf1();

   public AsnUpdateAlmAddiInfoStru()
   {
   }


   /**
    *  Copy constructor.
    */
   public AsnUpdateAlmAddiInfoStru
      ( AsnUpdateAlmAddiInfoStru arg )
   {
      ulSerialNo = arg.ulSerialNo;
      // A null lstTopoOID stays null in the copy, so the absent state is preserved.
      lstTopoOID = arg.lstTopoOID == null ? null : new AsnUpdateAlmAddiInfoStruSeqOf( arg.lstTopoOID );
      addiInfoList =
         new AsnUpdateAlmAddiInfoStruSeqOf1( arg.addiInfoList );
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
      int seq_nr = enc.serializeSequence();


      if
         ( ulSerialNo != -1 )
      {
         enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
         enc.serializeInteger( ulSerialNo );
      }

      if
         ( lstTopoOID != null )
      {
         enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
         lstTopoOID.serialize( enc );
      }

      // Written every time and with no tag, after the optional fields.
      addiInfoList.serialize( enc );

      enc.finishedBy( seq_nr );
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
      int seq_nr = dec.deserializeSequence();

      // If isNextOptional reports false for tag (2, 0), the integer is read under that implicit
      // tag. Otherwise ulSerialNo keeps its value, which is -1 on a new instance.
      if
         ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
      {
         dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
         ulSerialNo = dec.deserializeIntegerAsInt();
      }

      if
         ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
      {
         lstTopoOID = new AsnUpdateAlmAddiInfoStruSeqOf();
         dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
         lstTopoOID.deserialize( dec );
      }

      // Decoded into the existing list object rather than into a newly created one.
      addiInfoList.deserialize( dec );

      dec.finishedBy( seq_nr );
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
      os.println( "-- asn file name: AsnUpdateAlmAddiInfoStru --" );

      /*
       *  Elements.
       */
      os.println( "{ -- SEQUENCE --" );

      /*
       *  Element 'ulSerialNo'.
       */
      if
         ( ulSerialNo != -1 )
      {
         for
            ( int ii = 0; ii < indent + 2; ii++ )
         {
            os.print( ' ' );
         }

         os.print( "ulSerialNo = " );
         os.print( ulSerialNo );
      }
      // The comma is printed whether or not the serial number was, so a -1 value leaves a line
      // holding only a comma.
      os.println( ',' );

      /*
       *  Element 'lstTopoOID'.
       */
      if
         ( lstTopoOID != null )
      {
         for
            ( int ii = 0; ii < indent + 2; ii++ )
         {
            os.print( ' ' );
         }
         os.print( "lstTopoOID = " );
         lstTopoOID.print( os, indent + 2 );
      }
      os.println( ',' );

      /*
       *  Element 'addiInfoList'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "addiInfoList = " );
      addiInfoList.print( os, indent + 2 );
      // addiInfoList is the final element and ends with a newline instead of a comma.
      os.println();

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
