package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * An event entry made of an id, a name given as raw octets, and a canSet integer flag.
 */
@Deprecated
public class AsnPfmATMEvent implements FStruct
{
   public int evtID;

   public byte[] evtName;

   public int canSet;

   /**
    * default constructor
    */
   public AsnPfmATMEvent ()
   {
   }

   /**
    * copy constructor
    */
   public AsnPfmATMEvent ( AsnPfmATMEvent arg )
   {
      evtID = arg.evtID;
      // evtName is copied byte for byte so that the copy never shares its array, but a source with
      // a null evtName throws a NullPointerException here.
      evtName = new byte[ arg.evtName.length ];
      System.arraycopy( arg.evtName, 0, evtName, 0, arg.evtName.length );
      canSet = arg.canSet;
   }

   /**
    * used by application to encode the contents of this class.
    */
   public void serialize ( Encoder enc )
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();

      enc.serializeInteger( evtID );
      // evtName must be set before serializing, because it is a mandatory field with no default.
      enc.serializeOctetString( evtName );
      enc.serializeInteger( canSet );

      enc.finishedBy( seq_nr );
   }

   /**
    * used by application to decode the contents of this class.
    */
   public void deserialize ( Decoder dec )
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      evtID = dec.deserializeIntegerAsInt();
      // The decoded array replaces evtName rather than filling the old one.
      evtName = dec.deserializeOctetString();
      canSet = dec.deserializeIntegerAsInt();

      dec.finishedBy( seq_nr );
   }

   /**
    * used by debug tools to print the contents of this class.
    * Formated like ASN.1.
    */
   public void print ( PrintStream os, int indent )
   {
      os.println("-- asn file name: AsnPfmATMEvent --");
      os.println( "{ -- SEQUENCE --" );
      int ii;
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("evtID = ");
      os.print(evtID);
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("evtName = ");
      try
      {
         // The octets are written through FormatedOutputStream rather than printed as text, and an
         // IOException only falls back to the placeholder text.
         new FormatedOutputStream( os ).write( evtName );
      }
      catch ( IOException ex )
      {
         os.print("( unprintable OCTET STRING value )");
      }
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("canSet = ");
      os.print(canSet);
      os.println();
      for (ii = 0; ii < indent; ++ii) os.print(' ');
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
