/*
 * Holds a delete report made of a mandatory resource-ID list and a task-flag byte array, plus
 * three optional parts, and turns it to and from an encoded SEQUENCE through the FStruct encoder
 * and decoder. serialize and deserialize walk the fields in the same fixed order and mark each
 * optional part with its own tag built from (2, n), so the two methods must be changed together.
 * print renders an indented text tree, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndNameList;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 表  24.    虚拟交换实例删除通知 表  24.
 */
public class QAsnVplsVsiDeleteRpt implements FStruct
{
  /* member data */
  
  /**
   * 资源Id列表 资源Id列表
   */
  public QAsnUniResIDList lstVsi = null;
  
  /**
   * 任务标识 任务标识
   */
  public byte [] strTaskFlag = null;
  
  /**
   * 删除VSI对应的主端VSIID和网元名称列表 删除VSI对应的主端VSIID和网元名称列表
   */
  public QAsnUniResIDAndNameList resIDAndNameList = null;
  
  /**
   * 软删VSI资源服务域 0-普通模式(增删改批量任务)1-快速模式
   */
  public BigInteger poSvrDomain = null;
  
  /**
   * VSI具体信息
   */
  public QAsnVplsVsiList lstVsiInfoList = null;
  
  /**
   * Constructor containing all mandatory members.
   */
  public QAsnVplsVsiDeleteRpt()
    {
      // Only lstVsi is created up front, because deserialize decodes into it in place; strTaskFlag
      // and the optional members stay null until they are set or decoded.
      lstVsi = new QAsnUniResIDList();
  }
  
  /**
   * 
   * Constructor for performing a deep copy.
   * @param arg the instance to be copied
   */
  public QAsnVplsVsiDeleteRpt(QAsnVplsVsiDeleteRpt arg)
    {
      // Each nested structure is rebuilt through its own copy constructor; arg.strTaskFlag must be
      // non-null here, since its length is read without a check.
      lstVsi = new QAsnUniResIDList(arg.lstVsi);
    strTaskFlag = new byte[arg.strTaskFlag.length];
    System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
    // 删除VSI对应的主端VSIID和网元名称列表 删除VSI对应的主端VSIID和网元名称列表
    if (arg.resIDAndNameList != null)
    {
      resIDAndNameList = new QAsnUniResIDAndNameList(arg.resIDAndNameList);
    }
    // 软删VSI资源服务域 0-普通模式(增删改批量任务)1-快速模式
    if (arg.poSvrDomain != null)
    {
      // BigInteger is immutable, so sharing the reference gives the same result as copying it.
      poSvrDomain = arg.poSvrDomain;
    }
    // VSI具体信息
    if (arg.lstVsiInfoList != null)
    {
      lstVsiInfoList = new QAsnVplsVsiList(arg.lstVsiInfoList);
    }
  }
  
  /* Methods inherited from FStruct interface */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here is handed to finishedBy at the end to close this same SEQUENCE.
    int seq_nr = enc.serializeSequence();
    lstVsi.serialize(enc);
    enc.serializeOctetString(strTaskFlag);
    // Absent optional members write nothing; present ones get tag numbers 0, 1 and 2 in field
    // order, and deserialize checks for them in that exact order.
    if (resIDAndNameList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      resIDAndNameList.serialize(enc);
    }
    if (poSvrDomain != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(poSvrDomain);
    }
    if (lstVsiInfoList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      lstVsiInfoList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Mandatory fields are read first, in encoding order, and lstVsi is decoded into the instance
    // made by the constructor.
    int seq_nr = dec.deserializeSequence();
    lstVsi.deserialize(dec);
    strTaskFlag = dec.deserializeOctetString();
    // isNextOptional returning false is what leads to decoding the member; otherwise the field
    // keeps its current value rather than being reset to null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      resIDAndNameList = new QAsnUniResIDAndNameList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      resIDAndNameList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poSvrDomain = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      lstVsiInfoList = new QAsnVplsVsiList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      lstVsiInfoList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Writes each present field on its own line indented by indent+2, passes that deeper indent to
   * nested structures, and closes with a brace preceded by indent spaces.
   */
  public void print(PrintStream os, int indent)
  {
      os.println("{ -- SEQUENCE --");
      for(int ii=0;ii<(indent+2);ii++)
      {
        os.print(' ');
      }
      os.print("lstVsi = ");
      lstVsi.print(os, indent+2);
      os.println(',');
      for(int ii=0;ii<(indent+2);ii++)
      {
        os.print(' ');
      }
      os.print("strTaskFlag = ");
      os.print(FStruFormat.convertToString(strTaskFlag));
      os.println(',');
      if (resIDAndNameList != null)
      {
        for(int ii=0;ii<(indent+2);ii++)
        {
          os.print(' ');
        }
        os.print("resIDAndNameList = ");
        resIDAndNameList.print(os, indent+2);
        os.println(',');
      }
      if (poSvrDomain != null)
      {
        for(int ii=0;ii<(indent+2);ii++)
        {
          os.print(' ');
        }
        os.print("poSvrDomain = ");
        os.print(poSvrDomain.toString());
        os.println(',');
      }
      if (lstVsiInfoList != null)
      {
        for(int ii=0;ii<(indent+2);ii++)
        {
          os.print(' ');
        }
        os.print("lstVsiInfoList = ");
        lstVsiInfoList.print(os, indent+2);
        // The last field ends its line without a comma, but when lstVsiInfoList is absent the
        // comma after the preceding field stays.
        os.println();
      }
      for(int ii=0;ii<indent;ii++)
      {
        os.print(' ');
      }
      os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
      // use the print method to get the string representation
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // Closing the PrintStream flushes it, and baos is then turned into text with the platform
      // default charset.
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();

      return baos.toString();
  }
}
