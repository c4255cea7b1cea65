/*
 * Holds one PW OAM operation record as an ASN.1 SEQUENCE: a required service key followed by nine
 * optional members (old and new reroute, old and new OAM mapping, result, extension attributes and
 * three integers), where null means absent. serialize, deserialize and print all walk the members
 * in the same fixed order, and each optional member is tagged with buildTag(2, n), n running from
 * 0 to 8. The decoder identifies members only by this order and these tag numbers, so any change
 * must be made on both the encode and decode sides. The nested model types handle their own
 * encoding and printing.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PW OAM Oper履历
 *
 */
public class QAsnPwe3Oam implements FStruct
{
  /** 业务标识 */
  public QAsnUniResID serviceKey;

  /** 原Reroute信息 */
  public QAsnNePwe3Reroute poOldReRoute;

  /** 原PW OAM映射信息 */
  public QAsnNePwe3OamMapping poOldOamMapping;

  /** 新Reroute信息 */
  public QAsnNePwe3Reroute poNewReRoute;

  /** 新PW OAM映射信息 */
  public QAsnNePwe3OamMapping poNewOamMapping;

  /** 返回结果 */
  public QAsnErrInfo poResult;

  /** 扩展属性列表 */
  public QAsnNVSList poExAttrList;

  /** 部署状态 */
  public Integer poDeployStatus;

  /** 1为指示PW故障时需要复位Trigger值 */
  public Integer poTriggerIfDown;

  /** 操作位 */
  public Integer poOperBit;


  /**
   * Only serviceKey is created here; every optional member starts as null and is therefore omitted
   * from encoding and printing until it is set.
   */
  public QAsnPwe3Oam()
  {
    serviceKey = new QAsnUniResID();
  }

  /**
   * Copy Constructor.
   */
  public QAsnPwe3Oam(QAsnPwe3Oam arg)
  {
    // Object members are copied through their own copy constructors, so the copy does not share
    // them with arg.
    serviceKey = new QAsnUniResID(arg.serviceKey);
    if (arg.poOldReRoute!=null)
      poOldReRoute = new QAsnNePwe3Reroute(arg.poOldReRoute);
    if (arg.poOldOamMapping!=null)
      poOldOamMapping = new QAsnNePwe3OamMapping(arg.poOldOamMapping);
    if (arg.poNewReRoute!=null)
      poNewReRoute = new QAsnNePwe3Reroute(arg.poNewReRoute);
    if (arg.poNewOamMapping!=null)
      poNewOamMapping = new QAsnNePwe3OamMapping(arg.poNewOamMapping);
    if (arg.poResult!=null)
      poResult = new QAsnErrInfo(arg.poResult);
    if (arg.poExAttrList!=null)
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    // Integer values are immutable, so sharing the same boxed object is equivalent to copying it.
    if (arg.poDeployStatus!=null)
      poDeployStatus = arg.poDeployStatus;
    if (arg.poTriggerIfDown!=null)
      poTriggerIfDown = arg.poTriggerIfDown;
    if (arg.poOperBit!=null)
      poOperBit = arg.poOperBit;
  }

  /**
   * 将内存中 QAsnPwe3Oam 转换成BER形式的编码
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    serviceKey.serialize(enc);
    if (poOldReRoute!=null)
    {
      // Setting the implicit tag (2, n) just before each optional member is written lets the
      // decoder tell which optional members are present.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poOldReRoute.serialize(enc);
    }
    if (poOldOamMapping!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poOldOamMapping.serialize(enc);
    }
    if (poNewReRoute!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poNewReRoute.serialize(enc);
    }
    if (poNewOamMapping!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      poNewOamMapping.serialize(enc);
    }
    if (poResult!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      poResult.serialize(enc);
    }
    if (poExAttrList!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      poExAttrList.serialize(enc);
    }
    if (poDeployStatus!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      // The encoder's integer call takes a BigInteger, so the int is widened first.
      enc.serializeInteger(BigInteger.valueOf(poDeployStatus.intValue()));
    }
    if (poTriggerIfDown!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(poTriggerIfDown.intValue()));
    }
    if (poOperBit!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * 将 BER编码形式的数组转换成内存中形式的 QAsnPwe3Oam
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    serviceKey.deserialize(dec);
    // The member is read only when isNextOptional returns false for its tag; otherwise it stays
    // null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poOldReRoute = new QAsnNePwe3Reroute();
      // The decoder must expect the same implicit tag that serialize set for this member.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poOldReRoute.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      poOldOamMapping = new QAsnNePwe3OamMapping();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poOldOamMapping.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      poNewReRoute = new QAsnNePwe3Reroute();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poNewReRoute.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      poNewOamMapping = new QAsnNePwe3OamMapping();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poNewOamMapping.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      poResult = new QAsnErrInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      poResult.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
    {
      // Starting at 0 means that if deserializeInteger returns null, the member is still present
      // with value 0 rather than null.
      poDeployStatus = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
      {
          // BigInteger.intValue keeps only the low 32 bits, so 2^32 + 5 would decode as 5.
          poDeployStatus = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
    {
      poTriggerIfDown = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
      {
          poTriggerIfDown = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
    {
      poOperBit = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
      {
          poOperBit = bi.intValue();
      }
    }
    // Closes the sequence opened above using the same seq_nr.
    dec.finishedBy(seq_nr);
  }

  /**
   * 将 内存形式的QAsnPwe3Oam 打印到指定的打印流
   */
  public void print(PrintStream os, int indent)
  {
    // Each present member prints on its own line at indent + 2 followed by a comma, but poOperBit
    // ends with a plain newline, and absent members print nothing. With only serviceKey set, the
    // output is the header line, "  serviceKey = ...," and "}".
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("serviceKey = ");
    serviceKey.print(os, indent + 2);
    os.println(',');
    if (poOldReRoute != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poOldReRoute = ");
      poOldReRoute.print(os, indent + 2);
      os.println(',');
    }
    if (poOldOamMapping != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poOldOamMapping = ");
      poOldOamMapping.print(os, indent + 2);
      os.println(',');
    }
    if (poNewReRoute != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poNewReRoute = ");
      poNewReRoute.print(os, indent + 2);
      os.println(',');
    }
    if (poNewOamMapping != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poNewOamMapping = ");
      poNewOamMapping.print(os, indent + 2);
      os.println(',');
    }
    if (poResult != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poResult = ");
      poResult.print(os, indent + 2);
      os.println(',');
    }
    if (poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println(',');
    }
    if (poDeployStatus != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poDeployStatus = ");
      os.print(poDeployStatus.toString());
      os.println(',');
    }
    if (poTriggerIfDown != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poTriggerIfDown = ");
      os.print(poTriggerIfDown.toString());
      os.println(',');
    }
    if (poOperBit != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poOperBit = ");
      os.print(poOperBit.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  /**
   * Print the struct to the specified PrintStream
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Print the struct to a String
   */
  public String toString()
  {
    // Renders the text form with zero indent into memory; closing the PrintStream flushes it
    // before the bytes are turned into a String.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
