/*
 * Describes one node update: the node ID is always sent, and ten further attributes are optional.
 * Absence is marked by null for the byte arrays, role list and node attributes, and by -1 for the
 * three integers. serialize writes each present optional field under an implicit tag built from
 * (2, n), with n running from 0 to 9 in field order. deserialize probes for each of those tags in
 * the same order, so tag numbers and order must match on both sides. print shows the same fields
 * as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 数 据 名：更新节点属性请求
 * 基  类： -
 */
@Deprecated
public class AsnEmsIfUpdateDevReq implements FStruct {

  /** 节点ID */
  public int iDevID; 

  /** 节点掩码 */
  public byte[] strDevSubnetMask; 

  /** 节点IP地址 */
  public byte[] strDevIPAddr; 

  /** 节点MAC地址 */
  public byte[] strDevMACAddr; 

  /** 节点名称 */
  public byte[] strDevName; 

  /** 节点端口号 */
  public int iPort; 

  /** 节点版本 */
  public int iDevVersion; 

  /** 节点角色 */
  public ASNULList lstDevRole; 

  /** 节点类型 */
  public int iDevTypeID; 

  /** 系统OID */
  public byte[] strDevSysOID; 

  /** 节点附加信息 */
  public AsnNodeAttr aNodeAttr; 

  /**
   * 默认构造函数
   */
  public AsnEmsIfUpdateDevReq()
    {
      // These null and -1 values are the absence markers that serialize, deserialize and print
      // test for. A real value of -1 therefore cannot be carried: with iPort = -1 the port is
      // omitted from the encoding, and the decoded object also reads -1. iDevID has no marker and
      // is always encoded.
      strDevSubnetMask = null;
      strDevIPAddr = null;
      strDevMACAddr = null;
      strDevName = null;
      iPort = -1;
      iDevVersion = -1;
      lstDevRole = null;
      iDevTypeID = -1;
      strDevSysOID = null;
      aNodeAttr = null;
    }

  /**
   * 拷贝构造函数
   */
  public AsnEmsIfUpdateDevReq(AsnEmsIfUpdateDevReq arg)
    {
      // Each array is cloned only when present; a null array in arg leaves the matching field null
      // here.
      iDevID = arg.iDevID;
      if(arg.strDevSubnetMask != null){
          strDevSubnetMask = new byte[arg.strDevSubnetMask.length];
          System.arraycopy(arg.strDevSubnetMask, 0, strDevSubnetMask, 0, 
                  arg.strDevSubnetMask.length);
      }
      if(arg.strDevIPAddr != null){
          strDevIPAddr = new byte[arg.strDevIPAddr.length];
          System.arraycopy(arg.strDevIPAddr, 0, strDevIPAddr, 0, 
                  arg.strDevIPAddr.length);
      }
      if(arg.strDevMACAddr != null){
          strDevMACAddr = new byte[arg.strDevMACAddr.length];
          System.arraycopy(arg.strDevMACAddr, 0, strDevMACAddr, 0, 
                  arg.strDevMACAddr.length);
      }
      if(arg.strDevName != null){
          strDevName = new byte[arg.strDevName.length];
          System.arraycopy(arg.strDevName, 0, strDevName, 0, 
                  arg.strDevName.length);
      }
      // The integers are copied directly, so their -1 markers carry over unchanged.
      iPort = arg.iPort;
      iDevVersion = arg.iDevVersion;
      // Like the byte arrays, the role list and node attributes are copied only when present,
      // so an absent field in arg stays absent in the copy.
      lstDevRole = (arg.lstDevRole != null) ? new ASNULList(arg.lstDevRole) : null;
      iDevTypeID = arg.iDevTypeID;
      if(arg.strDevSysOID != null){
          strDevSysOID = new byte[arg.strDevSysOID.length];
          System.arraycopy(arg.strDevSysOID, 0, strDevSysOID, 0, 
                  arg.strDevSysOID.length);
      }
      aNodeAttr = (arg.aNodeAttr != null) ? new AsnNodeAttr(arg.aNodeAttr) : null;
    }

