/*
 * Holds a date and time as nine integer members, year through isdst, and converts them to and from
 * the Encoder/Decoder format and to indented text. Both directions use one fixed order with no
 * tags (year, month, day, hour, minute, second, wday, yday, isdst), so the decoder matches values
 * purely by position, and any reordering or insertion on one side misreads every following member.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPRBSDateTimeType implements FStruct
{
   /**
    * Every member starts at -1 and keeps it until assigned or decoded, so -1 in output can mean
    * the value was never set or the decoder yielded null for it.
    */
   public int year = -1;

   public int month = -1;

   public int day = -1;

   public int hour = -1;

   public int minute = -1;

   public int second = -1;

   public int wday = -1;

   public int yday = -1;

   public int isdst = -1;

   public QAsnPRBSDateTimeType()
   {
   }

   // Constructor for deep copy of the structure
   public QAsnPRBSDateTimeType(QAsnPRBSDateTimeType arg)
   {
      // All members are primitive ints, so plain assignment gives a fully independent copy.
      year = arg.year;
      month = arg.month;
      day = arg.day;
      hour = arg.hour;
      minute = arg.minute;
      second = arg.second;
      wday = arg.wday;
      yday = arg.yday;
      isdst = arg.isdst;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int    seq_nr = enc.serializeSequence();
      // BigInteger.valueOf on an int is exact, so every member, including the -1 default, is
      // written as its full value.
      enc.serializeInteger(BigInteger.valueOf(year));
      enc.serializeInteger(BigInteger.valueOf(month));
      enc.serializeInteger(BigInteger.valueOf(day));
      enc.serializeInteger(BigInteger.valueOf(hour));
      enc.serializeInteger(BigInteger.valueOf(minute));
      enc.serializeInteger(BigInteger.valueOf(second));
      enc.serializeInteger(BigInteger.valueOf(wday));
      enc.serializeInteger(BigInteger.valueOf(yday));
      enc.serializeInteger(BigInteger.valueOf(isdst));
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      BigInteger bi;
      int    seq_nr = dec.deserializeSequence();
      // Each read must pair with the matching write above; a null result leaves the member at its
      // prior value, and intValue keeps only the low 32 bits of a value beyond int range.
      bi = dec.deserializeInteger();
      if (null != bi) year = bi.intValue();
      bi = dec.deserializeInteger();
      if (null != bi) month = bi.intValue();
      bi = dec.deserializeInteger();
      if (null != bi) day = bi.intValue();
      bi = dec.deserializeInteger();
      if (null != bi) hour = bi.intValue();
      bi = dec.deserializeInteger();
      if (null != bi) minute = bi.intValue();
      bi = dec.deserializeInteger();
      if (null != bi) second = bi.intValue();
      bi = dec.deserializeInteger();
      if (null != bi) wday = bi.intValue();
      bi = dec.deserializeInteger();
      if (null != bi) yday = bi.intValue();
      bi = dec.deserializeInteger();
      if (null != bi) isdst = bi.intValue();
      // Closes the sequence opened above using the number deserializeSequence returned.
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      // At indent 0 a default instance prints "{ -- SEQUENCE --", then nine lines such as "  year
      // = -1," indented by two, the last "  isdst = -1" without a comma, then "}" with no newline.
      os.println("{ -- SEQUENCE --");
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("year = ");
         os.print(year);
         os.println(',');
      }
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("month = ");
         os.print(month);
         os.println(',');
      }
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("day = ");
         os.print(day);
         os.println(',');
      }
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("hour = ");
         os.print(hour);
         os.println(',');
      }
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("minute = ");
         os.print(minute);
         os.println(',');
      }
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("second = ");
         os.print(second);
         os.println(',');
      }
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("wday = ");
         os.print(wday);
         os.println(',');
      }
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("yday = ");
         os.print(yday);
         os.println(',');
      }
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("isdst = ");
         os.print(isdst);
         os.println();
      }
      for (int ii=0; ii<indent; ii++) os.print(' ');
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
