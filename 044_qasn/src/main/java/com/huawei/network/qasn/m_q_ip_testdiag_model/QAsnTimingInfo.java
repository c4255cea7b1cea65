package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Timing info of type Sequence.
 */
public class QAsnTimingInfo implements FStruct {

   /**
    * "timing" element of type OctetString.
    */
   public byte timing[];
   /**
    * "poWeekDay" element optional of type Integer set to null if not present.
    */
   public Integer poWeekDay = null;
   /**
    * "poMonthDay" element optional of type Integer set to null if not
    * present.
    */
   public Integer poMonthDay = null;

   /**
    * Constructor.
    */
   public QAsnTimingInfo()
   {
   }

   /**
    * Constructor that initializes from another QAsnTimingInfo.
    * A deep copy of all values is performed.
    *
    * @param arg initialize from this object
    */
   public QAsnTimingInfo(QAsnTimingInfo arg)
   {
    // The source must have a non-null timing array, since its length is read directly; an unset
    // source throws NullPointerException here.
    timing = new byte[arg.timing.length];
    System.arraycopy(arg.timing, 0,
            timing, 0, arg.timing.length);
    // Integer is immutable, so sharing the boxed value is as good as a deep copy; a null source
    // field leaves this one null.
    if (arg.poWeekDay != null)
    poWeekDay = arg.poWeekDay;
    if (arg.poMonthDay != null)
    poMonthDay = arg.poMonthDay;
   }

   /**
    * Serializes the object using the given encoder.
    *
    * @param enc  encoder to serialize with
    *
    * @throws  FStruException encoding error
    */
   public void serialize(Encoder enc) throws FStruException
   {
    int seq_nr = enc.serializeSequence();
enc.serializeOctetString(timing);
      // optional type
      if (poWeekDay != null) {
        // Optional fields carry implicit context tags 0 and 1 so the decoder can tell which ones
        // are present; the numbers must match those used in deserialize.
        enc.setNextImplicit(Encoder.buildTag(2,
            0));
        enc.serializeInteger(BigInteger.valueOf(poWeekDay.intValue()));
      }
   // optional type
      if (poMonthDay != null) {
        enc.setNextImplicit(Encoder.buildTag(2,
            1));
        enc.serializeInteger(BigInteger.valueOf(poMonthDay.intValue()));
      }
       // Closes the sequence opened above by the number it returned, so every field must be
       // written between the two calls.
       enc.finishedBy(seq_nr);
   }

   /**
    * Deserializes the object using the given decoder.
    *
    * @param dec  decoder to deserialize with
    *
    * @throws  FStruException encoding error
    */
   public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
      timing = dec.deserializeOctetString();
// optional type
      if (dec.isNextOptional(Decoder.buildTag(
            2,
            0)) == false) {
        // The field is set to 0 before reading, so if the decoder yields a null integer the field
        // reads as present with value 0 rather than absent.
        poWeekDay = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,
            0));
        {
          BigInteger bi = dec.deserializeInteger();
          if (null != bi) {
            // Values outside the int range are truncated by BigInteger.intValue rather than
            // rejected.
            poWeekDay = bi.intValue();
          }
        }
      }
// optional type
      if (dec.isNextOptional(Decoder.buildTag(
            2,
            1)) == false) {
        poMonthDay = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,
            1));
        {
          BigInteger bi = dec.deserializeInteger();
          if (null != bi) {
            poMonthDay = bi.intValue();
          }
        }
      }
      // Fields must be read in the same order serialize writes them: timing, then tag 0, then tag
      // 1.
      dec.finishedBy(seq_nr);
   }

   /**
    * Prints the object onto the given stream.
    *
    * @param os  stream to print onto
    * @param indent  indentation at the left side
    */
   public void print(PrintStream os, int indent)
   {
    int ii;

    os.println("{ -- SEQUENCE --");
     // Field lines are indented two more than the enclosing block; the closing brace goes back to
     // the caller's indent.
     for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("timing = ");
  os.print(FStruFormat.convertToString(timing));
os.println(',');
    if (poWeekDay != null)
    {
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("poWeekDay = ");
  os.print(poWeekDay.toString());
os.println(',');
    }
    if (poMonthDay != null)
    {
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("poMonthDay = ");
  os.print(poMonthDay.toString());
// The last optional field ends its line without a comma; if poMonthDay is absent, the previous
// line keeps its trailing comma.
os.println();
    }
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
   }
  
   /**
    * Prints the object onto the given stream.
    *
    * @param os  stream to print onto
    */
   public void print(PrintStream os)
   {
    print(os,0);
   }

   /**
    * Returns a String representing the object.
    *
    * @return String representing the object
    */
   public String toString() 
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
