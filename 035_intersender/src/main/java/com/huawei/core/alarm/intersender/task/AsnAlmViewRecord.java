/*
 * Wraps a success flag and an alarm record into one SEQUENCE for the encoder and decoder. The
 * boolean comes first and the record's own encoding is nested after it, so both directions must
 * keep that order.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.vmf.adapter.alarm.asn.AsnAlmRecord;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAlmViewRecord implements FStruct
{
   public boolean isSuccess;
   public AsnAlmRecord record;
   
   /**
    * The record is created up front because deserialize fills it in place rather than replacing
    * it.
    */
   public AsnAlmViewRecord(){
	  this.record = new  AsnAlmRecord();
   }

   public AsnAlmViewRecord(AsnAlmViewRecord arg) {
      isSuccess = arg.isSuccess;
      // Unlike the flag, the record is copied through AsnAlmRecord's copy constructor instead of
      // being shared.
      record = new AsnAlmRecord(arg.record);
   }

   public void serialize(Encoder enc)
      throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeBoolean(isSuccess);
      record.serialize(enc);
      enc.finishedBy(seq_nr);
      return;
   }

   public void deserialize(Decoder dec)
      throws FStruException {
      int seq_nr = dec.deserializeSequence();
      isSuccess = dec.deserializeBoolean();
      record.deserialize(dec);
      dec.finishedBy(seq_nr);
      return;
   }

   public void print(PrintStream os) {
      print(os,0);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      {
         int ii;
         for (ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("isSuccess");
         os.print(" = ");
         os.print(isSuccess);
         os.println(',');
      }
      {
         int ii;
         for (ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("record");
         os.print(" = ");
         // The nested record prints at indent+2, so its closing brace lines up with the field
         // names. Its header line continues the 'record = ' line.
         record.print(os,indent + 2);
         os.println();
      }
      {
         int ii;
         for (ii = 0; ii < indent; ii++) os.print(' ');
         os.print('}');
      }
      return;
   }

}
