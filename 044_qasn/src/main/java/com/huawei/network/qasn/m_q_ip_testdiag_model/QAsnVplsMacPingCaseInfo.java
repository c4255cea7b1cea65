package com.huawei.network.qasn.m_q_ip_testdiag_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * VPLS MAC Ping任务。
 */
public class QAsnVplsMacPingCaseInfo implements FStruct {

   /**
    * "oVsiKey" element of type QAsnUniResID.
    * 测试对象
    */
   public QAsnUniResID oVsiKey = new QAsnUniResID();
   /**
    * "strDestinationMac" element of type OctetString.
    * 目标MAC地址
    */
   public byte strDestinationMac[];
   /**
    * "pingParam" element of type QAsnPingParam.
    * 测试数据包参数
    */
   public QAsnPingParam pingParam = new QAsnPingParam();
   /**
    * "poVplsMacPingConfInfo" element optional of type
    * QAsnVplsMacPingConfOtherInfo set to null if not present.
    * VPLS MAC ping任务专有扩展属性
    */
   public QAsnVplsMacPingConfOtherInfo poVplsMacPingConfInfo = null;

   /**
    * Constructor.
    */
   public QAsnVplsMacPingCaseInfo()
   {
   }

   /**
    * Constructor that initializes from another QAsnVplsMacPingCaseInfo.
    * A deep copy of all values is performed.
    *
    * @param arg initialize from this object
    */
   public QAsnVplsMacPingCaseInfo(QAsnVplsMacPingCaseInfo arg)
   {
    // The source needs a non-null strDestinationMac, oVsiKey and pingParam; only the optional
    // extension may be null.
    oVsiKey = new QAsnUniResID(arg.oVsiKey);
    strDestinationMac = new byte[arg.strDestinationMac.length];
    System.arraycopy(arg.strDestinationMac, 0,
            strDestinationMac, 0, arg.strDestinationMac.length);
    pingParam = new QAsnPingParam(arg.pingParam);
    // The extension is copied only when present, so an absent one stays null in the copy.
    if (arg.poVplsMacPingConfInfo != null)
    poVplsMacPingConfInfo = new QAsnVplsMacPingConfOtherInfo(arg.poVplsMacPingConfInfo);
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
    oVsiKey.serialize(enc);
enc.serializeOctetString(strDestinationMac);
    pingParam.serialize(enc);
      // optional type
      if (poVplsMacPingConfInfo != null) {
        // The optional extension is the only tagged field, with implicit tag 0, and must come last
        // to match deserialize.
        enc.setNextImplicit(Encoder.buildTag(2,
            0));
       poVplsMacPingConfInfo.serialize(enc);
      }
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
    oVsiKey.deserialize(dec);
      // Read order is oVsiKey, strDestinationMac, pingParam, then the optional extension, matching
      // serialize.
      strDestinationMac = dec.deserializeOctetString();
    pingParam.deserialize(dec);
// optional type
      if (dec.isNextOptional(Decoder.buildTag(
            2,
            0)) == false) {
        // The object is created only when tag 0 is found, so poVplsMacPingConfInfo stays null when
        // the field is absent.
        poVplsMacPingConfInfo = new QAsnVplsMacPingConfOtherInfo();
        dec.setNextImplicit(Decoder.buildTag(2,
            0));
        poVplsMacPingConfInfo.deserialize(dec);
      }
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
  os.print("oVsiKey = ");
oVsiKey.print(os,indent+2);
os.println(',');
     for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("strDestinationMac = ");
  os.print(FStruFormat.convertToString(strDestinationMac));
os.println(',');
     for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("pingParam = ");
pingParam.print(os,indent+2);
// pingParam always ends with a comma; if the extension is absent, that comma stays on the last
// printed field.
os.println(',');
    if (poVplsMacPingConfInfo != null)
    {
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
  os.print("poVplsMacPingConfInfo = ");
poVplsMacPingConfInfo.print(os,indent+2);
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
