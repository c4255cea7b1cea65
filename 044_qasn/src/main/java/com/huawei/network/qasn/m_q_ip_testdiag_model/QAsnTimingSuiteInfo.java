package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTimingSuiteInfo implements FStruct {

   /**
    * "suiteID" element of type Integer.
    */
   public int suiteID = -1;
   /**
    * "oTiming" element of type QAsnTimingStrategyInfo.
    */
   public QAsnTimingStrategyInfo oTiming = new QAsnTimingStrategyInfo();

   /**
    * Constructor.
    */
   public QAsnTimingSuiteInfo()
   {
   }

   /**
    * Constructor that initializes from another QAsnTimingSuiteInfo.
    * The timing strategy is copied through its own copy constructor.
    *
    * @param arg initialize from this object
    */
   public QAsnTimingSuiteInfo(QAsnTimingSuiteInfo arg)
   {
    // suiteID is a primitive copy; oTiming gets a new strategy object, but timing list elements
    // are still shared with the source.
    suiteID = arg.suiteID;
    oTiming = new QAsnTimingStrategyInfo(arg.oTiming);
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
enc.serializeInteger(BigInteger.valueOf(suiteID));
    // The strategy is nested as its own sequence inside this one, so it must be written after
    // suiteID to match deserialize.
    oTiming.serialize(enc);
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
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        // A null integer from the decoder leaves suiteID at its prior value, -1 on a new object.
        suiteID = bi.intValue();
      }
    }
    // This decodes into the existing oTiming, so any timing entries already in its list are kept.
    oTiming.deserialize(dec);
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
     for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("suiteID = ");
  os.print(suiteID);
os.println(',');
     for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("oTiming = ");
oTiming.print(os,indent+2);
os.println();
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
