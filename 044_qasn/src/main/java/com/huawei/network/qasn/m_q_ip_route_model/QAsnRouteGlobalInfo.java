/*
 * Holds one device's global route-filter settings: a device ID, an optional VRF ID, six optional
 * filter lists and an optional operation mask. serialize writes the device ID first, then each
 * non-null optional member under its own implicit tag built from (2, 0) up to (2, 7). deserialize
 * reads them back in the same tag order, because each isNextOptional check only inspects the next
 * element, so the two methods must be changed together. print walks the members in that same
 * order, and toString captures print's output as a string.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRouteGlobalInfo implements FStruct
{
  /**
   * Defaults to -1 and is always encoded, so an unset device ID travels as -1.
   */
  public int iDevID = -1;
  public Integer poVrID;                //可选: VRF ID
  public QAsnAsPathFilterInfoList lstAsPathFilterInfo;       //As属性过滤表
  public QAsnCommunityFilterInfoList lstCommunityFilterInfo;       //Community 过滤表
  public QAsnExtcommunityFilterInfoList lstExtcommunityFilterInfo;    //Extcommunity 过滤表
  public QAsnIpPrefixBaseInfoList lstIpPrefixInfo;     //IPv4 前缀过滤表
  public QAsnIpPrefixBaseInfoList lstIpv6PrefixInfo;  //IPv6 前缀过滤表
  public QAsnRdFilterInfoList lstRdFilterInfo;      //RD过滤表
  /**
   * Kept as a BigInteger rather than an Integer, so it is encoded and decoded as is, with no
   * narrowing to int.
   */
  public BigInteger poOperMask;     //操作标志

  /** 构造方法给变量赋系统默认值 */
  public QAsnRouteGlobalInfo()
  {
    // A null member means absent: serialize skips it and print omits it.
    poVrID = null;
    lstAsPathFilterInfo = null;
    lstCommunityFilterInfo = null;
    lstExtcommunityFilterInfo = null;
    lstIpPrefixInfo = null;
    lstIpv6PrefixInfo = null;
    lstRdFilterInfo = null;
    poOperMask = null;
  }

  /** 拷贝构造函数 */
  public QAsnRouteGlobalInfo(QAsnRouteGlobalInfo arg)
  {
    // The list members each get a new list built by that list's copy constructor. poVrID and
    // poOperMask share arg's objects, which is harmless because Integer and BigInteger are
    // immutable. Members that are null in arg stay null here.
    iDevID = arg.iDevID;
    if(arg.poVrID!=null){
      poVrID = arg.poVrID;
    }
    if(arg.lstAsPathFilterInfo!=null){
      lstAsPathFilterInfo = new QAsnAsPathFilterInfoList(arg.lstAsPathFilterInfo);
    }
    if(arg.lstCommunityFilterInfo!=null){
      lstCommunityFilterInfo = new QAsnCommunityFilterInfoList(arg.lstCommunityFilterInfo);
    }
    if(arg.lstExtcommunityFilterInfo!=null){
      lstExtcommunityFilterInfo = new QAsnExtcommunityFilterInfoList(arg.lstExtcommunityFilterInfo);
    }
    if(arg.lstIpPrefixInfo!=null){
      lstIpPrefixInfo = new QAsnIpPrefixBaseInfoList(arg.lstIpPrefixInfo);
    }
    if(arg.lstIpv6PrefixInfo!=null){
      lstIpv6PrefixInfo = new QAsnIpPrefixBaseInfoList(arg.lstIpv6PrefixInfo);
    }
    if(arg.lstRdFilterInfo!=null){
      lstRdFilterInfo = new QAsnRdFilterInfoList(arg.lstRdFilterInfo);
    }
    if(arg.poOperMask!=null){
      poOperMask = arg.poOperMask;
    }
  } // copy constructor

  /** serialize
  * This function will be called by asn.1 framework only.
  *
  * @param enc Enc is the FStruEncoder object, which contains the buffer.
  */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The returned number identifies the open sequence, and finishedBy must be called with it once
    // every member is written.
    int seq_nr = enc.serializeSequence();
    // BigInteger.valueOf widens the int, so -1 is encoded as a negative integer.
    enc.serializeInteger(BigInteger.valueOf(iDevID));

    if(poVrID!=null){
      // Gives the following element this member's tag so the decoder can tell which optional
      // member is present. Without it, consecutive optional lists would be indistinguishable.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
    }
    if(lstAsPathFilterInfo!=null){
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      lstAsPathFilterInfo.serialize(enc);
    }
    if(lstCommunityFilterInfo!=null){
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      lstCommunityFilterInfo.serialize(enc);
    }
    if(lstExtcommunityFilterInfo!=null){
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      lstExtcommunityFilterInfo.serialize(enc);
    }
    if(lstIpPrefixInfo!=null){
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      lstIpPrefixInfo.serialize(enc);
    }
    if(lstIpv6PrefixInfo!=null){
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      lstIpv6PrefixInfo.serialize(enc);
    }
    if(lstRdFilterInfo!=null){
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      lstRdFilterInfo.serialize(enc);
    }
    // Written last, so deserialize must also check tag (2, 7) last.
    if(poOperMask!=null){
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(poOperMask);
    }
    enc.finishedBy(seq_nr);
  }

  /** deserialize
  * This function will be called by asn.1 framework only.
  *
  * @param dec Dec is the FStruDecoder object, which contains the buffer.
  */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // If the decoder yields null, iDevID keeps its current value, which is -1 on a fresh object.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      iDevID = bi.intValue();
    }
    // A false result means the next element carries tag (2, 0), so the VRF ID is present.
    if(dec.isNextOptional(Decoder.buildTag(2, 0)) == false){
      // Preset to 0 so the member is marked present even if the decoded integer is null; in that
      // case poVrID ends as 0, not null.
      poVrID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        // intValue keeps only the low 32 bits of a larger decoded value.
        poVrID = bi1.intValue();
      }
    }

    // Each list is created empty before its deserialize fills it, so a present but empty list
    // decodes as non-null with no elements.
    if(dec.isNextOptional(Decoder.buildTag(2, 1)) == false){      //可选:As属性过滤表
      lstAsPathFilterInfo = new QAsnAsPathFilterInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      lstAsPathFilterInfo.deserialize(dec);
    }
     if(dec.isNextOptional(Decoder.buildTag(2, 2)) == false){ //可选:Community 过滤表
      lstCommunityFilterInfo = new QAsnCommunityFilterInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      lstCommunityFilterInfo.deserialize(dec);
    }
    if(dec.isNextOptional(Decoder.buildTag(2, 3)) == false){   //可选:Extcommunity 过滤表
      lstExtcommunityFilterInfo = new QAsnExtcommunityFilterInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      lstExtcommunityFilterInfo.deserialize(dec);
    }
     if(dec.isNextOptional(Decoder.buildTag(2, 4)) == false){ //可选:IPv4 前缀过滤表
      lstIpPrefixInfo = new QAsnIpPrefixBaseInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      lstIpPrefixInfo.deserialize(dec);
    }
     if(dec.isNextOptional(Decoder.buildTag(2, 5)) == false){ //可选:IPv6 前缀过滤表
      lstIpv6PrefixInfo = new QAsnIpPrefixBaseInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      lstIpv6PrefixInfo.deserialize(dec);
    }
     if(dec.isNextOptional(Decoder.buildTag(2, 6)) == false){   //可选:RD过滤表
      lstRdFilterInfo = new QAsnRdFilterInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      lstRdFilterInfo.deserialize(dec);
    }
    if(dec.isNextOptional(Decoder.buildTag(2, 7)) == false){
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      // Stored exactly as the decoder returns it, with no placeholder as for poVrID.
      poOperMask = dec.deserializeInteger();
    }
    // Closes the sequence opened at the start; it must pair with the number from
    // deserializeSequence.
    dec.finishedBy(seq_nr);
  }

  /** print
  * This function will be called by asn.1 framework only.
  *
  * @param os Os is the print stream object.
  * @param indent Indent specifies the number how many spaces or tabs
  *               are printed before the left brace or the first attribute is
  *               printed.
  */
  public void print(PrintStream os, int indent)
  {
    // Each member goes on its own line, indented indent+2 spaces and followed by a comma, except
    // poOperMask, which ends with a bare newline.
    os.println("{ -- SEQUENCE --");

    for(int ii=0; ii<(indent+2); ++ii)
      os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID);
    os.println(',');
    if(poVrID!=null){
      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');
      os.print("poVrID = ");
      os.print(poVrID.toString());
      os.println(',');
    }
    if(lstAsPathFilterInfo!=null){
      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');
      os.print("lstAsPathFilterInfo = ");
      // Nested lists get indent+2, so their closing braces line up with this member's name.
      lstAsPathFilterInfo.print(os,indent+2);
      os.println(',');
    }
    if(lstCommunityFilterInfo!=null){
      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');
      os.print("lstCommunityFilterInfo = ");
      lstCommunityFilterInfo.print(os,indent+2);
      os.println(',');
    }
    if(lstExtcommunityFilterInfo!=null){
      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');
      os.print("lstExtcommunityFilterInfo = ");
      lstExtcommunityFilterInfo.print(os,indent+2);
      os.println(',');
    }
    if(lstIpPrefixInfo!=null){
      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');
      os.print("lstIpPrefixInfo = ");
      lstIpPrefixInfo.print(os,indent+2);
      os.println(',');
    }
    if(lstIpv6PrefixInfo!=null){
      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');
      os.print("lstIpv6PrefixInfo = ");
      lstIpv6PrefixInfo.print(os,indent+2);
      os.println(',');
    }
    if(lstRdFilterInfo!=null){
      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');
      os.print("lstRdFilterInfo = ");
      lstRdFilterInfo.print(os,indent+2);
      os.println(',');
    }
    if(poOperMask!=null){
      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println();
    }
    // The closing brace is indented by indent and has no trailing newline, so an enclosing printer
    // can add a comma or newline after it.
    for(int ii=0; ii<indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  /** print
  * This function will be called by asn.1 framework only.
  *
  * @param os Os is the print stream object.
  */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  /** toString
  * This function prints the data into a string.
  *
  * @return the String representation for this object
  */
  public String toString() {
    // The PrintStream is closed before reading the buffer so that all printed text has reached
    // baos; the default charset is used for both writing and decoding.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  }
}
