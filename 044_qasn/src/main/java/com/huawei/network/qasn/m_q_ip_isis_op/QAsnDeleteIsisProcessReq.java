/*
 * Carries a request to delete ISIS processes in bulk: an operator id, an optional task flag, a
 * list of process keys and an optional best-effort value, encoded as one sequence. The two
 * optional members use implicit tags built from (2, 0) and (2, 1), and the key list sits between
 * them. The order userID, flag, keys, best-effort must match in serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 批量删除ISIS进程的请求。<p>
 */
public class QAsnDeleteIsisProcessReq
  implements FStruct
{
  /**
   * 操作员ID。<p>
   */
  public int userID = -1;
  /**
   * 任务标志，可选。<p>
   */
  public byte[] poTaskFlg = null;
  
  /**
   * 进程唯一标识的集合。<p>
   */
  public QAsnUniResIDList isisKeyList=new QAsnUniResIDList();
  /**
   * 是否尽力删除，可选。<p>
   */
  public Integer poBestEffort = null;
  
  public QAsnDeleteIsisProcessReq()
  {
  }
  
  /**
   * 深度拷贝构造函数。<p>
   *
   * 深度拷贝构造函数将会按值拷贝所有变量到新实例中。因此，这种拷贝是独立的。<p>
   *
   * @param arg 拷贝的对象
   */
  public QAsnDeleteIsisProcessReq(QAsnDeleteIsisProcessReq arg)
  {
    this.userID = arg.userID;
    // Only the flag array needs fresh storage. poBestEffort is an immutable Integer, so copying
    // the reference keeps the two objects independent, and a null stays null.
    if (arg.poTaskFlg != null)
    {
      this.poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
    }
    this.isisKeyList = new QAsnUniResIDList(arg.isisKeyList);
    if (arg.poBestEffort != null) {
      this.poBestEffort = arg.poBestEffort;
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
    // The two optional members use different tags, so the decoder can tell which one is present
    // even when the other is left out.
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    if (this.poTaskFlg != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.poTaskFlg);
    }
    this.isisKeyList.serialize(enc);
    // Only the int value is encoded. A null poBestEffort leaves the member out of the sequence
    // entirely.
    if (this.poBestEffort != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poBestEffort.intValue()));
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
    
    // userID is read unconditionally because serialize always writes it. A null result leaves the
    // current value in place.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poTaskFlg = dec.deserializeOctetString();
    }
    this.isisKeyList.deserialize(dec);
    // When the tag built from (2, 1) comes next, poBestEffort is first set to 0 and then replaced
    // by the decoded value. A null integer from the decoder therefore yields 0 rather than null.
    // When the tag is absent, the field keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poBestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        this.poBestEffort = Integer.valueOf(bi1.intValue());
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
    if (this.poTaskFlg != null)
    {
      ii = 0;
      while (ii < indent + 2)
      {
        os.print(' ');
        ii++;
      }
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(this.poTaskFlg));
      os.println(',');
    }
    ii = 0;
    while (ii < indent + 2)
    {
      os.print(' ');
      ii++;
    }
    os.print("isisKeyList = ");
    this.isisKeyList.print(os, indent + 2);
    os.println(',');
    // When present, poBestEffort is the last line and ends with a plain newline. For example, at
    // indent 0 it prints "  poBestEffort = 1".
    if (this.poBestEffort != null)
    {
      ii = 0;
      while (ii < indent + 2)
      {
        os.print(' ');
        ii++;
      }
      os.print("poBestEffort = ");
      os.print(this.poBestEffort.toString());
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
