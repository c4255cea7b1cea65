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
 * Vpls MAC ping任务扩展属性
 */
public class QAsnVplsMacPingConfOtherInfo implements FStruct {

   /**
    * "poiTestFailurePercent" element optional of type Integer set to null
    * if not present.
    * 可接受丢包阈值,其值为发包次数的百分比
    */
   public Integer poiTestFailurePercent = null;
   /**
    * "postrDataFill" element optional of type OctetString set to null if not present.
    * 数据包填充内容
    */
   public byte postrDataFill[] = null;
   /**
    * "poiVlanID" element optional of type Integer set to null if not
    * present.
    * VLAN ID
    */
   public Integer poiVlanID = null;
   /**
    * "poiCtrlThreshold1" element optional of type Integer set to null if
    * not present.
    */
   public Integer poiCtrlThreshold1 = null;

   /**
    * Constructor.
    */
   public QAsnVplsMacPingConfOtherInfo()
   {
   }

   /**
    * Constructor that initializes from another
    * QAsnVplsMacPingConfOtherInfo.
    * A deep copy of all values is performed.
    *
    * @param arg initialize from this object
    */
   public QAsnVplsMacPingConfOtherInfo(QAsnVplsMacPingConfOtherInfo arg)
   {
    // Boxed Integers are immutable, so sharing them copies safely; postrDataFill gets its own
    // array.
    if (arg.poiTestFailurePercent != null)
    poiTestFailurePercent = arg.poiTestFailurePercent;
    if (arg.postrDataFill != null)
    postrDataFill = new byte[arg.postrDataFill.length];
    if (arg.postrDataFill != null)
    System.arraycopy(arg.postrDataFill, 0,
            postrDataFill, 0, arg.postrDataFill.length);
    if (arg.poiVlanID != null)
    poiVlanID = arg.poiVlanID;
    if (arg.poiCtrlThreshold1 != null)
    poiCtrlThreshold1 = arg.poiCtrlThreshold1;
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
      // optional type
      if (poiTestFailurePercent != null) {
        // Every field is optional and takes its own implicit tag, 0 to 3 in declaration order; the
        // decoder tests them in the same order.
        enc.setNextImplicit(Encoder.buildTag(2,
            0));
        enc.serializeInteger(BigInteger.valueOf(poiTestFailurePercent.intValue()));
      }
   // optional type
      if (postrDataFill != null) {
        enc.setNextImplicit(Encoder.buildTag(2,
            1));
       enc.serializeOctetString(postrDataFill);
      }
      // optional type
      if (poiVlanID != null) {
        enc.setNextImplicit(Encoder.buildTag(2,
            2));
        enc.serializeInteger(BigInteger.valueOf(poiVlanID.intValue()));
      }
   // optional type
      if (poiCtrlThreshold1 != null) {
        enc.setNextImplicit(Encoder.buildTag(2,
            3));
        enc.serializeInteger(BigInteger.valueOf(poiCtrlThreshold1.intValue()));
      }
       // When all fields are null this writes an empty sequence, which deserialize reads back with
       // all fields null.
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
// optional type
      if (dec.isNextOptional(Decoder.buildTag(
            2,
            0)) == false) {
        // Each optional integer is preset to 0 once its tag is seen, so a tag with no decodable
        // value reads as 0, not null.
        poiTestFailurePercent = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,
            0));
        {
          BigInteger bi = dec.deserializeInteger();
          if (null != bi) {
            // A value beyond int range is truncated by BigInteger.intValue; for example 4294967297
            // becomes 1.
            poiTestFailurePercent = bi.intValue();
          }
        }
      }
// optional type
      if (dec.isNextOptional(Decoder.buildTag(
            2,
            1)) == false) {
        // The octet string field has no preset; it takes whatever the decoder returns for it.
        dec.setNextImplicit(Decoder.buildTag(2,
            1));
        postrDataFill = dec.deserializeOctetString();
      }
// optional type
      if (dec.isNextOptional(Decoder.buildTag(
            2,
            2)) == false) {
        poiVlanID = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,
            2));
        {
          BigInteger bi = dec.deserializeInteger();
          if (null != bi) {
            poiVlanID = bi.intValue();
          }
        }
      }
// optional type
      if (dec.isNextOptional(Decoder.buildTag(
            2,
            3)) == false) {
        poiCtrlThreshold1 = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,
            3));
        {
          BigInteger bi = dec.deserializeInteger();
          if (null != bi) {
            poiCtrlThreshold1 = bi.intValue();
          }
        }
      }
      // Fields that are not present keep whatever value they held before the call, so reusing an
      // object can leave stale values.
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
    // Only present fields are printed; the last printed line may keep a trailing comma when
    // poiCtrlThreshold1 is absent.
    if (poiTestFailurePercent != null)
    {
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("poiTestFailurePercent = ");
  os.print(poiTestFailurePercent.toString());
os.println(',');
    }
    if (postrDataFill != null)
    {
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("postrDataFill = ");
  os.print(FStruFormat.convertToString(postrDataFill));
os.println(',');
    }
    if (poiVlanID != null)
    {
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("poiVlanID = ");
  os.print(poiVlanID.toString());
os.println(',');
    }
    if (poiCtrlThreshold1 != null)
    {
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("poiCtrlThreshold1 = ");
  os.print(poiCtrlThreshold1.toString());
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