  /**
   * FStruct方法，序列化
   */
  public void serialize(Encoder enc) 
    throws FStruException 
    {
      // Field order here fixes the wire order; deserialize must read in exactly this order with
      // the same tag numbers.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(iDevID);
      // setNextImplicit replaces the next element's tag with the one built from (2, n). Example:
      // with only strDevIPAddr and iPort set, the sequence holds iDevID, then an octet string
      // tagged (2, 1), then an integer tagged (2, 4).
      if(strDevSubnetMask != null){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 0));
          enc.serializeOctetString(strDevSubnetMask);
      }
      if(strDevIPAddr != null){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 1));
          enc.serializeOctetString(strDevIPAddr);
      }
      if(strDevMACAddr != null){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 2));
          enc.serializeOctetString(strDevMACAddr);
      }
      if(strDevName != null){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 3));
          enc.serializeOctetString(strDevName);
      }
      // Integers are written only when they differ from -1, the absence marker.
      if(iPort != -1){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 4));
          enc.serializeInteger(iPort);
      }
      if(iDevVersion != -1){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 5));
          enc.serializeInteger(iDevVersion);
      }
      if(lstDevRole != null){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 6));
          lstDevRole.serialize(enc);
      }
      if(iDevTypeID != -1){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 7));
          enc.serializeInteger(iDevTypeID);
      }
      if(strDevSysOID != null){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 8));
          enc.serializeOctetString(strDevSysOID);
      }
      if(aNodeAttr != null){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 9));
          aNodeAttr.serialize(enc);
      }
      enc.finishedBy(seq_nr);
    }

  /**
   * FStruct方法，反序列化
   */
  public void deserialize(Decoder dec) 
    throws FStruException 
    {
      // Fields whose tags are not found keep the values they held before this call, so a
      // default-constructed target ends with null or -1 for them.
      int seq_nr = dec.deserializeSequence();
      iDevID = dec.deserializeIntegerAsInt();
      // The decoder is asked whether the element under this tag is absent; when it is present,
      // setNextImplicit tells it to expect that tag in place of the octet string's own.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 0));
          strDevSubnetMask = dec.deserializeOctetString();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 1));
          strDevIPAddr = dec.deserializeOctetString();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 2));
          strDevMACAddr = dec.deserializeOctetString();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 3));
          strDevName = dec.deserializeOctetString();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 4))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 4));
          iPort = dec.deserializeIntegerAsInt();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 5))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 5));
          iDevVersion = dec.deserializeIntegerAsInt();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 6))){
          // The role list is left null by the default constructor, so it is created only once the
          // tag shows it is present.
          lstDevRole = new ASNULList();
          dec.setNextImplicit(
                  Decoder.buildTag(2, 6));
          lstDevRole.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 7))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 7));
          iDevTypeID = dec.deserializeIntegerAsInt();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 8))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 8));
          strDevSysOID = dec.deserializeOctetString();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 9))){
          // aNodeAttr follows the role list's pattern and is allocated only when its tag is found.
          aNodeAttr = new AsnNodeAttr();
          dec.setNextImplicit(
                  Decoder.buildTag(2, 9));
          aNodeAttr.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
    }

  /**
   * FStruct方法，打印ASN.1格式
   */
  public void print(PrintStream os, int indent)
    {
      // Present fields are printed at indent + 2 with their names. The comma line after each
      // optional field is printed whether or not the field was, so an absent field leaves a line
      // holding only a comma.
      os.println("-- asn file name: AsnEmsIfUpdateDevReq --");
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("iDevID = ");
      os.print(iDevID);
      os.println(',');
      if(strDevSubnetMask != null){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("strDevSubnetMask = ");
          try {
            // A formatting IOException is replaced by a placeholder so printing continues.
            new FormatedOutputStream(os).write(strDevSubnetMask);
          } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
          }
      }
      os.println(',');
      if(strDevIPAddr != null){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("strDevIPAddr = ");
          try {
            new FormatedOutputStream(os).write(strDevIPAddr);
          } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
          }
      }
      os.println(',');
      if(strDevMACAddr != null){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("strDevMACAddr = ");
          try {
            new FormatedOutputStream(os).write(strDevMACAddr);
          } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
          }
      }
      os.println(',');
      if(strDevName != null){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("strDevName = ");
          try {
            new FormatedOutputStream(os).write(strDevName);
          } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
          }
      }
      os.println(',');
      if(iPort != -1){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("iPort = ");
          os.print(iPort);
      }
      os.println(',');
      if(iDevVersion != -1){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("iDevVersion = ");
          os.print(iDevVersion);
      }
      os.println(',');
      if(lstDevRole != null){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("lstDevRole = ");
          // Nested values receive indent + 2, so their own fields sit one level deeper.
          lstDevRole.print(os, indent+2);
      }
      os.println(',');
      if(iDevTypeID != -1){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("iDevTypeID = ");
          os.print(iDevTypeID);
      }
      os.println(',');
      if(strDevSysOID != null){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("strDevSysOID = ");
          try {
            new FormatedOutputStream(os).write(strDevSysOID);
          } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
          }
      }
      os.println(',');
      if(aNodeAttr != null){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("aNodeAttr = ");
          aNodeAttr.print(os, indent+2);
      }
      // The closing brace is indented by indent, the level of the line where the caller printed
      // this value's label.
      os.println();
      for (ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
    }

  /**
   * FStruct方法，打印ASN.1格式
   */
  public void print(PrintStream os)
    {
      // Top-level printing starts at indent 0.
      print(os, 0);
    }
}
