/*
 * Wraps a single errorCode integer in an encoded sequence, reads it back the same way, and prints
 * it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public  class AsnCfgDMCancelRsp
      implements FStruct
   {
   
   // attributes
   
   public int  errorCode;
   
   // constructors
   
   public AsnCfgDMCancelRsp()
      {
      }
   
   public AsnCfgDMCancelRsp( AsnCfgDMCancelRsp arg)
      {
      this.errorCode   = arg.errorCode;
      }
   
   // methods
   
   public void serialize(Encoder enc)
         throws FStruException
      {
      // Even this single integer is written inside a sequence, so deserialize must open a sequence
      // before it reads the value.
      int seq_nr = enc.serializeSequence();   //  SEQUENCE
      enc.serializeInteger( this.errorCode );
      enc.finishedBy( seq_nr );
      }
   
   public void deserialize(Decoder dec)
         throws FStruException
      {
      int seq_nr = dec.deserializeSequence();
      this.errorCode = dec.deserializeIntegerAsInt();
      dec.finishedBy( seq_nr );
      }
   
   /**
    * With indent 0, the errorCode line gets 2 spaces and the closing brace none; no newline
    * follows the brace.
    */
   public void print( PrintStream os, int indent)
      {
      os.println( "-- asn file name: AsnCfgDMCancelRsp --" );
      
      os.println( "{ -- SEQUENCE --" );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "errorCode = " );
      os.print( this.errorCode );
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
