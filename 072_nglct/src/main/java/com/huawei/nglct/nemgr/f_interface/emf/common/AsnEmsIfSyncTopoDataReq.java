/*
 * Carries a topology sync request: a root submap ID as bytes, a sync-type integer, a submap list,
 * a node list and an optional delete list. serialize writes these inside one SEQUENCE in that
 * fixed order, and deserialize reads them back in the same order, so the two must change together.
 * The delete list is the only optional part: it is written only when non-null and read only when
 * the decoder reports it present. print renders the same fields as indented ASN.1-style text.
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
 * 数 据 名：资源同步请求
 * 基 类：    -
 * 概要说明： 包含可选的删除资源列表
 */
@Deprecated
public class AsnEmsIfSyncTopoDataReq implements FStruct {
    
    /** 根子网ID */
    public byte[] strRootSubmapID; 

    /** 同步类型 */
    public int iSyncType; 

    /** 子网列表 */
    public AsnSubmapInfoList lstSubmapInfo; 

    /** 节点列表 */
    public AsnNodeList lstDeviceInfo; 

    /** 删除资源列表 */
    public ASNULList lstDelDevID; 

    /**
     * 默认构造函数
     */
    public AsnEmsIfSyncTopoDataReq()
    {
      // Both lists are created here because deserialize reads straight into them instead of
      // allocating them; an object without them would fail in deserialize.
      lstSubmapInfo = new AsnSubmapInfoList();
      lstDeviceInfo = new AsnNodeList();
      // The delete list starts absent, so serialize leaves it out until a caller sets it.
      lstDelDevID = null;
    }

    /**
     * 拷贝构造函数
     */
    public AsnEmsIfSyncTopoDataReq(AsnEmsIfSyncTopoDataReq arg)
    {
      // arg.strRootSubmapID must be non-null, since its length is read with no check.
      strRootSubmapID = new byte[arg.strRootSubmapID.length];
      System.arraycopy(arg.strRootSubmapID, 0, strRootSubmapID, 0, 
              arg.strRootSubmapID.length);
      iSyncType = arg.iSyncType;
      lstSubmapInfo = new AsnSubmapInfoList(arg.lstSubmapInfo);
      lstDeviceInfo = new AsnNodeList(arg.lstDeviceInfo);
      // A source with no delete list gives a copy whose delete list is left absent too.
      lstDelDevID = (arg.lstDelDevID == null) ? null : new ASNULList(arg.lstDelDevID);
    }

    /**
     * FStruct方法，序列化
     */
    public void serialize(Encoder enc) 
        throws FStruException 
    {
      // The number returned here identifies the open sequence and must be handed to finishedBy
      // once every field is written.
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(strRootSubmapID);
      enc.serializeInteger(iSyncType);
      lstSubmapInfo.serialize(enc);
      lstDeviceInfo.serialize(enc);
      if(lstDelDevID != null){
          lstDelDevID.serialize(enc);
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
      strRootSubmapID = dec.deserializeOctetString();
      iSyncType = dec.deserializeIntegerAsInt();
      lstSubmapInfo.deserialize(dec);
      lstDeviceInfo.deserialize(dec);
      // When the decoder reports the element checked against the tag built from (0, 16) as absent,
      // lstDelDevID keeps its prior value, which is null on a default-constructed object.
      if(!dec.isNextOptional(Decoder.buildTag(0, 16))){
          lstDelDevID = new ASNULList();
          lstDelDevID.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
    }

    /**
     * FStruct方法，打印ASN.1格式
     */
    public void print(PrintStream os, int indent)
    {
      os.println("-- asn file name: AsnEmsIfSyncTopoDataReq --");
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("strRootSubmapID = ");
      try {
        // An IOException from formatting is caught and replaced by a placeholder, so print itself
        // throws none.
        new FormatedOutputStream(os).write(strRootSubmapID);
      } catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
      os.println(',');
      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("iSyncType = ");
      os.print(iSyncType);
      os.println(',');
      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("lstSubmapInfo = ");
      lstSubmapInfo.print(os, indent+2);
      os.println(',');
      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("lstDeviceInfo = ");
      lstDeviceInfo.print(os, indent+2);
      os.println(',');
      if(lstDelDevID != null){
          for (ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("lstDelDevID = ");
          lstDelDevID.print(os, indent+2);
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
      print(os, 0);
    }
  }
