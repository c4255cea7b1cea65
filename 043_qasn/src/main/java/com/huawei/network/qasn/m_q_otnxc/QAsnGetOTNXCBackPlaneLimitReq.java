/*
 * Encodes and decodes a request made of a user ID, a list of NE IDs and an optional integer level
 * as an fstru SEQUENCE. The two mandatory fields always come first. level is written only when it
 * is non-null, under an implicit tag, and on decode that same tag is probed to see whether level
 * was sent. print and toString show the fields as indented text and leave level out when it is
 * null.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GetOTNXCBackPlaneLimit 请求
 */
public class QAsnGetOTNXCBackPlaneLimitReq implements FStruct 
{
  /**
   * Holds -1 unless a decode returns a non-null integer for it.
   */
  public int userID = -1;
  /**
   * 网元 ID 列表
   */
  public QAsnNEIDList neIDList = new QAsnNEIDList();
  /**
   * 所需查询的级别，可选
   */
  public Integer level = null;
  
  /**
   * 构造函数
   */
  public QAsnGetOTNXCBackPlaneLimitReq()
  {
  }

  /**
   * 拷贝构造 
   */
  public QAsnGetOTNXCBackPlaneLimitReq(QAsnGetOTNXCBackPlaneLimitReq arg)
  {
    userID = arg.userID;
    neIDList = new QAsnNEIDList(arg.neIDList);
    // null stands for an absent level and is kept as null in the copy. Integer is immutable, so
    // the copy can reuse the same object.
    if (arg.level != null)
    {
      level = arg.level;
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
    neIDList.serialize(enc);
    // An absent level writes nothing at all. A present one goes out under the implicit tag built
    // from (2, 0), the same tag deserialize probes for.
    if (level != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(level.intValue()));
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
    neIDList.deserialize(dec);
    // isNextOptional returning false means the tagged element is present. The implicit tag must be
    // set before deserializeInteger so the element is read under it. If the decoder then yields
    // null, level stays 0 and still counts as present. For example, a sent level of 5 ends as 5,
    // and one that was not sent leaves level as it was.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      level = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi_ = dec.deserializeInteger();
      if (null != bi_)
      {
        level = Integer.valueOf(bi_.intValue());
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
    os.print("neIDList = ");
    neIDList.print(os, indent + 2);
    // The comma follows neIDList even when level is null and nothing is printed after it.
    os.println(',');
    if (level != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("level = ");
      os.print(level.toString());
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
