/*
 * Carries a request made of a user ID and a list of NE shelves, and converts it to and from the
 * fstru encoding as a SEQUENCE of those two fields. serialize and deserialize walk the fields in
 * the same fixed order, so both ends must agree on it. print renders the same fields as indented
 * text, and toString captures that text as a string.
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
 * GetOTNShelfXCLimit 请求。
 */
public class QAsnGetOTNShelfXCLimitReq implements FStruct 
{
  /**
   * Starts at -1, and deserialize only overwrites it when the decoder returns a non-null integer,
   * so a fresh object that decodes no value keeps -1.
   */
  public int userID = -1;
  /**
   * 网元 ID 及其包含的子架的名称 
   */
  public QAsnNEShelfList neShelfList = new QAsnNEShelfList();
  
  /**
   * 构造函数
   */
  public QAsnGetOTNShelfXCLimitReq()
  {
  }

  /**
   * 拷贝构造 
   */
  public QAsnGetOTNShelfXCLimitReq(QAsnGetOTNShelfXCLimitReq arg)
  {
    userID = arg.userID;
    // Builds a new list object from the source's, so the copy does not hold the same neShelfList
    // reference as arg.
    neShelfList = new QAsnNEShelfList(arg.neShelfList);
  }

  /**
   *  序列化此对象 
   */
  public void serialize(Encoder enc)
       throws FStruException
  {
    // The number returned here identifies the open sequence and must be handed to finishedBy once
    // every field has been written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    neShelfList.serialize(enc);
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
      // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps
      // instead of failing.
      userID = bi_.intValue();
    }
    neShelfList.deserialize(dec);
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
    os.println();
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
