/*
 * Builds a request with a user ID, a list of NE shelves and two optional integers, xclevel and
 * payloadType, and encodes or decodes it as an fstru SEQUENCE. The mandatory fields come first and
 * in fixed order. The optional integers follow, each written only when non-null, under its own
 * implicit tag: (2, 0) for xclevel and (2, 1) for payloadType. deserialize probes those tags in
 * the same order to decide which optionals were sent. print and toString show only the fields that
 * are present.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNEShelfList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GetOTNXCLevelLimit 请求
 */
public class QAsnGetOTNXCLevelLimitReq implements FStruct 
{
  /**
   * Remains -1 unless a decode returns a non-null integer.
   */
  public int userID = -1;
  /**
   * 网元 ID 及其包含的子架的名称 
   */
  public QAsnNEShelfList neShelfList = new QAsnNEShelfList();
  /**
   * 所需查询的交叉级别，可选
   */
  public Integer xclevel = null;
  /**
   * 信号负荷类型，可选
   */
  public Integer payloadType = null;
  
  /**
   * 构造函数
   */
  public QAsnGetOTNXCLevelLimitReq()
  {
  }

  /**
   * 拷贝构造
   */
  public QAsnGetOTNXCLevelLimitReq(QAsnGetOTNXCLevelLimitReq arg)
  {
    userID = arg.userID;
    neShelfList = new QAsnNEShelfList(arg.neShelfList);
    // Each optional value is carried over only when set. Integer objects are immutable, so the
    // copy may share them.
    if (arg.xclevel != null)
    {
      xclevel = arg.xclevel;
    }
    if (arg.payloadType != null)
    {
      payloadType = arg.payloadType;
    }
  }

  /**
   * 序列化此对象
   */
  public void serialize(Encoder enc)
       throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    neShelfList.serialize(enc);
    // Either optional may be sent alone or both together. The distinct tags let the decoder match
    // each value to its field, so sending only payloadType still works.
    if (xclevel != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(xclevel.intValue()));
    }
    if (payloadType != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(payloadType.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  /**
   * 反序列化此对象
   */
  public void deserialize(Decoder dec)
       throws FStruException
  {
    BigInteger bi_;
    int seq_nr = dec.deserializeSequence();
    bi_ = dec.deserializeInteger();
    if (null != bi_)
    {
      userID = bi_.intValue();
    }
    neShelfList.deserialize(dec);
    // When the (2, 0) tag is absent, xclevel is not touched, so it keeps its prior value, null on
    // a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // The placeholder 0 is what remains if the decoder returns null, so the field still reads as
      // present.
      xclevel = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi_ = dec.deserializeInteger();
      if (null != bi_)
      {
        xclevel = Integer.valueOf(bi_.intValue());
      }
    }
    // Checked after xclevel, matching the order serialize uses.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      payloadType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      bi_ = dec.deserializeInteger();
      if (null != bi_)
      {
        payloadType = Integer.valueOf(bi_.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * 打印此对象 
   */
  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("neShelfList = ");
    neShelfList.print(os, indent + 2);
    os.println(',');
    if (xclevel != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("xclevel = ");
      os.print(xclevel.toString());
      // This comma is printed even when payloadType is null and nothing follows it.
      os.println(',');
    }
    if (payloadType != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("payloadType = ");
      os.print(payloadType.toString());
      os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  
  /**
   * 打印此对象 
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * 打印此对象 
   */
  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
