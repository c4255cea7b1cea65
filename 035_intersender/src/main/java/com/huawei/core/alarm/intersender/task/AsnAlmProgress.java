/*
 * Holds a mission ID plus base and scale values as three big integers. It writes them to the
 * encoder and reads them from the decoder as one SEQUENCE, and can also print them as text.
 * serialize and deserialize must keep the same field order (missionId, base, scale) for a round
 * trip to work.
 */
package com.huawei.core.alarm.intersender.task;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAlmProgress implements FStruct
{
   public BigInteger missionId;
   public BigInteger base;
   public BigInteger scale;
   
   
   public AsnAlmProgress() {
   }

   /**
    * The copy shares the BigInteger references, which is enough because BigInteger is immutable.
    */
   public AsnAlmProgress(AsnAlmProgress arg) {
      missionId = arg.missionId;
      base = arg.base;
      scale = arg.scale;
   }

   public void serialize(Encoder enc)
      throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(missionId);
      enc.serializeInteger(base);
      enc.serializeInteger(scale);
      // finishedBy closes the SEQUENCE opened above, using the number that serializeSequence
      // returned.
      enc.finishedBy(seq_nr);
      return;
   }

   public void deserialize(Decoder dec)
      throws FStruException {
      int seq_nr = dec.deserializeSequence();
      missionId = dec.deserializeInteger();
      base = dec.deserializeInteger();
      scale = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
      return;
   }

   public void print(PrintStream os) {
      print(os,0);
   }

   /**
    * All three fields must be non-null here. With indent 0 and values 5, 0 and 100, it prints the
    * header line, then '  missionId = 5,', '  base = 0,' and '  scale = 100', then a closing '}'
    * with no newline, which the caller supplies.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      {
         int ii;
         for (ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("missionId");
         os.print(" = ");
         os.print(missionId.toString());
         os.println(',');
      }
      {
         int ii;
         for (ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("base");
         os.print(" = ");
         os.print(base.toString());
         os.println(',');
      }
      {
         int ii;
         for (ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("scale");
         os.print(" = ");
         os.print(scale.toString());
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
