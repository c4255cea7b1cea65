/*
 * Represents a response carrying an error-info record, a mandatory backplane-limit list and two
 * optional lists, and moves it to and from the fstru encoding as a SEQUENCE. The optional lists
 * are told apart by distinct implicit tags, (2, 0) for the port-plane list and (2, 1) for the
 * extended attributes. Each one is written only when non-null and created on decode only when its
 * tag is found. The copy constructor, print and toString follow the same rule: null means absent.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GetOTNXCBackPlaneLimit 响应 
 */
public class QAsnGetOTNXCBackPlaneLimitRsp implements FStruct 
{
  /**
   * 操作结果错误信息
   */
  public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();
  /**
   * 网元级交叉能力列表
   */
  public QAsnOTNNEXCBackPlaneLimitList neXCBackPlaneLimitList = new QAsnOTNNEXCBackPlaneLimitList();
  /**
   * 端口平面交叉限制列表，可选
   */
  public QAsnOtnPathLevelList neXCPortPlaneLimitList = null;
  /**
   * 扩展属性列表，可选
   */
  public QAsnNVSList exAttrList = null;
  
  /**
   * 构造函数
   */
  public QAsnGetOTNXCBackPlaneLimitRsp()
  {
  }

  /**
   * 拷贝构造
   */
  public QAsnGetOTNXCBackPlaneLimitRsp(QAsnGetOTNXCBackPlaneLimitRsp arg)
  {
    // The mandatory members are always rebuilt through their own copy constructors, so the copy
    // gets new objects for them rather than arg's references.
    errInfo = new QAsnErrInfoReturn(arg.errInfo);
    neXCBackPlaneLimitList = new QAsnOTNNEXCBackPlaneLimitList(arg.neXCBackPlaneLimitList);
    // A missing optional list stays null in the copy, keeping it absent when the copy is
    // serialized.
    if (arg.neXCPortPlaneLimitList != null)
    {
      neXCPortPlaneLimitList = new QAsnOtnPathLevelList(arg.neXCPortPlaneLimitList);
    }
    if (arg.exAttrList != null)
    {
      exAttrList = new QAsnNVSList(arg.exAttrList);
    }
  }

  /**
   * 序列化此对象
   */
  public void serialize(Encoder enc)
       throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    errInfo.serialize(enc);
    neXCBackPlaneLimitList.serialize(enc);
    if (neXCPortPlaneLimitList != null)
    {
      // Each optional list must be preceded by its own implicit tag. Swapping the tags or the
      // order here without doing the same in deserialize makes the decoder misread or skip the
      // list.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      neXCPortPlaneLimitList.serialize(enc);
    }
    if (exAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      exAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  /**
   * 反序列化此对象
   */
  public void deserialize(Decoder dec)
       throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    errInfo.deserialize(dec);
    neXCBackPlaneLimitList.deserialize(dec);
    // A list object is created only when its tag is present. Otherwise the field is left
    // untouched, so an object reused for a second decode keeps a list from the first decode if the
    // new data omits it.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      neXCPortPlaneLimitList = new QAsnOtnPathLevelList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      neXCPortPlaneLimitList.deserialize(dec);
    }
    // This is checked after the port-plane list because the encoder writes the two optional lists
    // in that order.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      exAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      exAttrList.deserialize(dec);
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
    os.print("errInfo = ");
    errInfo.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("neXCBackPlaneLimitList = ");
    neXCBackPlaneLimitList.print(os, indent + 2);
    // The comma after the mandatory list is printed even when neither optional list follows.
    os.println(',');
    if (neXCPortPlaneLimitList != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("neXCPortPlaneLimitList = ");
      neXCPortPlaneLimitList.print(os, indent + 2);
      os.println(',');
    }
    if (exAttrList != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("exAttrList = ");
      exAttrList.print(os, indent + 2);
      // The last field ends its line without a comma, before the closing brace.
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
