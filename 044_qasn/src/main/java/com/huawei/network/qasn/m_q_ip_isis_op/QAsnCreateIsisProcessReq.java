/*
 * Carries a request to create ISIS processes: an operator id, an optional task flag and a list of
 * instances, encoded as one sequence. The flag is written under an implicit tag built from (2, 0)
 * only when it is non-null. deserialize checks for the same tag, so serialize, deserialize and
 * print all treat null as absent.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstanceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 创建ISIS进程的请求。<p>
 */
public class QAsnCreateIsisProcessReq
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
   * ISis实例创建的信息列表。<p>
   */
  public QAsnIsisInstanceList isisList=new QAsnIsisInstanceList();
  
  public QAsnCreateIsisProcessReq()
  {
  }
  
  /**
   * 深度拷贝构造函数。<p>
   *
   * 深度拷贝构造函数将会按值拷贝所有变量到新实例中。因此，这种拷贝是独立的。<p>
   *
   * @param arg 拷贝的对象
   */
  public QAsnCreateIsisProcessReq(QAsnCreateIsisProcessReq arg)
  {
    // userID is copied as a value. The flag array is copied only when present, so a null flag
    // stays null. The instance list is copied through its own copy constructor.
    this.userID = arg.userID;
    if (arg.poTaskFlg != null)
    {
      this.poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
    }
    this.isisList = new QAsnIsisInstanceList(arg.isisList);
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
    // userID is always written, so the default -1 goes out when no operator was set.
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    if (this.poTaskFlg != null)
    {
      // The implicit tag replaces the octet string's own tag for this one value, which lets the
      // decoder tell the optional flag apart from the list that follows.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.poTaskFlg);
    }
    this.isisList.serialize(enc);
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
    // A null result leaves userID unchanged, which is -1 on a fresh object. Values outside int
    // range keep only their low 32 bits through intValue.
    if (null != bi) {
      this.userID = bi.intValue();
    }
    // A false result from isNextOptional means the flag's tag comes next, so that tag is set as
    // implicit before reading. Otherwise poTaskFlg keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poTaskFlg = dec.deserializeOctetString();
    }
    this.isisList.deserialize(dec);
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
    // The flag line is printed only when present. isisList is always printed last, without a
    // trailing comma.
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
    os.print("isisList = ");
    this.isisList.print(os, indent + 2);
    os.println();
    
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
