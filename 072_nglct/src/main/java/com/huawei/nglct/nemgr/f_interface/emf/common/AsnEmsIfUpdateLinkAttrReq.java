/*
 * Carries a link attribute update: the link ID bytes are always sent, while the topology status
 * and three integers are optional. Absence is null for oStatus and -1 for the integers. serialize
 * writes each present optional field under an implicit tag built from (2, n), with n from 0 to 3
 * in field order. deserialize reads the link ID and then probes those tags in the same order, and
 * print renders the fields as indented text.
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
 * 数 据 名：更新链路属性请求结构体
 * 基 类：    -
 */
@Deprecated
public class AsnEmsIfUpdateLinkAttrReq implements FStruct {

  /** 链路ID */
  public byte[] strLinkID; 

  /** 拓扑状态 */
  public AsnTopoStatus oStatus; 

  /** 左端口状态 */
  public int iLeftPortStatus; 

  /** 右端口状态 */
  public int iRightPortStatus; 

  /** 视图ID */
  public int iViewID; 

  /**
   * 默认构造函数
   */
  public AsnEmsIfUpdateLinkAttrReq()
    {
      // strLinkID is left null here and has no absence check; serialize always writes it, unlike
      // the fields set here to their markers.
      oStatus = null;
      iLeftPortStatus = -1;
      iRightPortStatus = -1;
      iViewID = -1;
    }

  /**
   * 拷贝构造函数
   */
  public AsnEmsIfUpdateLinkAttrReq(AsnEmsIfUpdateLinkAttrReq arg)
    {
      // arg.strLinkID must be non-null, since its length is read with no check.
      strLinkID = new byte[arg.strLinkID.length];
      System.arraycopy(arg.strLinkID, 0, strLinkID, 0, 
              arg.strLinkID.length);
      oStatus = new AsnTopoStatus(arg.oStatus);
      iLeftPortStatus = arg.iLeftPortStatus;
      iRightPortStatus = arg.iRightPortStatus;
      iViewID = arg.iViewID;
    }

  /**
   * FStruct方法，序列化
   */
  public void serialize(Encoder enc) 
    throws FStruException 
    {
      // The link ID comes first with no tag of its own; the optional fields follow in tag order
      // (2, 0) to (2, 3), matching deserialize.
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(strLinkID);
      if(oStatus != null){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 0));
          oStatus.serialize(enc);
      }
      // -1 means absent, so a port status of -1 cannot be sent: with iLeftPortStatus = -1 nothing
      // is written, and the decoder leaves its field at its prior value.
      if(iLeftPortStatus != -1){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 1));
          enc.serializeInteger(iLeftPortStatus);
      }
      if(iRightPortStatus != -1){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 2));
          enc.serializeInteger(iRightPortStatus);
      }
      if(iViewID != -1){
          enc.setNextImplicit(
                  Encoder.buildTag(2, 3));
          enc.serializeInteger(iViewID);
      }
      enc.finishedBy(seq_nr);
    }

  /**
   * FStruct方法，反序列化
   */
  public void deserialize(Decoder dec) 
    throws FStruException 
    {
      int seq_nr = dec.deserializeSequence();
      strLinkID = dec.deserializeOctetString();
      // oStatus is allocated only when its tag is found; otherwise it keeps its prior value, which
      // is null on a default-constructed object.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
          oStatus = new AsnTopoStatus();
          dec.setNextImplicit(
                  Decoder.buildTag(2, 0));
          oStatus.deserialize(dec);
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 1));
          iLeftPortStatus = dec.deserializeIntegerAsInt();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 2));
          iRightPortStatus = dec.deserializeIntegerAsInt();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
          dec.setNextImplicit(
                  Decoder.buildTag(2, 3));
          iViewID = dec.deserializeIntegerAsInt();
      }
      dec.finishedBy(seq_nr);
    }

  /**
   * FStruct方法，打印ASN.1格式
   */
  public void print(PrintStream os, int indent)
    {
      os.println("-- asn file name: AsnEmsIfUpdateLinkAttrReq --");
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("strLinkID = ");
      try {
        // An IOException while formatting the link ID is replaced by a placeholder.
        new FormatedOutputStream(os).write(strLinkID);
      } catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
      os.println(',');
      if(oStatus != null){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("oStatus = ");
          oStatus.print(os, indent+2);
      }
      // This comma is printed even when oStatus is absent, giving a line with only a comma.
      os.println(',');
      if(iLeftPortStatus != -1){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("iLeftPortStatus = ");
          os.print(iLeftPortStatus);
      }
      os.println(',');
      if(iRightPortStatus != -1){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("iRightPortStatus = ");
          os.print(iRightPortStatus);
      }
      os.println(',');
      if(iViewID != -1){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("iViewID = ");
          os.print(iViewID);
      }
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
