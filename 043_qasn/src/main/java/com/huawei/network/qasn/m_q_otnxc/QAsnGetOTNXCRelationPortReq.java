/*
 * Holds a request made of a user ID and a list of related port indexes, and converts it to and
 * from the fstru encoding as a SEQUENCE with the user ID first and the port list second. The
 * encode and decode orders are mirror images and must stay so. print and toString give the same
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GetOTNXCRelationPort请求。
 */
public class QAsnGetOTNXCRelationPortReq implements FStruct 
{
  /**
   * Starts at -1 and changes only when deserialize reads a non-null integer.
   */
  public int userID = -1;
  /**
   * 关联端口索引列表
   */
  public QAsnPortIndexList relatedPortIndexList = new QAsnPortIndexList();
  
  /**
   * 构造函数 
   */
  public QAsnGetOTNXCRelationPortReq()
  {
  }

  /**
   * 拷贝构造 
   */
  public QAsnGetOTNXCRelationPortReq(QAsnGetOTNXCRelationPortReq arg)
  {
    userID = arg.userID;
    // The copy gets a new QAsnPortIndexList built from arg's list rather than sharing the
    // reference.
    relatedPortIndexList = new QAsnPortIndexList(arg.relatedPortIndexList);
  }

  /**
   * 序列化此对象 
   */
  public void serialize(Encoder enc)
       throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    relatedPortIndexList.serialize(enc);
    // The number passed here must be the one serializeSequence returned above, or the sequence is
    // not closed correctly.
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
      // intValue truncates to 32 bits, so a decoded value outside the int range wraps.
      userID = bi_.intValue();
    }
    relatedPortIndexList.deserialize(dec);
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
    os.print("relatedPortIndexList = ");
    relatedPortIndexList.print(os, indent + 2);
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
    // Starts the dump at indent 0. Nested fields are then shifted two spaces further per level.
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
