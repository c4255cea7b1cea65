/*
 * Encodes a response made of type, result, a reason byte array and progress as one sequence, and
 * decodes it in the same order, with reason between result and progress. print renders each value
 * on its own indented line, writing reason through FormatedOutputStream. The copy constructor
 * copies the three ints and gives the new object its own copy of the reason bytes.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public  class AsniMAPScheduleRunRsp
      implements FStruct
   {
   
   // attributes
   
   public int  type;
   public int  result;
   public byte[] reason;
   public int  progress;
   
   // constructors
   
   public AsniMAPScheduleRunRsp()
      {
      }
   
   /**
    * arg.reason must be non-null, since its length is read unconditionally; the bytes go into a
    * new array, so the two objects do not share a buffer.
    */
   public AsniMAPScheduleRunRsp( AsniMAPScheduleRunRsp arg)
      {
      this.type   = arg.type;
      this.result   = arg.result;
      this.reason = new byte[ arg.reason.length ];
      System.arraycopy( arg.reason, 0, reason, 0, arg.reason.length );
      
      this.progress   = arg.progress;
      }
   
   // methods
   
   public void serialize(Encoder enc)
         throws FStruException
      {
      int seq_nr = enc.serializeSequence();   //  SEQUENCE
      enc.serializeInteger( this.type );
      enc.serializeInteger( this.result );
      // reason stays between the two leading integers and progress, and deserialize reads it at
      // the same position so that progress is decoded from the element that follows it.
      enc.serializeOctetString( this.reason );
      enc.serializeInteger( this.progress );
      enc.finishedBy( seq_nr );
      }
   
   public void deserialize(Decoder dec)
         throws FStruException
      {
      int seq_nr = dec.deserializeSequence();
      this.type = dec.deserializeIntegerAsInt();
      this.result = dec.deserializeIntegerAsInt();
      // The decoder returns an array that replaces the reference in reason; any array held before
      // is not written into.
      this.reason = dec.deserializeOctetString();
      this.progress = dec.deserializeIntegerAsInt();
      dec.finishedBy( seq_nr );
      }
   
   public void print( PrintStream os, int indent)
      {
      os.println( "-- asn file name: AsniMAPScheduleRunRsp --" );
      
      os.println( "{ -- SEQUENCE --" );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "type = " );
      os.print( this.type );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "result = " );
      os.print( this.result );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "reason = " );
      // An IOException while formatting the reason bytes is caught, and a placeholder text is
      // printed in their place so the rest of the output still appears.
      try
         {
         ( new FormatedOutputStream( os) ).write( this.reason );
         }
      catch ( java.io.IOException ex)
         {
         os.print( "( unprintable OCTET STRING value )" );
         }
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "progress = " );
      os.print( this.progress );
      // progress is the last field, so its line ends without a comma before the closing brace.
      os.println();
      
      for ( int ii = 0; ii < (indent + 0); ii++)
         {
         os.print( ' ');
         }
      os.print( '}' );
      
      }
   
   public void print( PrintStream os)
      {
      print( os, 0);
      }
   }
