/*
 * Carries a test object followed by five optional integer settings, each null when absent, and
 * converts them to and from the Encoder/Decoder format and to indented text. serialize writes obj
 * first, then each present setting under an implicit tag from buildTag(2, n), n being the
 * setting's position 0 to 4; deserialize checks those same tags in the same order and reads a
 * setting only when isNextOptional returns false for its tag. Tag numbers and order must stay
 * matched between the two methods.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDoPRBSTestInfo implements FStruct
{
   public QAsnPRBSTestObj obj = new QAsnPRBSTestObj();

   public Integer level = null;

   /**
    * Unlike the Integer settings, duration is carried as an unbounded BigInteger and is written
    * without conversion.
    */
   public java.math.BigInteger duration = null;

   public Integer timeUnit = null;

   public Integer accumulation = null;

   public Integer period = null;

   public QAsnDoPRBSTestInfo()
   {
   }

   // Constructor for deep copy of the structure
   public QAsnDoPRBSTestInfo(QAsnDoPRBSTestInfo arg)
   {
      obj = new QAsnPRBSTestObj(arg.obj);
      // Integer and BigInteger are immutable, so sharing the references has the same effect as
      // copying them; a null source leaves the field at its null default.
      if (arg.level != null) level = arg.level;
      if (arg.duration != null) duration = arg.duration;
      if (arg.timeUnit != null) timeUnit = arg.timeUnit;
      if (arg.accumulation != null) accumulation = arg.accumulation;
      if (arg.period != null) period = arg.period;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int    seq_nr = enc.serializeSequence();
      obj.serialize(enc);
      // A null setting is left out of the encoding entirely.
      if (level != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(BigInteger.valueOf(level.intValue()));
      }
      if (duration != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(duration);
      }
      if (timeUnit != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(BigInteger.valueOf(timeUnit.intValue()));
      }
      if (accumulation != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(BigInteger.valueOf(accumulation.intValue()));
      }
      if (period != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeInteger(BigInteger.valueOf(period.intValue()));
      }
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      BigInteger bi;
      int    seq_nr = dec.deserializeSequence();
      obj.deserialize(dec);
      // Settings skipped here keep whatever value they held before; on a freshly constructed
      // object that is null.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         // Presetting 0 marks the setting present even if deserializeInteger returns null, in
         // which case level ends as 0 rather than null.
         level = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         bi = dec.deserializeInteger();
         if (null != bi) level = bi.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         // duration has no 0 preset, so a null from the decoder leaves it null and it reads as
         // absent.
         duration = dec.deserializeInteger();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         timeUnit = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         bi = dec.deserializeInteger();
         if (null != bi) timeUnit = bi.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         accumulation = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         bi = dec.deserializeInteger();
         if (null != bi) accumulation = bi.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         period = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         bi = dec.deserializeInteger();
         if (null != bi) period = bi.intValue();
      }
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("obj = ");
         obj.print(os, indent+2);
         os.println(',');
      }
      // Only present settings are printed, each followed by a comma except period, which ends its
      // line with a bare newline.
      if (level != null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("level = ");
         os.print(level.toString());
         os.println(',');
      }
      if (duration != null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("duration = ");
         os.print(duration.toString());
         os.println(',');
      }
      if (timeUnit != null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("timeUnit = ");
         os.print(timeUnit.toString());
         os.println(',');
      }
      if (accumulation != null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("accumulation = ");
         os.print(accumulation.toString());
         os.println(',');
      }
      if (period != null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("period = ");
         os.print(period.toString());
         os.println();
      }
      for (int ii=0; ii<indent; ii++) os.print(' ');
      // The closing brace has no newline so an enclosing print can append its own separator.
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   public String toString()
   {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
