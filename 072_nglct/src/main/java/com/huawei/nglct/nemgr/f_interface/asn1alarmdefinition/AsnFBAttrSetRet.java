/*
 * Pairs fbOID, an AsnfbKey, with retStru, an AsnSingleReturn, and encodes them as a two-field
 * SEQUENCE, fbOID first, each part serializing, deserializing and printing itself. Both
 * constructors set both fields to new objects.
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
public class AsnFBAttrSetRet implements FStruct
{

   public AsnfbKey fbOID;
   public AsnSingleReturn retStru;

   public AsnFBAttrSetRet()
   {
      fbOID = new AsnfbKey();
      retStru = new AsnSingleReturn();
   }

   public AsnFBAttrSetRet( AsnFBAttrSetRet arg)
   {
      // The objects made by this() are swapped for copies built from arg's fields, so the new
      // result does not hold arg's objects.
      this();
      fbOID = new AsnfbKey(arg.fbOID);
      retStru = new AsnSingleReturn(arg.retStru);
   }

   public void serialize( Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();

      fbOID.serialize( enc); 
      retStru.serialize( enc); 

      enc.finishedBy( seq_nr);
   }

   public void deserialize( Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      // Decoding fills the existing field objects in place, in the same fbOID-then-retStru order
      // that serialize writes.
      fbOID.deserialize( dec); 
      retStru.deserialize( dec); 

      dec.finishedBy( seq_nr);
   }

   public void print( PrintStream os, int indent)
   {
      os.println( "-- asn file name: AsnFBAttrSetRet --");
      int ii;
      os.println( "{ -- SEQUENCE --");
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "fbOID = ");
      fbOID.print( os, indent+2);
      os.println(',');
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "retStru = ");
      // retStru is printed last, so it ends with a newline rather than a comma.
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
