/*
 * Bundles two nested structures, errorCode and retCode, with a realNeType integer into one encoded
 * response. serialize lets each nested object write itself inside this sequence, errorCode first,
 * then writes realNeType. deserialize decodes into the nested objects already held, in the same
 * order. print passes a deeper indent into their own print methods, and the copy constructor
 * rebuilds both nested objects through their copy constructors.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public  class AsnCfgDMCfgMgrSubTaskRsp
      implements FStruct
   {
   
   // attributes
   
   public AsnSingleReturn  errorCode = new AsnSingleReturn();   // internal returnValue
   /**
    * Both nested fields are created eagerly so deserialize can fill them in place; a null in
    * either would make serialize, deserialize or print throw NullPointerException.
    */
   public AsnCfgDMOneNeFinishedNotify  retCode = new AsnCfgDMOneNeFinishedNotify();   // interface returnValue
   public int  realNeType;   // actual network element type
   
   // constructors
   
   public AsnCfgDMCfgMgrSubTaskRsp()
      {
      }
   
   public AsnCfgDMCfgMgrSubTaskRsp( AsnCfgDMCfgMgrSubTaskRsp arg)
      {
      // Each nested value is rebuilt through its own copy constructor, so the new response holds
      // distinct objects instead of references to arg's.
      this.errorCode = new AsnSingleReturn( arg.errorCode);
      this.retCode = new AsnCfgDMOneNeFinishedNotify( arg.retCode);
      this.realNeType   = arg.realNeType;
      }
   
   // methods
   
   public void serialize(Encoder enc)
         throws FStruException
      {
      int seq_nr = enc.serializeSequence();   //  SEQUENCE
      this.errorCode.serialize( enc );
      this.retCode.serialize( enc );
      enc.serializeInteger( this.realNeType );
      enc.finishedBy( seq_nr );
      }
   
   public void deserialize(Decoder dec)
         throws FStruException
      {
      int seq_nr = dec.deserializeSequence();
      // errorCode must be decoded before retCode, matching serialize, because each nested decode
      // consumes its own elements before the next read starts.
      this.errorCode.deserialize( dec );
      this.retCode.deserialize( dec );
      this.realNeType = dec.deserializeIntegerAsInt();
      dec.finishedBy( seq_nr );
      }
   
   public void print( PrintStream os, int indent)
      {
      os.println( "-- asn file name: AsnCfgDMCfgMgrSubTaskRsp --" );
      
      os.println( "{ -- SEQUENCE --" );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "errorCode = " );
      // The nested print gets indent + 2 so its output can sit one level deeper than this field's
      // line; the comma follows whatever it prints.
      this.errorCode.print( os, indent + 2);
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "retCode = " );
      this.retCode.print( os, indent + 2);
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "realNeType = " );
      os.print( this.realNeType );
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
