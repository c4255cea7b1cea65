/*
 * Holds one trap-server record (agent and server IDs, names, IP, UDP port, notes and two flags)
 * and moves it between public fields and an Encoder or Decoder stream. serialize and deserialize
 * walk the nine fields in one fixed order inside a single sequence, so a change to one method must
 * be mirrored in the other or decoded values land in the wrong fields. print writes an indented,
 * readable dump, and print(os) starts it at indent zero.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Mutable record with public fields: callers set them directly before serialize and read them
 * directly after deserialize.
 */
@Deprecated
public class AsnTrapServerStruct implements FStruct
{
   public int lAlmAgentID;
   /**
    * Octet-string fields are kept as raw bytes, and no character set is applied to them here;
    * print renders them through FormatedOutputStream.
    */
   public byte[] strAlmAgentName;
   public int lServerID;
   public byte[] strServerName;
   public byte[] strServerIP;
   /**
    * Plain int with no range check before encoding, so any int value is written as it stands.
    */
   public int lServerUdpPort;
   public byte[] strServerNotes;
   public int lDefaultFlag;
   public int lRunFlag;

   public AsnTrapServerStruct()
   {
   }

   /**
    *  Copy constructor.
    */
   public AsnTrapServerStruct
      ( AsnTrapServerStruct arg )
   {
      lAlmAgentID = arg.lAlmAgentID;

      // Integers are copied by value, and each byte array gets a fresh copy, so later changes to
      // arg's arrays do not reach this object. All four arrays in arg must be non-null because
      // their length is read.
      strAlmAgentName = new byte[ arg.strAlmAgentName.length ];
      System.arraycopy(
         arg.strAlmAgentName, 0, strAlmAgentName, 0, arg.strAlmAgentName.length );

      lServerID = arg.lServerID;

      strServerName = new byte[ arg.strServerName.length ];
      System.arraycopy(
         arg.strServerName, 0, strServerName, 0, arg.strServerName.length );

      strServerIP = new byte[ arg.strServerIP.length ];
      System.arraycopy(
         arg.strServerIP, 0, strServerIP, 0, arg.strServerIP.length );

      lServerUdpPort = arg.lServerUdpPort;

      strServerNotes = new byte[ arg.strServerNotes.length ];
      System.arraycopy(
         arg.strServerNotes, 0, strServerNotes, 0, arg.strServerNotes.length );

      lDefaultFlag = arg.lDefaultFlag;

      lRunFlag = arg.lRunFlag;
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
      // serializeSequence returns a number that finishedBy must receive later to close this same
      // sequence.
      int seq_nr = enc.serializeSequence();

      // This order is the wire order: agent ID, agent name, server ID, server name, IP, port,
      // notes, default flag, run flag. deserialize reads the fields in exactly this order.
      enc.serializeInteger( lAlmAgentID );

      enc.serializeOctetString( strAlmAgentName );

      enc.serializeInteger( lServerID );

      enc.serializeOctetString( strServerName );

      enc.serializeOctetString( strServerIP );

      enc.serializeInteger( lServerUdpPort );

      enc.serializeOctetString( strServerNotes );

      enc.serializeInteger( lDefaultFlag );

      enc.serializeInteger( lRunFlag );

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
      // Fields are read by position in the order serialize writes them. None of them is optional,
      // so every one must be present in the stream.
      int seq_nr = dec.deserializeSequence();

      lAlmAgentID = dec.deserializeIntegerAsInt();

      strAlmAgentName = dec.deserializeOctetString();

      lServerID = dec.deserializeIntegerAsInt();

      strServerName = dec.deserializeOctetString();

      strServerIP = dec.deserializeOctetString();

      lServerUdpPort = dec.deserializeIntegerAsInt();

      strServerNotes = dec.deserializeOctetString();

      lDefaultFlag = dec.deserializeIntegerAsInt();

      lRunFlag = dec.deserializeIntegerAsInt();

      // Closes the sequence opened above, using its matching number.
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
      os.println( "-- asn file name: AsnTrapServerStruct --" );

      /*
       *  Elements.
       */
      os.println( "{ -- SEQUENCE --" );

      /*
       *  Element 'lAlmAgentID'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         // indent + 2 spaces place each element one level deeper than the braces. With indent 4,
         // each element line starts with 6 spaces and the closing brace with 4.
         os.print( ' ' );
      }
      os.print( "lAlmAgentID = " );
      os.print( lAlmAgentID );
      os.println( ',' );

      /*
       *  Element 'strAlmAgentName'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "strAlmAgentName = " );
      // If FormatedOutputStream throws IOException, placeholder text is printed instead, so print
      // itself never throws that exception.
      try
      {
         ( new FormatedOutputStream( os ) ).write( strAlmAgentName );
      }
      catch
         ( IOException ex )
      {
         os.print( "( unprintable OCTET STRING value )" );
      }
      os.println( ',' );

      /*
       *  Element 'lServerID'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "lServerID = " );
      os.print( lServerID );
      os.println( ',' );

      /*
       *  Element 'strServerName'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "strServerName = " );
      try
      {
         ( new FormatedOutputStream( os ) ).write( strServerName );
      }
      catch
         ( IOException ex )
      {
         os.print( "( unprintable OCTET STRING value )" );
      }
      os.println( ',' );

      /*
       *  Element 'strServerIP'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "strServerIP = " );
      try
      {
         ( new FormatedOutputStream( os ) ).write( strServerIP );
      }
      catch
         ( IOException ex )
      {
         os.print( "( unprintable OCTET STRING value )" );
      }
      os.println( ',' );

      /*
       *  Element 'lServerUdpPort'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "lServerUdpPort = " );
      os.print( lServerUdpPort );
      os.println( ',' );

      /*
       *  Element 'strServerNotes'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "strServerNotes = " );
      try
      {
         ( new FormatedOutputStream( os ) ).write( strServerNotes );
      }
      catch
         ( IOException ex )
      {
         os.print( "( unprintable OCTET STRING value )" );
      }
      os.println( ',' );

      /*
       *  Element 'lDefaultFlag'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "lDefaultFlag = " );
      os.print( lDefaultFlag );
      os.println( ',' );

      /*
       *  Element 'lRunFlag'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "lRunFlag = " );
      os.print( lRunFlag );
      // Every element except this last one ends with a comma; lRunFlag ends with a bare newline.
      os.println();

      /*
       *  Epilog.
       */
      for
         ( int ii = 0; ii < indent; ii++ )
      {
         os.print( ' ' );
      }
      // The closing brace has no trailing newline, so an enclosing printer adds whatever follows
      // it.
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
