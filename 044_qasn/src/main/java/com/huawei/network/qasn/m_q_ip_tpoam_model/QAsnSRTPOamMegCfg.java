/*
 * Groups a MEG's index, its endpoint list, connectivity-check settings, six optional values and an
 * activation state into one record encoded as a SEQUENCE. Members are written and read strictly by
 * position: three nested structures, then the optional elements tagged (2,0) through (2,5) in that
 * order, then the mandatory iOAMActiveState integer last. serialize and deserialize must therefore
 * keep the same order and tag numbers. Nested objects use their own serialize, deserialize and
 * print, and toString renders through print.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSRTPOamMegCfg implements FStruct {
  /**
   * These three are created up front and are written and printed without a null check, so they
   * must not be set to null before serialize, deserialize or print.
   */
  public QAsnTPOamMegIndex oIndex = new QAsnTPOamMegIndex();  // MEG索引
  public QAsnSRTPOamMeCfgList lstMe = new QAsnSRTPOamMeCfgList();          // 端点列表
  public QAsnTPOamCCCfg poCCCfg = new QAsnTPOamCCCfg();       // 连通性检测相关配置
  public Integer poMegLevel = null;       // MEG级别
  public Integer poMegType = null;        // MEG类型
  public Integer poSfThreshold = null;    // SF门限
  public Integer poSdThreshold = null;    // SD门限
  public Integer poOperMask = null;       // 属性掩码，可选，null表示不编码
  public QAsnNVSList poExAttrList = null; // 扩展字段
  /**
   * Starts at (int)0xffffffff, which is -1, and is encoded on every call because it is not
   * optional.
   */
  public int iOAMActiveState = (int) (0xffffffff);  // OAM启动信息


  public QAsnSRTPOamMegCfg()
  {
  } // end QAsnSRTPOamMegCfg()


  /**
   * The index, CC settings and extension list get new objects, but lstMe goes through the list's
   * copy constructor, which adds the same elements, so both records share the endpoint objects.
   * Optional Integers are copied by reference.
   */
  public QAsnSRTPOamMegCfg(QAsnSRTPOamMegCfg init)
  {
    this.oIndex = new QAsnTPOamMegIndex(init.oIndex);
    this.lstMe = new QAsnSRTPOamMeCfgList(init.lstMe);
    this.poCCCfg = new QAsnTPOamCCCfg(init.poCCCfg);
    
    if (init.poMegLevel != null) {
      this.poMegLevel = init.poMegLevel;
    }
    if (init.poMegType != null) {
      this.poMegType = init.poMegType;
    }
    if (init.poSfThreshold != null) {
      this.poSfThreshold = init.poSfThreshold;
    }
    if (init.poSdThreshold != null) {
      this.poSdThreshold = init.poSdThreshold;
    }
    if (init.poOperMask != null) {
      this.poOperMask = init.poOperMask;
    }
    if (init.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(init.poExAttrList);
    }
    
    this.iOAMActiveState = init.iOAMActiveState;
  } // end QAsnSRTPOamMegCfg(QAsnSRTPOamMegCfg init)


  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr;
    seq_nr = enc.serializeSequence();
    oIndex.serialize(enc);
    lstMe.serialize(enc);
    poCCCfg.serialize(enc);
    // Each optional is tagged right before it is written, giving tags 0 to 5 in member order. For
    // example, with only poSdThreshold set, a single element tagged (2,3) sits between poCCCfg and
    // iOAMActiveState.
    if (poMegLevel != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf((poMegLevel).intValue()));
    }
    if (poMegType != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf((poMegType).intValue()));
    }
    if (poSfThreshold != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf((poSfThreshold).intValue()));
    }
    if (poSdThreshold != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf((poSdThreshold).intValue()));
    }
    if (poOperMask != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf((poOperMask).intValue()));
    }
    if (poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      poExAttrList.serialize(enc);
    }
    // Comes after all the optionals, so the decoder reaches it only once every optional tag has
    // been checked.
    enc.serializeInteger(BigInteger.valueOf(iOAMActiveState));

    enc.finishedBy(seq_nr);

  } // end serialize



  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr;
    BigInteger bi;

    seq_nr = dec.deserializeSequence();
    oIndex.deserialize(dec);
    // lstMe.deserialize appends, so decoding into a reused record adds endpoints to the ones
    // already in the list.
    lstMe.deserialize(dec);
    poCCCfg.deserialize(dec);
    // Each optional is read only when isNextOptional returns false for its tag. The member is set
    // to 0 first, so a present element whose integer decodes as null ends up 0. An absent one
    // keeps its previous value, which is null on a fresh record.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poMegLevel = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poMegLevel = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      poMegType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poMegType = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      poSfThreshold = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poSfThreshold = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      poSdThreshold = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poSdThreshold = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poOperMask = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      poExAttrList.deserialize(dec);
    }
    // A null integer here keeps the existing iOAMActiveState, which is -1 on a fresh record.
    bi = dec.deserializeInteger();
    if (null != bi) {
      iOAMActiveState = bi.intValue();
    }

    dec.finishedBy(seq_nr);

  } // end deserialize


  /**
   * Each member goes on its own line at indent+2, optionals are skipped when null, and
   * iOAMActiveState comes last with no comma. The record is closed by '}' at indent spaces without
   * a newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("oIndex = ");
    oIndex.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("lstMe = ");
    // Nested structures get indent+2 so that their inner lines sit deeper than this record's
    // members.
    lstMe.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poCCCfg = ");
    poCCCfg.print(os, indent + 2);
    os.println(',');
    if (poMegLevel != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("poMegLevel = ");
      os.print((poMegLevel).toString());
      os.println(',');
    }
    if (poMegType != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("poMegType = ");
      os.print((poMegType).toString());
      os.println(',');
    }
    if (poSfThreshold != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("poSfThreshold = ");
      os.print((poSfThreshold).toString());
      os.println(',');
    }
    if (poSdThreshold != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("poSdThreshold = ");
      os.print((poSdThreshold).toString());
      os.println(',');
    }
    if (poOperMask != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("poOperMask = ");
      os.print((poOperMask).toString());
      os.println(',');
    }
    if (poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iOAMActiveState = ");
    os.print(iOAMActiveState);
    os.println();

    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');

  } // end print()


  public void print(PrintStream os) { print(os,0); }


  @Override
  public String toString()
  {
    // Text is encoded and decoded with the platform default charset.
    ByteArrayOutputStream baos = null;
    PrintStream ps = null;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  } // end toString

} // end QAsnSRTPOamMegCfg
