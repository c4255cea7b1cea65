/*
 * Holds a user ID and a list of NE shelves as one request and encodes or decodes them with fstru
 * as a SEQUENCE, user ID first and shelf list second. The decode order mirrors the encode order
 * exactly, so a field added to one method must be added at the same position in the other. print
 * and toString give a readable, indented dump of the same two fields.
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
 * GetOTNUnavailableXCSlotLimit 请求
 */
public class QAsnGetOTNUnavailableXCSlotLimitReq implements FStruct 
{
  /**
   * Keeps -1 until a decode supplies a non-null integer.
   */
  public int userID = -1;
  /**
   * 网元 ID 及其包含的子架的名称 
   */
  public QAsnNEShelfList neShelfList = new QAsnNEShelfList();
  
  /**
   * 构造函数 
   */
  public QAsnGetOTNUnavailableXCSlotLimitReq()
  {
  }

  /**
   * 拷贝构造 
   */
  public QAsnGetOTNUnavailableXCSlotLimitReq(
      QAsnGetOTNUnavailableXCSlotLimitReq arg)
  {
    userID = arg.userID;
    // A new QAsnNEShelfList is built from the source's list, so the two objects do not share that
    // field.
    neShelfList = new QAsnNEShelfList(arg.neShelfList);
  }

  /**
   * 序列化此对象
   */
  public void serialize(Encoder enc)
       throws FStruException
  {
    // serializeSequence opens the SEQUENCE. finishedBy with the same number closes it after the
    // nested shelf list has written itself.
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
      // A null from the decoder leaves userID unchanged. Otherwise the value is cut to 32 bits by
      // intValue.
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
    // Closing the PrintStream flushes its buffered text into baos before the bytes are turned into
    // a string with the platform default charset.
    ps.close();
    return baos.toString();
  }
}
