/*
 * Carries an operator id and an optional instID, encoded as one sequence. instID is written under
 * an implicit tag built from (2, 0) only when non-null, and deserialize checks for that same tag.
 * In every method, a null instID means the member is absent.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 分批获取网元ISIS信息并且根据网元进行分类的请求。<p>
 */
public class QAsnGetIsisNEBySplitReq
  implements FStruct
{
  /**
   * 操作员ID。<p>
   */
  public int userID = -1;
  /**
   * 分批点，可不填。<p>
   */
  public Integer instID = null;
  
  public QAsnGetIsisNEBySplitReq()
  {
  }
  
  /**
   * 深度拷贝构造函数。<p>
   *
   * 深度拷贝构造函数将会按值拷贝所有变量到新实例中。因此，这种拷贝是独立的。<p>
   *
   * @param arg 拷贝的对象
   */
  public QAsnGetIsisNEBySplitReq(QAsnGetIsisNEBySplitReq arg)
  {
    this.userID = arg.userID;
    // instID is an immutable Integer, so sharing the reference still gives an independent copy,
    // and a null is kept as null.
    if (arg.instID != null) {
      this.instID = arg.instID;
    }
  }
  
  /**
   * 实现接口FStruct的序列化方法。<p>
   *
   * @param enc 编码器
   * @throws FStruException
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    // For example, userID 7 with instID 100 writes two integers, the second under the implicit
    // tag. With instID null, only the first integer is written.
    if (this.instID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.instID.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  /**
   * 实现接口FStruct的反序列化方法。<p>
   *
   * @param dec 解码器
   * @throws FStruException
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // The placeholder 0 stays only if the decoder returns null for the tagged integer. Otherwise
      // the decoded value, truncated to int, replaces it. When the tag is absent, instID keeps its
      // current value, which is null on a fresh object.
      this.instID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        this.instID = Integer.valueOf(bi1.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * 实现接口FStruct的按缩进打印输出。<p>
   *
   * @param os 文本输出流
   * @param indent 缩进数量
   */
  public void print(PrintStream os, int indent)
  {
    int ii = 0;
    
    os.println("{ -- SEQUENCE --");
    
    ii = 0;
    while (ii < indent + 2)
    {
      os.print(' ');
      ii++;
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    // When present, instID is the last field, so its line ends with a newline instead of a comma.
    if (this.instID != null)
    {
      ii = 0;
      while (ii < indent + 2)
      {
        os.print(' ');
        ii++;
      }
      os.print("instID = ");
      os.print(this.instID.toString());
      os.println();
    }
    ii = 0;
    while (ii < indent)
    {
      os.print(' ');
      ii++;
    }
    os.print('}');
  }
  
  /**
   * 实现接口FStruct中的print方法。<p>
   *
   * @param os 文本输出流
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * 返回结构体的文本字符串用于显示。<p>
   *
   * @return 对象的可显示字符串
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
