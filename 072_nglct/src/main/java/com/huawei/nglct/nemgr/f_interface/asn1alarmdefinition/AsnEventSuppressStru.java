/*
 * Pairs almEventID, an AsnAEID, with an integer suppress value and writes them as a two-field
 * SEQUENCE, almEventID first. serialize, deserialize and print walk the fields in the same order,
 * so a field that is added or moved must change in all three.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAEID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEventSuppressStru implements FStruct
{

   public AsnAEID almEventID;
   public int suppress;

   public AsnEventSuppressStru()
   {
      almEventID = new AsnAEID();
      suppress = 0;
   }

   public AsnEventSuppressStru( AsnEventSuppressStru arg)
   {
      // this() fills the fields first; they are then replaced by a new AsnAEID built from arg's
      // and a copy of suppress, so the copy does not hold arg's almEventID object.
      this();
      almEventID = new AsnAEID(arg.almEventID);
      suppress = arg.suppress;
   }

   public void serialize( Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();

      almEventID.serialize( enc); 
      enc.serializeInteger( suppress); 

      enc.finishedBy( seq_nr);
   }

   public void deserialize( Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      // almEventID is read into the existing object rather than a fresh one, and before suppress,
      // matching the write order in serialize.
      almEventID.deserialize( dec); 
      suppress = dec.deserializeIntegerAsInt(); 

      dec.finishedBy( seq_nr);
   }

   public void print( PrintStream os, int indent)
   {
      os.println( "-- asn file name: AsnEventSuppressStru --");
      int ii;
      os.println( "{ -- SEQUENCE --");
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "almEventID = ");
      almEventID.print( os, indent+2);
      os.println(',');
      for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print( "suppress = ");
      os.print( suppress);
      os.println();
      for ( ii = 0; ii < indent; ++ii) os.print(' ');
      os.print( '}');
   }

   public void print( PrintStream os)
   {
      print( os, 0);
   }

}
