/*
 * Carries fbOID, the insertList of AsnInsertEventSeqOf and retStru, and encodes them as a
 * three-field SEQUENCE in that order. It holds the same two fields as AsnFBInsertStru followed by
 * a return part; serialize, deserialize and print walk the fields identically, so the order must
 * stay in step across all three.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFBInsertSeqRet implements FStruct
{

   public AsnfbKey fbOID;
   public AsnInsertEventSeqOf insertList;
   public AsnSingleReturn retStru;

   public AsnFBInsertSeqRet()
   {
      fbOID = new AsnfbKey();
      insertList = new AsnInsertEventSeqOf();
      retStru = new AsnSingleReturn();
   }

   public AsnFBInsertSeqRet( AsnFBInsertSeqRet arg)
   {
      // The three objects built by this() are replaced by objects made from arg's fields through
      // their copy constructors.
      this();
      fbOID = new AsnfbKey(arg.fbOID);
      insertList = new AsnInsertEventSeqOf(arg.insertList);
      retStru = new AsnSingleReturn(arg.retStru);
   }

   public void serialize( Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();

      fbOID.serialize( enc); 
      insertList.serialize( enc); 
      retStru.serialize( enc); 

      enc.finishedBy( seq_nr);
   }

   public void deserialize( Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      // Each part reads into its existing object, in the same order serialize writes them.
      fbOID.deserialize( dec); 
      insertList.deserialize( dec); 
      retStru.deserialize( dec); 

      dec.finishedBy( seq_nr);
   }

   public void print( PrintStream os, int indent)
   {
      os.println( "-- asn file name: AsnFBInsertSeqRet --");
      int ii;
      os.println( "{ -- SEQUENCE --");
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "fbOID = ");
      fbOID.print( os, indent+2);
      os.println(',');
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "insertList = ");
      // insertList prints as a nested list passed indent+2, followed by a comma; retStru, printed
      // last, ends with a plain newline.
      insertList.print( os, indent+2);
      os.println(',');
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "retStru = ");
      retStru.print( os, indent+2);
      os.println();
      for ( ii = 0; ii < indent; ++ii) os.print(' ');
      os.print( '}');
   }

   public void print( PrintStream os)
   {
      print( os, 0);
   }

}
