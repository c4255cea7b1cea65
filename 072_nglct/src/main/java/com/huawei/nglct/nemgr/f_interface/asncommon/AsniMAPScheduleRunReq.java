/*
 * Carries a user id, a password byte array and an optional parameter byte array as one encoded
 * sequence. serialize writes appParam only when it is non-null. deserialize reads it only when
 * isNextOptional, given the tag built by buildTag(0, 4), returns false. print shows both byte
 * arrays through FormatedOutputStream and skips the appParam line when it is null. The copy
 * constructor gives the new object its own copies of both arrays.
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
public  class AsniMAPScheduleRunReq
      implements FStruct
   {
   
   // attributes
   
   public int  userID;
   public byte[] userPwd;
   public byte[] appParam = null;
   
   // constructors
   
   public AsniMAPScheduleRunReq()
      {
      }
   
   /**
    * arg.userPwd must be non-null, since its length is read unconditionally, or a
    * NullPointerException is thrown; both arrays are copied so later changes to either object's
    * bytes do not reach the other.
    */
   public AsniMAPScheduleRunReq( AsniMAPScheduleRunReq arg)
      {
      this.userID   = arg.userID;
      this.userPwd = new byte[ arg.userPwd.length ];
      System.arraycopy( arg.userPwd, 0, userPwd, 0, arg.userPwd.length );
      
      // appParam is optional and may be absent
      if ( arg.appParam != null )
         {
         this.appParam = new byte[ arg.appParam.length ];
         System.arraycopy( arg.appParam, 0, appParam, 0, arg.appParam.length );
         }
      
      }
   
   // methods
   
   public void serialize(Encoder enc)
         throws FStruException
      {
      int seq_nr = enc.serializeSequence();   //  SEQUENCE
      enc.serializeInteger( this.userID );
      enc.serializeOctetString( this.userPwd );
      // A null appParam is left out of the sequence entirely, while an empty array is still
      // written, so the two cases produce different encodings.
      if ( this.appParam != null )
         {
         enc.serializeOctetString( this.appParam );
         }
      enc.finishedBy( seq_nr );
      }
   
   public void deserialize(Decoder dec)
         throws FStruException
      {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeIntegerAsInt();
      this.userPwd = dec.deserializeOctetString();
      // When this branch is skipped, appParam keeps whatever value it had before the call: null on
      // a freshly constructed object, but an earlier array if the object is reused for decoding.
      if ( !dec.isNextOptional( Decoder.buildTag( 0, 4) ) )
         {
         this.appParam = dec.deserializeOctetString();
         }
      dec.finishedBy( seq_nr );
      }
   
   public void print( PrintStream os, int indent)
      {
      os.println( "-- asn file name: AsniMAPScheduleRunReq --" );
      
      os.println( "{ -- SEQUENCE --" );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "userID = " );
      os.print( this.userID );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "userPwd = " );
      // An IOException from writing the bytes is caught and replaced by a placeholder text, so the
      // field line is still completed and the comma below is still printed.
      try
         {
         ( new FormatedOutputStream( os) ).write( this.userPwd );
         }
      catch ( java.io.IOException ex)
         {
         os.print( "( unprintable OCTET STRING value )" );
         }
      os.println( ',' );
      
      // With appParam null no field line is written, and the println below ends the line left open
      // after userPwd's comma.
      if ( this.appParam != null )
         {
         for ( int ii = 0; ii < (indent + 2); ii++)
            {
            os.print( ' ');
            }
         os.print( "appParam = " );
         try
            {
            ( new FormatedOutputStream( os) ).write( this.appParam );
            }
         catch ( java.io.IOException ex)
            {
            os.print( "( unprintable OCTET STRING value )" );
            }
         }
      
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
