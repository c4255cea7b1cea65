package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTimingStrategyInfo implements FStruct {

   /**
    * "strategyID" element of type Integer.
    */
   public int strategyID = -1;
   /**
    * "strategyName" element of type OctetString.
    */
   public byte strategyName[];
   /**
    * "poDesc" element optional of type OctetString set to null if not
    * present.
    */
   public byte poDesc[] = null;
   /**
    * "periodType" element of type Integer.
    */
   public int periodType = -1;
   /**
    * "lstTimingInfo" element of type QAsnTimingInfoList.
    */
   public QAsnTimingInfoList lstTimingInfo = new QAsnTimingInfoList();

   /**
    * Constructor.
    */
   public QAsnTimingStrategyInfo()
   {
   }

   /**
    * Constructor that initializes from another QAsnTimingStrategyInfo.
    * The timing list is copied, but its element objects are shared.
    *
    * @param arg initialize from this object
    */
   public QAsnTimingStrategyInfo(QAsnTimingStrategyInfo arg)
   {
    // The source's strategyName must be non-null, or this line throws NullPointerException.
    strategyID = arg.strategyID;
    strategyName = new byte[arg.strategyName.length];
    System.arraycopy(arg.strategyName, 0,
            strategyName, 0, arg.strategyName.length);
    // A null poDesc stays null, so the copy keeps the field absent.
    if (arg.poDesc != null)
    poDesc = new byte[arg.poDesc.length];
    if (arg.poDesc != null)
    System.arraycopy(arg.poDesc, 0,
            poDesc, 0, arg.poDesc.length);
    periodType = arg.periodType;
    // A new list is built, but it shares its QAsnTimingInfo elements with the source.
    lstTimingInfo = new QAsnTimingInfoList(arg.lstTimingInfo);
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
enc.serializeInteger(BigInteger.valueOf(strategyID));
enc.serializeOctetString(strategyName);
      // optional type
      if (poDesc != null) {
        // Only poDesc is optional and takes implicit tag 0; the required fields around it keep
        // their default tags, so the order must stay the same in deserialize.
        enc.setNextImplicit(Encoder.buildTag(2,
            0));
       enc.serializeOctetString(poDesc);
      }
enc.serializeInteger(BigInteger.valueOf(periodType));
    // The nested list writes its own SEQUENCE OF inside this sequence, before it is closed.
    lstTimingInfo.serialize(enc);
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
        // strategyID keeps its previous value, -1 on a new object, when the decoder returns no
        // integer.
        strategyID = bi.intValue();
      }
    }
      strategyName = dec.deserializeOctetString();
// optional type
      if (dec.isNextOptional(Decoder.buildTag(
            2,
            0)) == false) {
        dec.setNextImplicit(Decoder.buildTag(2,
            0));
        // Unlike the optional integers, poDesc is not preset, so it takes whatever the decoder
        // returns for the octet string.
        poDesc = dec.deserializeOctetString();
      }
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        periodType = bi.intValue();
      }
    }
    // The list appends to its current contents, so deserializing twice into the same object
    // doubles the entries.
    lstTimingInfo.deserialize(dec);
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
  os.print("strategyID = ");
  // Integer fields print as plain decimals, while byte arrays go through FStruFormat.
  os.print(strategyID);
os.println(',');
     for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("strategyName = ");
  os.print(FStruFormat.convertToString(strategyName));
os.println(',');
    if (poDesc != null)
    {
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("poDesc = ");
  os.print(FStruFormat.convertToString(poDesc));
os.println(',');
    }
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("periodType = ");
  os.print(periodType);
os.println(',');
     for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("lstTimingInfo = ");
lstTimingInfo.print(os,indent+2);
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
