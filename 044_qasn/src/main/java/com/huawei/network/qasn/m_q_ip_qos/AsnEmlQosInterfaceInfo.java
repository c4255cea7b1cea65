/*
 * Carries one interface record of integers, byte strings, nested enumeration and boolean objects,
 * and an optional slot type, encoded as one sequence. serialize writes the fields in a fixed
 * order, and deserialize reads them back in that same order: iDevID, iIFID and strName first, then
 * iSubSlotType and the optional poiSlotType last. This order differs from the field declaration
 * order, so the two methods must be edited together. The nested objects are created up front, so
 * deserialize can fill them in place.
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

public class AsnEmlQosInterfaceInfo implements FStruct {
  public byte[] strName;
  
  public BigInteger iIFID;
  
  public BigInteger iDevID;
  
  public AsnEmlQosIFTypeEnum iType = new AsnEmlQosIFTypeEnum();
  
  public BigInteger iSubSlotType;
  
  public AsnEmlQosLayerTypeEnum iLayer = new AsnEmlQosLayerTypeEnum();
  
  public AsnDmsUtilBool isMainInterface = new AsnDmsUtilBool();
  
  public byte[] strRate;
  
  /**
   * A null value means the field is absent, so serialize leaves it out and print skips its line.
   */
  public BigInteger poiSlotType = null;
  
  public AsnEmlQosInterfaceInfo() {}
  
  /**
   * The byte arrays are copied and the nested objects are rebuilt through their own copy
   * constructors. The BigInteger fields are shared because they are immutable. arg.strName and
   * arg.strRate must be non-null, since their lengths are read.
   */
  public AsnEmlQosInterfaceInfo(AsnEmlQosInterfaceInfo arg) {
    this.iDevID = arg.iDevID;
    this.iIFID = arg.iIFID;
    this.strName = new byte[arg.strName.length];
    System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
    this.iType = new AsnEmlQosIFTypeEnum(arg.iType);
    this.iLayer = new AsnEmlQosLayerTypeEnum(arg.iLayer);
    this.isMainInterface = new AsnDmsUtilBool(arg.isMainInterface);
    this.strRate = new byte[arg.strRate.length];
    System.arraycopy(arg.strRate, 0, this.strRate, 0, arg.strRate.length);
    this.iSubSlotType = arg.iSubSlotType;
    if (arg.poiSlotType != null)
      this.poiSlotType = arg.poiSlotType; 
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iDevID);
    enc.serializeInteger(this.iIFID);
    enc.serializeOctetString(this.strName);
    this.iType.serialize(enc);
    this.iLayer.serialize(enc);
    this.isMainInterface.serialize(enc);
    enc.serializeOctetString(this.strRate);
    enc.serializeInteger(this.iSubSlotType);
    // setNextImplicit is called immediately before the optional integer is written, matching the
    // call deserialize makes before reading it.
    if (this.poiSlotType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(this.poiSlotType);
    } 
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iDevID = dec.deserializeInteger();
    this.iIFID = dec.deserializeInteger();
    this.strName = dec.deserializeOctetString();
    this.iType.deserialize(dec);
    this.iLayer.deserialize(dec);
    this.isMainInterface.deserialize(dec);
    this.strRate = dec.deserializeOctetString();
    this.iSubSlotType = dec.deserializeInteger();
    // The optional integer is read only when isNextOptional reports false for that tag. Otherwise
    // poiSlotType keeps its prior value, which is null for a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poiSlotType = dec.deserializeInteger();
    } 
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Each field goes on its own line at indent + 2 and ends with a comma, and nested objects
   * receive indent + 2 for their own output. At indent 0, the output opens with "{ -- SEQUENCE
   * --", continues with lines like "  iDevID = 7,", and closes with "}" at column 0. Every
   * required BigInteger must be non-null, because toString is called on it.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("iDevID = ");
    os.print(this.iDevID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("iIFID = ");
    os.print(this.iIFID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("strName = ");
    os.print(FStruFormat.convertToString(this.strName));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("iType = ");
    this.iType.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("iLayer = ");
    this.iLayer.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("isMainInterface = ");
    this.isMainInterface.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("strRate = ");
    os.print(FStruFormat.convertToString(this.strRate));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("iSubSlotType = ");
    os.print(this.iSubSlotType.toString());
    os.println(',');
    if (this.poiSlotType != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' '); 
      os.print("poiSlotType = ");
      os.print(this.poiSlotType.toString());
      os.println();
    } 
    for (ii = 0; ii < indent; ii++)
      os.print(' '); 
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
