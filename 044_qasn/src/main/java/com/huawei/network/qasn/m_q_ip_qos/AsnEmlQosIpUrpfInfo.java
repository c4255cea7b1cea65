/*
 * Holds a type enumeration, a required boolean and an optional boolean, encoded as one sequence in
 * that order. The required objects exist from construction. The optional isIpUrpfEnable stays null
 * until it is set or decoded. serialize, deserialize and print each test it for null to decide
 * whether it appears.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosIpUrpfInfo implements FStruct {
  public AsnEmlQosUrpfTypeEnum iIpUrpfType = new AsnEmlQosUrpfTypeEnum();
  
  public AsnDmsUtilBool isIpUrpfAllowDefault = new AsnDmsUtilBool();
  
  public AsnDmsUtilBool isIpUrpfEnable = null;
  
  public AsnEmlQosIpUrpfInfo() {}
  
  /**
   * The nested objects are rebuilt through their copy constructors. The optional one is copied
   * only when present; otherwise it stays null.
   */
  public AsnEmlQosIpUrpfInfo(AsnEmlQosIpUrpfInfo arg) {
    this.iIpUrpfType = new AsnEmlQosUrpfTypeEnum(arg.iIpUrpfType);
    this.isIpUrpfAllowDefault = new AsnDmsUtilBool(arg.isIpUrpfAllowDefault);
    if (arg.isIpUrpfEnable != null)
      this.isIpUrpfEnable = new AsnDmsUtilBool(arg.isIpUrpfEnable); 
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.iIpUrpfType.serialize(enc);
    this.isIpUrpfAllowDefault.serialize(enc);
    if (this.isIpUrpfEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.isIpUrpfEnable.serialize(enc);
    } 
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iIpUrpfType.deserialize(dec);
    this.isIpUrpfAllowDefault.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // A fresh object is allocated first because the field may be null, and deserialize is an
      // instance method called on it.
      this.isIpUrpfEnable = new AsnDmsUtilBool();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.isIpUrpfEnable.deserialize(dec);
    } 
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Each present field prints on its own line at indent + 2 and ends with a comma, except the
   * optional last one, which ends with a plain newline. The closing brace is placed at indent.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("iIpUrpfType = ");
    this.iIpUrpfType.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("isIpUrpfAllowDefault = ");
    this.isIpUrpfAllowDefault.print(os, indent + 2);
    os.println(',');
    if (this.isIpUrpfEnable != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' '); 
      os.print("isIpUrpfEnable = ");
      this.isIpUrpfEnable.print(os, indent + 2);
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
