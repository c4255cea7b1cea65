/*
 * A data record holding a network element number, two byte-string names, a destination-type
 * enumeration, three optional destination fields and a nested ping parameter block, which converts
 * itself to and from the encoder's sequence format. serialize writes the members in declaration
 * order inside one sequence, and deserialize must read them back in exactly that order because the
 * decoder reads by position. The three optional members are written only when non-null, and each
 * carries its own implicit tag so the reader can tell which are present. print renders an indented
 * text form, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMacPingConfInfo implements FStruct
{
  /**
   * -1 is kept unless deserialize decodes an integer for this field.
   */
  public int neID                              = -1;
  public byte[] strMDName;
  public byte[] strMAName;
  public QAsnMacPingDstTypeEnum iDstType       = new QAsnMacPingDstTypeEnum();
  /**
   * Optional members are null when absent, and serialize and print skip any null one.
   */
  public Integer poiLMEPID                     = null; // Integer : OPTIONAL 0
  public byte[] postrDstMacAddr                = null; // OPTIONAL 1
  public Integer poiRMEPID                     = null; // Integer : OPTIONAL 2
  public QAsnPingParam oPingParam              = new QAsnPingParam();
  public QAsnMacPingConfInfo() {}
  /**
   * Byte arrays are copied into new arrays and nested members are built through their own copy
   * constructors. arg.strMDName and arg.strMAName must be non-null, since their lengths are read
   * unconditionally; the optional members are copied only when set and stay null otherwise.
   */
  public QAsnMacPingConfInfo(QAsnMacPingConfInfo arg)
  {
    neID = arg.neID;
    strMDName = new byte[arg.strMDName.length];
    System.arraycopy(arg.strMDName, 0, strMDName, 0, arg.strMDName.length);
    strMAName = new byte[arg.strMAName.length];
    System.arraycopy(arg.strMAName, 0, strMAName, 0, arg.strMAName.length);
    iDstType = new QAsnMacPingDstTypeEnum(arg.iDstType);
    if (arg.poiLMEPID != null) {
      poiLMEPID = arg.poiLMEPID;
    }
    if (arg.postrDstMacAddr != null) {
      postrDstMacAddr = new byte[arg.postrDstMacAddr.length];
      System.arraycopy(arg.postrDstMacAddr, 0, postrDstMacAddr, 0, arg.postrDstMacAddr.length);
    }
    if (arg.poiRMEPID != null) {
      poiRMEPID = arg.poiRMEPID;
    }
    oPingParam = new QAsnPingParam(arg.oPingParam);
  }
  public void serialize(Encoder enc) throws FStruException
  {
    // The returned sequence number must be passed to finishedBy after the last member so the
    // encoder can close this sequence.
    int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(neID));
      enc.serializeOctetString(strMDName);
      enc.serializeOctetString(strMAName);
      // The enumeration is not optional and is always written at this position.
      iDstType.serialize(enc);
      // poiLMEPID::OPTIONAL 0
      if (poiLMEPID != null) {
        // setNextImplicit applies the tag built from (2, 0) only to the next element, which lets
        // the reader tell this integer from the other optional ones; each index here must match
        // the one deserialize checks.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeInteger(BigInteger.valueOf(poiLMEPID.intValue()));
      }
      // postrDstMacAddr::OPTIONAL 1
      if (postrDstMacAddr != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeOctetString(postrDstMacAddr);
      }
      // poiRMEPID::OPTIONAL 2
      if (poiRMEPID != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        enc.serializeInteger(BigInteger.valueOf(poiRMEPID.intValue()));
      }
      oPingParam.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      // A null result leaves neID at its previous value, -1 on a fresh object; intValue keeps only
      // the low 32 bits, so a decoded 4294967301 becomes 5.
      if (null != bi) {
        neID = bi.intValue();
      }
      strMDName = dec.deserializeOctetString();
      strMAName = dec.deserializeOctetString();
      iDstType.deserialize(dec);
      // poiLMEPID::OPTIONAL 0
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        // Preset to 0 so the field is non-null even if the decoder yields no integer.
        poiLMEPID = new Integer(0);
        // The implicit tag has to be set before the read so it matches what serialize wrote.
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
          poiLMEPID = bi1.intValue();
        }
      }
      // postrDstMacAddr::OPTIONAL 1
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        postrDstMacAddr = dec.deserializeOctetString();
      }
      // poiRMEPID::OPTIONAL 2
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        poiRMEPID = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
          poiRMEPID = bi1.intValue();
        }
      }
      oPingParam.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  /**
   * Each member goes on its own line indented indent + 2 spaces and ending with a comma, nested
   * members print at indent + 2, and the closing brace sits at indent spaces; with indent 0 and
   * neID 7 the second line is "  neID = 7,".
   */
  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strMDName = ");
    os.print(FStruFormat.convertToString(strMDName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strMAName = ");
    os.print(FStruFormat.convertToString(strMAName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iDstType = ");
    iDstType.print(os, indent + 2);
    os.println(',');
    // poiLMEPID::OPTIONAL 0
    if (poiLMEPID != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiLMEPID = ");
      os.print(poiLMEPID.toString());
      os.println(',');
    }
    // postrDstMacAddr::OPTIONAL 1
    if (postrDstMacAddr != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("postrDstMacAddr = ");
      os.print(FStruFormat.convertToString(postrDstMacAddr));
      os.println(',');
    }
    // poiRMEPID::OPTIONAL 2
    if (poiRMEPID != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiRMEPID = ");
      os.print(poiRMEPID.toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oPingParam = ");
    oPingParam.print(os, indent + 2);
    // oPingParam is always the last member, so its line ends without a comma.
    os.println();
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os)
  {
   print(os, 0);
  }
  /**
   * Runs print at indent 0 into a byte buffer; closing the PrintStream flushes it before the bytes
   * become a String in the platform default charset.
   */
  public String toString() {
   ByteArrayOutputStream baos = new ByteArrayOutputStream();
   java.io.PrintStream ps = new java.io.PrintStream(baos);
   print(ps);
   ps.close();
   return baos.toString();
  }
}
