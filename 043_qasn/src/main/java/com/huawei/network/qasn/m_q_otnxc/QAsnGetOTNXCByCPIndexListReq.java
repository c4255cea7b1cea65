/*
 * Packs a user ID and a list of CP indexes into a request, and writes or reads it as an fstru
 * SEQUENCE of exactly those two fields in that order. print and toString render the same fields as
 * indented text, with nested output from the index list.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GetOTNXCByCPIndexList 请求
 */
public class QAsnGetOTNXCByCPIndexListReq implements FStruct 
{
  /**
   * -1 is kept unless a decode delivers a non-null integer.
   */
  public int userID = -1;
  /**
   * CP 索引列表
   */
  public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();
  
  /**
   * 构造函数
   */
  public QAsnGetOTNXCByCPIndexListReq()
  {
  }

  /**
   * 拷贝构造 
   */
  public QAsnGetOTNXCByCPIndexListReq(QAsnGetOTNXCByCPIndexListReq arg)
  {
    userID = arg.userID;
    // The copy gets its own QAsnCPIndexList built from arg's list, not arg's reference.
    cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
  }

  /**
   * 序列化此对象
   */
  public void serialize(Encoder enc)
       throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    cpIndexList.serialize(enc);
    // Closes the sequence opened by serializeSequence. Its number has to match, so the nested
    // list's own sequence is closed inside cpIndexList.serialize before this point.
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
      // intValue keeps only the low 32 bits of the decoded value.
      userID = bi_.intValue();
    }
    cpIndexList.deserialize(dec);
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
    os.print("cpIndexList = ");
    cpIndexList.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    // With indent 0 the output reads "{ -- SEQUENCE --", then "  userID = …,", then "  cpIndexList
    // = " followed by the nested list, then a closing "}" with no trailing newline.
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
