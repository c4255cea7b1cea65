/*
 * Pairs fbOID, an AsnfbKey, with insertList, an AsnInsertEventSeqOf, and encodes them as a
 * two-field SEQUENCE, fbOID first, with each part doing its own encoding, decoding and printing.
 * AsnFBInsertSeqOf holds a list of these, and AsnFBInsertSeqRet has the same two fields followed
 * by a return part.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFBInsertStru implements FStruct
{

   public AsnfbKey fbOID;
   public AsnInsertEventSeqOf insertList;

   public AsnFBInsertStru()
   {
      fbOID = new AsnfbKey();
      insertList = new AsnInsertEventSeqOf();
   }

   public AsnFBInsertStru( AsnFBInsertStru arg)
   {
      // The copy builds a new fbOID and a new insertList from arg's, replacing the ones this()
      // made.
      this();
      fbOID = new AsnfbKey(arg.fbOID);
      insertList = new AsnInsertEventSeqOf(arg.insertList);
   }

   public void serialize( Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();

      fbOID.serialize( enc); 
      insertList.serialize( enc); 

      enc.finishedBy( seq_nr);
   }

   public void deserialize( Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      fbOID.deserialize( dec); 
      // insertList is decoded into the existing object, after fbOID, in the order serialize writes
      // them.
      insertList.deserialize( dec); 

      dec.finishedBy( seq_nr);
   }

   public void print( PrintStream os, int indent)
   {
      os.println( "-- asn file name: AsnFBInsertStru --");
      int ii;
      os.println( "{ -- SEQUENCE --");
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "fbOID = ");
      fbOID.print( os, indent+2);
      os.println(',');
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "insertList = ");
      insertList.print( os, indent+2);
      os.println();
      for ( ii = 0; ii < indent; ++ii) os.print(' ');
      os.print( '}');
   }

   public void print( PrintStream os)
   {
      print( os, 0);
   }

}
