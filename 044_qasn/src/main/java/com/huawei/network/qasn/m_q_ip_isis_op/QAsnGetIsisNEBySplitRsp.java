/*
 * Carries a reply made of an error-info result, which is always present, and two optional lists:
 * NE ids and route details. Each list is written under its own implicit tag only when non-null:
 * (2, 0) for neIDList and (2, 1) for isisAllList. deserialize creates a list only when its tag
 * comes next. serialize, deserialize and print all follow the same order, with result first.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 分批获取网元ISIS信息并且根据网元进行分类的回复。<p>
 *
 * 错误信息返回描述。<p>
 * 网元ID列表。<p>
 * 明细信息列表。<p>
 */
public class QAsnGetIsisNEBySplitRsp
  implements FStruct
{
  /**
   * 错误信息返回描述。<p>
   */
  public QAsnErrInfoReturn result=new QAsnErrInfoReturn();
  /**
   * 网元ID列表。<p>
   */
  public QAsnNEIDList neIDList = null;
  /**
   * 明细信息列表。<p>
   */
  public QAsnISISRouteAllList isisAllList=null;
  
  public QAsnGetIsisNEBySplitRsp()
  {
  }
  
  /**
   * 深度拷贝构造函数。<p>
   *
   * 深度拷贝构造函数将会按值拷贝所有变量到新实例中。因此，这种拷贝是独立的。<p>
   *
   * @param arg 拷贝的对象
   */
  public QAsnGetIsisNEBySplitRsp(QAsnGetIsisNEBySplitRsp arg)
  {
    // result is always copied through its copy constructor, so arg.result must be non-null. Each
    // list is copied only when present, so a null list stays null.
    this.result = new QAsnErrInfoReturn(arg.result);
    if (arg.neIDList != null) {
      this.neIDList = new QAsnNEIDList(arg.neIDList);
    }
    if (arg.isisAllList != null) {
      this.isisAllList = new QAsnISISRouteAllList(arg.isisAllList);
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
    
    // result is written without an implicit tag and is always present, so the decoder reads it
    // unconditionally before checking either optional tag.
    this.result.serialize(enc);
    if (this.neIDList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.neIDList.serialize(enc);
    }
    if (this.isisAllList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.isisAllList.serialize(enc);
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
    
    // result is decoded into the existing object. Each optional list is created fresh before
    // decoding, so old list contents never mix with new ones. An absent list keeps its current
    // value.
    this.result.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.neIDList = new QAsnNEIDList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.neIDList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.isisAllList = new QAsnISISRouteAllList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.isisAllList.deserialize(dec);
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
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');
    // Optional lists are printed only when present. A present list is printed at indent + 2, so
    // its closing brace lines up with its field name.
    if (this.neIDList != null)
    {
      ii = 0;
      while (ii < indent + 2)
      {
        os.print(' ');
        ii++;
      }
      os.print("neIDList = ");
      this.neIDList.print(os, indent + 2);
      os.println(',');
    }
    if (this.isisAllList != null)
    {
      ii = 0;
      while (ii < indent + 2)
      {
        os.print(' ');
        ii++;
      }
      os.print("isisAllList = ");
      this.isisAllList.print(os, indent + 2);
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
