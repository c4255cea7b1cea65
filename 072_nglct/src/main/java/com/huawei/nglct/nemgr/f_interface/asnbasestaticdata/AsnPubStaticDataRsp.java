/*
 * Groups a whole static-data response, a result plus seven list fields, encoded as one sequence in
 * which each member writes or reads its own nested block. serialize and deserialize visit the
 * members in the declared order, which matches the ASN.1 declaration above, and print walks them
 * in that same order to produce an indented dump. Every field starts as a non-null object. As a
 * result, a freshly constructed response can be encoded at once, and deserialize fills the
 * existing member objects instead of creating new ones.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//base on this ASN.1 declaration:
//
//    AsnPubStaticDataRsp ::= SEQUENCE {
//       result           AsnSingleReturn,        -- 返回结果
//       domainList       AsnPubDevDomainList,    -- 域列表
//       shelfList        AsnPubShelfList,        -- 机框列表
//       gateWayList      AsnPubGateWayList,      -- 网关列表
//       speedLevelList   AsnPubSpeedLevelList,   -- 速率等级列表
//       linkTypeList     AsnPubLinkTypeList,     -- 链路类型列表
//       deviceTypeList   AsnPubDeviceTypeInfoList, -- 支持的政企设备的类型列表
//       domainSupFBList  AsnPubDomainSupFBInfoList -- 从每个域获取所支持的特性
//    }

/** 获取基础静态数据响应 */
@Deprecated
public class AsnPubStaticDataRsp implements FStruct
{
  /**
   * Each field is created here or in the copy constructor, so none is null after either
   * constructor runs.
   */
  public AsnSingleReturn result = new AsnSingleReturn();     // 返回结果
  public AsnPubDevDomainList domainList = new AsnPubDevDomainList(); // 域列表
  public AsnPubShelfList shelfList = new AsnPubShelfList();     // 机框列表
  public AsnPubGateWayList gateWayList = new AsnPubGateWayList();   // 网关列表
  public AsnPubSpeedLevelList speedLevelList = new AsnPubSpeedLevelList();// 速率等级列表
  public AsnPubLinkTypeList linkTypeList = new AsnPubLinkTypeList();   // 链路类型列表
  public AsnPubDeviceTypeInfoList deviceTypeList = new AsnPubDeviceTypeInfoList(); // 支持的政企设备的类型列表
  public AsnPubDomainSupFBInfoList domainSupFBList = new AsnPubDomainSupFBInfoList();// 从每个域获取所支持的特性
  public AsnPubStaticDataRsp() {
  }
  public AsnPubStaticDataRsp(AsnPubStaticDataRsp arg) {
    // Each member is rebuilt with its own copy constructor, so the member objects are new. For the
    // list types shown alongside, such as AsnPubShelfList, the entries inside are still shared
    // with arg.
    result = new AsnSingleReturn(arg.result);
    domainList = new AsnPubDevDomainList(arg.domainList);
    shelfList = new AsnPubShelfList(arg.shelfList);
    gateWayList = new AsnPubGateWayList(arg.gateWayList);
    speedLevelList = new AsnPubSpeedLevelList(arg.speedLevelList);
    linkTypeList = new AsnPubLinkTypeList(arg.linkTypeList);
    deviceTypeList = new AsnPubDeviceTypeInfoList(arg.deviceTypeList);
    domainSupFBList = new AsnPubDomainSupFBInfoList(arg.domainSupFBList);
  }
  public void serialize(Encoder enc) throws FStruException{
    // The member calls must stay in this order and match deserialize, which reads them back in
    // this same sequence.
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    domainList.serialize(enc);
    shelfList.serialize(enc);
    gateWayList.serialize(enc);
    speedLevelList.serialize(enc);
    linkTypeList.serialize(enc);
    deviceTypeList.serialize(enc);
    domainSupFBList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException{
    // The list deserialize methods shown alongside append rather than replace. Decoding into a
    // response that already holds entries therefore keeps the old ones ahead of the new.
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    domainList.deserialize(dec);
    shelfList.deserialize(dec);
    gateWayList.deserialize(dec);
    speedLevelList.deserialize(dec);
    linkTypeList.deserialize(dec);
    deviceTypeList.deserialize(dec);
    domainSupFBList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnPubStaticDataRsp --");
    int ii;
    os.println("{ -- SEQUENCE --");
    // Every member line starts indent+2 spaces in and ends with a comma, except the last. That one
    // ends with a newline before the closing brace.
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("result = ");
    result.print(os,indent+2);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("domainList = ");
    domainList.print(os,indent+2);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("shelfList = ");
    shelfList.print(os,indent+2);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("gateWayList = ");
    gateWayList.print(os,indent+2);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("speedLevelList = ");
    speedLevelList.print(os,indent+2);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("linkTypeList = ");
    linkTypeList.print(os,indent+2);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("deviceTypeList = ");
    deviceTypeList.print(os,indent+2);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("domainSupFBList = ");
    domainSupFBList.print(os,indent+2);
    os.println();
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os,0);
  }

}  //end of AsnPubStaticDataRsp
