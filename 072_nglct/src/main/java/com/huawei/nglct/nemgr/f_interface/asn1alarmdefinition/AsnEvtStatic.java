/*
 * Describes one event by five int fields and the byte array evtName, and maps them to a six-field
 * SEQUENCE in the order evtId, aidType, evtlocation, evtdirection, evtName, evtDomain. serialize,
 * deserialize and print all follow that order, so a change to one field list must be mirrored in
 * the other two to keep encoded data readable.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnEvtStatic implements FStruct
{

   public int evtId;
   public int aidType;
   public int evtlocation;
   public int evtdirection;
   public byte[] evtName;
   public int evtDomain;

   public AsnEvtStatic()
   {
      evtId = 0;
      aidType = 0;
      evtlocation = 0;
      evtdirection = 0;
      // evtName starts null, unlike the numeric fields, which start at zero; the copy constructor
      // keeps a null name null.
      evtName = null;
      evtDomain = 0;
   }

   public AsnEvtStatic( AsnEvtStatic arg)
   {
      this();
      evtId = arg.evtId;
      aidType = arg.aidType;
      evtlocation = arg.evtlocation;
      evtdirection = arg.evtdirection;
      if ( arg.evtName != null)
      {
         // The name bytes are copied into a new array, so later edits to arg.evtName do not reach
         // this object.
         evtName = new byte[arg.evtName.length];
         System.arraycopy( arg.evtName, 0, evtName, 0, arg.evtName.length);
      }
      evtDomain = arg.evtDomain;
   }

   public void serialize( Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();

      enc.serializeInteger( evtId); 
      enc.serializeInteger( aidType); 
      enc.serializeInteger( evtlocation); 
      enc.serializeInteger( evtdirection); 
      // evtName goes out as an OCTET STRING between two integers; it can still be null here when
      // never set or when copied from an object with a null name.
      enc.serializeOctetString( evtName); 
      enc.serializeInteger( evtDomain); 

      enc.finishedBy( seq_nr);
   }

   public void deserialize( Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      evtId = dec.deserializeIntegerAsInt(); 
      aidType = dec.deserializeIntegerAsInt(); 
      evtlocation = dec.deserializeIntegerAsInt(); 
      evtdirection = dec.deserializeIntegerAsInt(); 
      // deserialize replaces evtName with the array the decoder returns rather than filling the
      // old one.
      evtName = dec.deserializeOctetString(); 
      evtDomain = dec.deserializeIntegerAsInt(); 

      dec.finishedBy( seq_nr);
   }

   public void print( PrintStream os, int indent)
   {
      os.println( "-- asn file name: AsnEvtStatic --");
      int ii;
      os.println( "{ -- SEQUENCE --");
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "evtId = ");
      os.print( evtId);
      os.println(',');
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "aidType = ");
      os.print( aidType);
      os.println(',');
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "evtlocation = ");
      os.print( evtlocation);
      os.println(',');
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "evtdirection = ");
      os.print( evtdirection);
      os.println(',');
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "evtName = ");
      // The name is written through FormatedOutputStream; if that throws IOException a placeholder
      // text stands in, so the remaining fields still print.
      try{
         new FormatedOutputStream( os).write( evtName);
      }catch ( IOException ex){
         os.print( "( unprintable OCTET STRING value )");
      }
      os.println(',');
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "evtDomain = ");
      os.print( evtDomain);
      // The last field ends with a bare newline instead of a comma, and the closing brace at
      // indent spaces gets no newline, leaving the caller to end the line.
      os.println();
      for ( ii = 0; ii < indent; ++ii) os.print(' ');
      os.print( '}');
   }

   public void print( PrintStream os)
   {
      print( os, 0);
   }

}
