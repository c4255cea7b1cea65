/*
 * Holds one history record (an event id, a monitored-object id, a period, a start time and a raw
 * byte value) and converts it to and from an Encoder or Decoder as a single SEQUENCE. serialize
 * and deserialize visit the fields in the same order, and print writes an indented ASN.1-like
 * dump, giving nested objects the indent plus two.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPfmATMHisData implements FStruct
{
   public int eventID;

   /**
    * 性能监测对象的ID
    */
   public AsnPfmMonObjID moID = new AsnPfmMonObjID();

   public int period;

   public AsnDateTimeType startTime = new AsnDateTimeType();

   public byte[] value;

   /**
    * default constructor
    */
   public AsnPfmATMHisData ()
   {
   }

   /**
    * copy constructor
    */
   public AsnPfmATMHisData ( AsnPfmATMHisData arg )
   {
      eventID = arg.eventID;
      moID = new AsnPfmMonObjID( arg.moID );
      period = arg.period;
      startTime = new AsnDateTimeType( arg.startTime );
      // value gets a fresh array of the same length, filled by System.arraycopy, so later writes
      // to either array don't show in the other; for a 4-byte source, 4 bytes are copied.
      value = new byte[ arg.value.length ];
      System.arraycopy( arg.value, 0, value, 0, arg.value.length );
   }

   /**
    * used by application to encode the contents of this class.
    */
   public void serialize ( Encoder enc )
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();

      enc.serializeInteger( eventID );
      moID.serialize( enc );
      enc.serializeInteger( period );
      startTime.serialize( enc );
      // The byte array is written last as an OCTET STRING, matching the position where deserialize
      // reads it.
      enc.serializeOctetString( value );

      enc.finishedBy( seq_nr );
   }

   /**
    * used by application to decode the contents of this class.
    */
   public void deserialize ( Decoder dec )
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      eventID = dec.deserializeIntegerAsInt();
      moID.deserialize( dec );
      period = dec.deserializeIntegerAsInt();
      startTime.deserialize( dec );
      // value is replaced by the array the decoder returns, while moID and startTime are decoded
      // into their existing objects.
      value = dec.deserializeOctetString();

      dec.finishedBy( seq_nr );
   }

   /**
    * used by debug tools to print the contents of this class.
    * Formated like ASN.1.
    */
   public void print ( PrintStream os, int indent )
   {
      os.println("-- asn file name: AsnPfmATMHisData --");
      os.println( "{ -- SEQUENCE --" );
      int ii;
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("eventID = ");
      os.print(eventID);
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("moID = ");
      moID.print( os, indent + 2 );
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("period = ");
      os.print(period);
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("startTime = ");
      startTime.print( os, indent + 2 );
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("value = ");
      try
      {
         // If writing the bytes throws IOException, a placeholder text is printed instead, so the
         // dump still ends with its closing brace.
         new FormatedOutputStream( os ).write( value );
      }
      catch ( IOException ex )
      {
         os.print("( unprintable OCTET STRING value )");
      }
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
