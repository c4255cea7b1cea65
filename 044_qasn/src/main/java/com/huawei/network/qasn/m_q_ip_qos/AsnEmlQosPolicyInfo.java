/*
 * Holds one policy record and converts it to and from the encoder as a single sequence, or to
 * indented text. The record has two big-integer IDs, a byte-string name, two lists that are always
 * present, and four optional fields. Encode and decode walk the fields in the same fixed order.
 * Each optional field carries its own implicit tag, so the decoder can tell whether it is present.
 * Changing the order or a tag on only one side makes the other side misread every later field.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosPolicyInfo implements FStruct {
  public BigInteger iResID;
  public BigInteger iDevID;
  public byte[] strName;
  /**
   * A null optional field means absent: it is neither encoded nor printed.
   */
  public AsnEmlQosDefineTypeEnum poiTypeDefine = null;
  public AsnEmlQosPolicyOrderTypeEnum poiOrderType = null;
  /**
   * Both lists are created here and never left null, so they are encoded every time, even when
   * empty, and decoding fills them in place.
   */
  public AsnEmlQosBindPolicyInfoList lstBindPolicy = new AsnEmlQosBindPolicyInfoList();
  public AsnEmlQosIFPolicyInfoList lstDeployPolicyInfo = new AsnEmlQosIFPolicyInfoList();
  public AsnDmsUtilBool poisShareMode = null;
  public AsnDmsUtilBool poisStatisticEnable = null;

  public AsnEmlQosPolicyInfo() {
  }
  /**
   * The BigInteger IDs are shared, which their immutability allows, while the name gets its own
   * byte array. The lists and any set optional fields become new objects built by their own copy
   * constructors.
   */
  public AsnEmlQosPolicyInfo(AsnEmlQosPolicyInfo arg) {
    iResID  = arg.iResID;
    iDevID  = arg.iDevID;
    strName = new byte[arg.strName.length];
    System.arraycopy(arg.strName,0,strName,0,arg.strName.length);
    if (arg.poiTypeDefine != null) {
      poiTypeDefine = new AsnEmlQosDefineTypeEnum(arg.poiTypeDefine);
    }
    if (arg.poiOrderType != null) {
      poiOrderType = new AsnEmlQosPolicyOrderTypeEnum(arg.poiOrderType);
    }
    lstBindPolicy = new AsnEmlQosBindPolicyInfoList(arg.lstBindPolicy);
    lstDeployPolicyInfo = new AsnEmlQosIFPolicyInfoList(arg.lstDeployPolicyInfo);
    if (arg.poisShareMode != null) {
      poisShareMode = new AsnDmsUtilBool(arg.poisShareMode);
    }
    if (arg.poisStatisticEnable != null) {
      poisStatisticEnable = new AsnDmsUtilBool(arg.poisStatisticEnable);
    }
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iResID);
    enc.serializeInteger(iDevID);
    enc.serializeOctetString(strName);
    // Before each optional field, setNextImplicit gives it a tag numbered 0 to 3 in field order.
    // For example, an unset poiTypeDefine writes nothing, so the next element written is
    // poiOrderType if it is set, otherwise lstBindPolicy.
    if (poiTypeDefine != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poiTypeDefine.serialize(enc);
    }
    if (poiOrderType != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      poiOrderType.serialize(enc);
    }
    lstBindPolicy.serialize(enc);
    lstDeployPolicyInfo.serialize(enc);
    if (poisShareMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      poisShareMode.serialize(enc);
    }
    if (poisStatisticEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      poisStatisticEnable.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  /**
   * The reads must follow exactly the order serialize writes in, since each optional test looks
   * only at the next element in the stream.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iResID  = dec.deserializeInteger();
    iDevID  = dec.deserializeInteger();
    strName = dec.deserializeOctetString();
    // A field is created and decoded only when isNextOptional returns false for its tag. Otherwise
    // it keeps its current value, which is null on a fresh object.
    if (dec.isNextOptional(Decoder.buildTag(2,0)) == false) {
      poiTypeDefine = new AsnEmlQosDefineTypeEnum();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poiTypeDefine.deserialize(dec);
    }
    if (dec.isNextOptional(Decoder.buildTag(2,1)) == false) {
      poiOrderType = new AsnEmlQosPolicyOrderTypeEnum();
      dec.setNextImplicit(Decoder.buildTag(2,1));
      poiOrderType.deserialize(dec);
    }
    // These calls decode into the lists made at construction; no new list is created here.
    lstBindPolicy.deserialize(dec);
    lstDeployPolicyInfo.deserialize(dec);
    if (dec.isNextOptional(Decoder.buildTag(2,2)) == false) {
      poisShareMode = new AsnDmsUtilBool();
      dec.setNextImplicit(Decoder.buildTag(2,2));
      poisShareMode.deserialize(dec);
    }
    if (dec.isNextOptional(Decoder.buildTag(2,3)) == false) {
      poisStatisticEnable = new AsnDmsUtilBool();
      dec.setNextImplicit(Decoder.buildTag(2,3));
      poisStatisticEnable.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  /**
   * Each printed field ends with a comma and newline except poisStatisticEnable, which ends with a
   * plain newline. Nested values are printed at indent i+2 and the closing brace at indent i.
   */
  public void print(PrintStream os, int i) {
    os.println("{ -- SEQUENCE --");
    for(int ii=0;ii<i+2;ii++) os.print(' ');
    os.print("iResID = ");
    os.print(iResID.toString());
    os.println(',');
    for(int ii=0;ii<i+2;ii++) os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');
    for(int ii=0;ii<i+2;ii++) os.print(' ');
    os.print("strName = ");
    os.print(FStruFormat.convertToString(strName));
    os.println(',');
    if (poiTypeDefine != null) {
      for(int ii=0;ii<i+2;ii++) os.print(' ');
      os.print("poiTypeDefine = ");
      poiTypeDefine.print(os,i+2);
      os.println(',');
    }
    if (poiOrderType != null) {
      for(int ii=0;ii<i+2;ii++) os.print(' ');
      os.print("poiOrderType = ");
      poiOrderType.print(os,i+2);
      os.println(',');
    }
    for(int ii=0;ii<i+2;ii++) os.print(' ');
    os.print("lstBindPolicy = ");
    lstBindPolicy.print(os,i+2);
    os.println(',');
    for(int ii=0;ii<i+2;ii++) os.print(' ');
    os.print("lstDeployPolicyInfo = ");
    lstDeployPolicyInfo.print(os,i+2);
    os.println(',');
    if (poisShareMode != null) {
      for(int ii=0;ii<i+2;ii++) os.print(' ');
      os.print("poisShareMode = ");
      poisShareMode.print(os,i+2);
      os.println(',');
    }
    if (poisStatisticEnable != null) {
      for(int ii=0;ii<i+2;ii++) os.print(' ');
      os.print("poisStatisticEnable = ");
      poisStatisticEnable.print(os,i+2);
      os.println();
    }
    for(int ii=0;ii<i;ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
