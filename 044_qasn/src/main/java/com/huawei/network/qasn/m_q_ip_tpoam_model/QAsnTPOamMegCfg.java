/*
 * Holds one record made of three always-present members (oIndex, lstMep, lstMip) and twenty-one
 * optional ones, and converts it to and from the SEQUENCE layout in the header comment through the
 * fstru Encoder and Decoder. serialize and deserialize walk the members in the same fixed order
 * and use the same tag numbers 0 to 20 for the optional ones, so the two methods must always be
 * changed together. An optional member is written only when non-null, and it is set only when the
 * decoder finds it. print produces a nested text dump, and toString captures that dump as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * MEG配置信息
 * QAsnTPOamMegCfg ::= SEQUENCE {
 *   oIndex QAsnTPOamMegIndex,
 *   lstMep QAsnTPOamMeCfgList,
 *   poCCCfg QAsnTPOamCCCfg OPTIONAL,
 *   poAisCfg QAsnTPOamAisCfg OPTIONAL,
 *   poIRunStatus INT-32 OPTIONAL,
 *   poResult QAsnSingleReturn OPTIONAL,
 *   poOperMask INT-32 OPTIONAL,
 *   poLockCfg QAsnTPOamLockCfg OPTIONAL,
 *   poCsfCfg QAsnTPOamCsfCfg OPTIONAL,
 *   poMegLevel INT-32 OPTIONAL,
 *   poMegType INT-32 OPTIONAL,
 *   lstMip QAsnTPOamMipCfgList,
 *   poSfThreshold INT-32 OPTIONAL,
 *   poSdThreshold INT-32 OPTIONAL,
 *   poCheckWay INT-32 OPTIONAL,
 *   poPwGalEnable INT-64 OPTIONAL,
 *   poTpOamEnable INT-32 OPTIONAL,
 *   poBindRevTnl QAsnUniResID OPTIONAL,
 *   poIAlarmStatus INT-32 OPTIONAL,
 *   poLMMode INT-32 OPTIONAL,
 *   poForceSwitch INT-32 OPTIONAL,
 *   poRDIStatus INT-32 OPTIONAL,
 *   poExAttrList QAsnNVSList OPTIONAL,
 *   poTnlGalEnable INT-64 OPTIONAL
 * }
 **/
public class QAsnTPOamMegCfg implements FStruct {
  /**
   * MEG索引
   **/
  public QAsnTPOamMegIndex oIndex = new QAsnTPOamMegIndex();
  
  /**
   * MEP的配置参数
   **/
  public QAsnTPOamMeCfgList lstMep = new QAsnTPOamMeCfgList();
  
  /**
   * 连续性检测配置
   **/
  public QAsnTPOamCCCfg poCCCfg = null;
  
  /**
   * AIS配置
   **/
  public QAsnTPOamAisCfg poAisCfg = null;
  
  /**
   * MEG运行状态
   **/
  public Integer poIRunStatus = null;
  
  /**
   * 单一返回码结构
   **/
  public QAsnSingleReturn poResult = null;
  
  /**
   * 操作配置掩码
   **/
  public Integer poOperMask = null;
  
  /**
   * 服务锁定配置
   **/
  public QAsnTPOamLockCfg poLockCfg = null;
  
  /**
   * CSF配置
   **/
  public QAsnTPOamCsfCfg poCsfCfg = null;
  
  /**
   * MEG级别
   **/
  public Integer poMegLevel = null;
  
  /**
   * MEG类型
   **/
  public Integer poMegType = null;
  
  /**
   * MIP配置列表
   **/
  public QAsnTPOamMipCfgList lstMip = new QAsnTPOamMipCfgList();
  
  /**
   * SF阈值
   **/
  public Integer poSfThreshold = null;
  
  /**
   * SD阈值
   **/
  public Integer poSdThreshold = null;
  
  /**
   * 检测方式
   **/
  public Integer poCheckWay = null;
  
  /**
   * PW GAL 使能
   **/
  public BigInteger poPwGalEnable = null;
  
  /**
   * TP OAM 使能开关
   **/
  public Integer poTpOamEnable = null;
  
  /**
   * 绑定的反向隧道
   **/
  public QAsnUniResID poBindRevTnl = null;
  
  /**
   * 告警检测状态
   **/
  public Integer poIAlarmStatus = null;
  
  /**
   * LM模式
   **/
  public Integer poLMMode = null;
  
  /**
   * 强制倒换
   **/
  public Integer poForceSwitch = null;
  
  /**
   * RDI状态
   **/
  public Integer poRDIStatus = null;
  
  /**
   * 扩展配置参数列表
   **/
  public QAsnNVSList poExAttrList = null;
  
  /**
   * TUNNEL GAL 使能
   **/
  public BigInteger poTnlGalEnable = null;
  
  /**
   * Leaves the three mandatory members as the empty instances made by their field initializers and
   * every optional member null, which is the state deserialize expects to fill.
   */
  public QAsnTPOamMegCfg() {
    
  }
  
  /**
   * Builds a deep copy: nested structures are rebuilt through their own copy constructors, so
   * later changes to the copy do not reach inSrc's nested objects. inSrc itself must not be null,
   * because its fields are read directly.
   */
  public QAsnTPOamMegCfg(QAsnTPOamMegCfg inSrc) {
    // The mandatory members are copied without a null check, unlike every optional member below.
    oIndex = new QAsnTPOamMegIndex(inSrc.oIndex);
    
    lstMep = new QAsnTPOamMeCfgList(inSrc.lstMep);
    
    if (inSrc.poCCCfg != null) {
      poCCCfg = new QAsnTPOamCCCfg(inSrc.poCCCfg);
    }
    
    if (inSrc.poAisCfg != null) {
      poAisCfg = new QAsnTPOamAisCfg(inSrc.poAisCfg);
    }
    
    // Integer is immutable, so sharing the boxed reference is enough here and for every other
    // Integer field; the BigInteger fields at poPwGalEnable and poTnlGalEnable are shared for the
    // same reason.
    if (inSrc.poIRunStatus != null) {
      poIRunStatus = inSrc.poIRunStatus;
    }
    
    if (inSrc.poResult != null) {
      poResult = new QAsnSingleReturn(inSrc.poResult);
    }
    
    if (inSrc.poOperMask != null) {
      poOperMask = inSrc.poOperMask;
    }
    
    if (inSrc.poLockCfg != null) {
      poLockCfg = new QAsnTPOamLockCfg(inSrc.poLockCfg);
    }
    
    if (inSrc.poCsfCfg != null) {
      poCsfCfg = new QAsnTPOamCsfCfg(inSrc.poCsfCfg);
    }
    
    if (inSrc.poMegLevel != null) {
      poMegLevel = inSrc.poMegLevel;
    }
    
    if (inSrc.poMegType != null) {
      poMegType = inSrc.poMegType;
    }
    
    lstMip = new QAsnTPOamMipCfgList(inSrc.lstMip);
    
    if (inSrc.poSfThreshold != null) {
      poSfThreshold = inSrc.poSfThreshold;
    }
    
    if (inSrc.poSdThreshold != null) {
      poSdThreshold = inSrc.poSdThreshold;
    }
    
    if (inSrc.poCheckWay != null) {
      poCheckWay = inSrc.poCheckWay;
    }
    
    if (inSrc.poPwGalEnable != null) {
      poPwGalEnable = inSrc.poPwGalEnable;
    }
    
    if (inSrc.poTpOamEnable != null) {
      poTpOamEnable = inSrc.poTpOamEnable;
    }
    
    if (inSrc.poBindRevTnl != null) {
      poBindRevTnl = new QAsnUniResID(inSrc.poBindRevTnl);
    }
    
    if (inSrc.poIAlarmStatus != null) {
      poIAlarmStatus = inSrc.poIAlarmStatus;
    }
    
    if (inSrc.poLMMode != null) {
      poLMMode = inSrc.poLMMode;
    }
    
    if (inSrc.poForceSwitch != null) {
      poForceSwitch = inSrc.poForceSwitch;
    }
    
    if (inSrc.poRDIStatus != null) {
      poRDIStatus = inSrc.poRDIStatus;
    }
    
    if (inSrc.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(inSrc.poExAttrList);
    }
    
    if (inSrc.poTnlGalEnable != null) {
      poTnlGalEnable = inSrc.poTnlGalEnable;
    }
  }
  
  /**
   * Writes the members in declaration order inside one sequence. A null optional member produces
   * no output at all, so the decoder sees it as absent.
   */
  public void serialize(Encoder enc) throws FStruException {
    // The handle returned when the sequence is opened must be passed back to finishedBy at the end
    // to close that same sequence.
    int seq_nr = enc.serializeSequence();
    
    // Mandatory members are written with no tag override and no null check.
    oIndex.serialize(enc);
    lstMep.serialize(enc);
    
    // setNextImplicit has to come directly before the value it tags. Tag numbers 0 to 20 count
    // only the optional members, in order, and each must match the number deserialize tests for.
    if (poCCCfg != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 0));
      poCCCfg.serialize(enc);
    }
    
    if (poAisCfg != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 1));
      poAisCfg.serialize(enc);
    }
    
    if (poIRunStatus != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 2));
      // Widening to long and then to BigInteger keeps the int value exactly; for example, -1 is
      // written as the integer -1.
      enc.serializeInteger(BigInteger.valueOf((long) poIRunStatus));
    }
    
    if (poResult != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 3));
      poResult.serialize(enc);
    }
    
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 4));
      enc.serializeInteger(BigInteger.valueOf((long) poOperMask));
    }
    
    if (poLockCfg != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 5));
      poLockCfg.serialize(enc);
    }
    
    if (poCsfCfg != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 6));
      poCsfCfg.serialize(enc);
    }
    
    if (poMegLevel != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 7));
      enc.serializeInteger(BigInteger.valueOf((long) poMegLevel));
    }
    
    if (poMegType != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 8));
      enc.serializeInteger(BigInteger.valueOf((long) poMegType));
    }
    
    // lstMip is mandatory but sits between the optional members tagged 8 and 9. Its position must
    // match the read at the same point in deserialize.
    lstMip.serialize(enc);
    
    if (poSfThreshold != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 9));
      enc.serializeInteger(BigInteger.valueOf((long) poSfThreshold));
    }
    
    if (poSdThreshold != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 10));
      enc.serializeInteger(BigInteger.valueOf((long) poSdThreshold));
    }
    
    if (poCheckWay != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 11));
      enc.serializeInteger(BigInteger.valueOf((long) poCheckWay));
    }
    
    if (poPwGalEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 12));
      // The two 64-bit members are already BigInteger, so they are written as they are, with no
      // widening.
      enc.serializeInteger(poPwGalEnable);
    }
    
    if (poTpOamEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 13));
      enc.serializeInteger(BigInteger.valueOf((long) poTpOamEnable));
    }
    
    if (poBindRevTnl != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 14));
      poBindRevTnl.serialize(enc);
    }
    
    if (poIAlarmStatus != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 15));
      enc.serializeInteger(BigInteger.valueOf((long) poIAlarmStatus));
    }
    
    if (poLMMode != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 16));
      enc.serializeInteger(BigInteger.valueOf((long) poLMMode));
    }
    
    if (poForceSwitch != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 17));
      enc.serializeInteger(BigInteger.valueOf((long) poForceSwitch));
    }
    
    if (poRDIStatus != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 18));
      enc.serializeInteger(BigInteger.valueOf((long) poRDIStatus));
    }
    
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 19));
      poExAttrList.serialize(enc);
    }
    
    if (poTnlGalEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(
        2, 20));
      enc.serializeInteger(poTnlGalEnable);
    }
    
    // Closes the sequence opened at the top of this method, using the handle saved in seq_nr.
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Reads the members in the order serialize wrote them. An optional member whose tag is not found
   * keeps whatever value the object already had, so decoding into a fresh instance leaves it null.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    // Mandatory members decode into the instances that already exist, not into new ones.
    oIndex.deserialize(dec);
    lstMep.deserialize(dec);
    
    // isNextOptional with the expected tag decides whether the member is present; only when it
    // returns false is the member created, tagged and read.
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 0))) {
      poCCCfg = new QAsnTPOamCCCfg();
      dec.setNextImplicit(Decoder.buildTag(
        2, 0));
      poCCCfg.deserialize(dec);
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 1))) {
      poAisCfg = new QAsnTPOamAisCfg();
      dec.setNextImplicit(Decoder.buildTag(
        2, 1));
      poAisCfg.deserialize(dec);
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 2))) {
      // The member is first set to 0, so a present member whose decoded integer comes back null
      // ends as 0, not null. intValue keeps only the low 32 bits; for example, 4294967301 (2^32 +
      // 5) becomes 5.
      poIRunStatus = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 2));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poIRunStatus = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 3))) {
      poResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(
        2, 3));
      poResult.deserialize(dec);
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 4))) {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 4));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poOperMask = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 5))) {
      poLockCfg = new QAsnTPOamLockCfg();
      dec.setNextImplicit(Decoder.buildTag(
        2, 5));
      poLockCfg.deserialize(dec);
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 6))) {
      poCsfCfg = new QAsnTPOamCsfCfg();
      dec.setNextImplicit(Decoder.buildTag(
        2, 6));
      poCsfCfg.deserialize(dec);
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 7))) {
      poMegLevel = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 7));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poMegLevel = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 8))) {
      poMegType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 8));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poMegType = (int) bi.intValue();
      }
    }
    
    // Mirrors the position of lstMip in serialize, between the tags 8 and 9.
    lstMip.deserialize(dec);
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 9))) {
      poSfThreshold = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 9));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poSfThreshold = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 10))) {
      poSdThreshold = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 10));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poSdThreshold = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 11))) {
      poCheckWay = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 11));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poCheckWay = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 12))) {
      // Unlike the Integer members, there is no 0 placeholder: the field takes exactly what
      // deserializeInteger returns.
      dec.setNextImplicit(Decoder.buildTag(
        2, 12));
      poPwGalEnable = dec.deserializeInteger();
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 13))) {
      poTpOamEnable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 13));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poTpOamEnable = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 14))) {
      poBindRevTnl = new QAsnUniResID();
      dec.setNextImplicit(Decoder.buildTag(
        2, 14));
      poBindRevTnl.deserialize(dec);
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 15))) {
      poIAlarmStatus = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 15));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poIAlarmStatus = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 16))) {
      poLMMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 16));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poLMMode = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 17))) {
      poForceSwitch = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 17));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poForceSwitch = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 18))) {
      poRDIStatus = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(
        2, 18));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poRDIStatus = (int) bi.intValue();
      }
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 19))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(
        2, 19));
      poExAttrList.deserialize(dec);
    }
    
    if (! dec.isNextOptional(
      Decoder.buildTag(2, 20))) {
      dec.setNextImplicit(Decoder.buildTag(
        2, 20));
      poTnlGalEnable = dec.deserializeInteger();
    }
    
    // Closes the sequence opened at the start of this method.
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Prints "{ -- SEQUENCE --", then one "name = value" line for each mandatory member and each
   * non-null optional member, indented by indent+2, and finally a closing brace at indent. Every
   * field line ends with a comma except the one for poTnlGalEnable.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("oIndex = ");
    // Nested values receive indent+2, so their own fields indent two further and their closing
    // brace lines up under this field's name.
    oIndex.print(os, indent+2);
    os.println(',');
    
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("lstMep = ");
    lstMep.print(os, indent+2);
    os.println(',');
    
    // Each optional member is printed only when non-null, the same rule serialize uses.
    if (poCCCfg != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poCCCfg = ");
      poCCCfg.print(os, indent+2);
      os.println(',');
    }
    
    if (poAisCfg != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poAisCfg = ");
      poAisCfg.print(os, indent+2);
      os.println(',');
    }
    
    if (poIRunStatus != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poIRunStatus = ");
      // Integer and BigInteger values are printed with toString, with no nested indentation.
      os.print(poIRunStatus.toString());
      os.println(',');
    }
    
    if (poResult != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poResult = ");
      poResult.print(os, indent+2);
      os.println(',');
    }
    
    if (poOperMask != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }
    
    if (poLockCfg != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poLockCfg = ");
      poLockCfg.print(os, indent+2);
      os.println(',');
    }
    
    if (poCsfCfg != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poCsfCfg = ");
      poCsfCfg.print(os, indent+2);
      os.println(',');
    }
    
    if (poMegLevel != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poMegLevel = ");
      os.print(poMegLevel.toString());
      os.println(',');
    }
    
    if (poMegType != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poMegType = ");
      os.print(poMegType.toString());
      os.println(',');
    }
    
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("lstMip = ");
    lstMip.print(os, indent+2);
    os.println(',');
    
    if (poSfThreshold != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poSfThreshold = ");
      os.print(poSfThreshold.toString());
      os.println(',');
    }
    
    if (poSdThreshold != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poSdThreshold = ");
      os.print(poSdThreshold.toString());
      os.println(',');
    }
    
    if (poCheckWay != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poCheckWay = ");
      os.print(poCheckWay.toString());
      os.println(',');
    }
    
    if (poPwGalEnable != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poPwGalEnable = ");
      os.print(poPwGalEnable.toString());
      os.println(',');
    }
    
    if (poTpOamEnable != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poTpOamEnable = ");
      os.print(poTpOamEnable.toString());
      os.println(',');
    }
    
    if (poBindRevTnl != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poBindRevTnl = ");
      poBindRevTnl.print(os, indent+2);
      os.println(',');
    }
    
    if (poIAlarmStatus != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poIAlarmStatus = ");
      os.print(poIAlarmStatus.toString());
      os.println(',');
    }
    
    if (poLMMode != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poLMMode = ");
      os.print(poLMMode.toString());
      os.println(',');
    }
    
    if (poForceSwitch != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poForceSwitch = ");
      os.print(poForceSwitch.toString());
      os.println(',');
    }
    
    if (poRDIStatus != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poRDIStatus = ");
      os.print(poRDIStatus.toString());
      os.println(',');
    }
    
    if (poExAttrList != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      os.println(',');
    }
    
    // As the last possible field, poTnlGalEnable ends its line with a plain newline instead of a
    // comma.
    if (poTnlGalEnable != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poTnlGalEnable = ");
      os.print(poTnlGalEnable.toString());
      os.println();
    }
    
    // The closing brace gets no newline, so the caller decides what follows it, such as a comma or
    // newline in an enclosing print.
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }
  
  /**
   * Prints with no base indentation.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  /**
   * Captures the print output in memory. The PrintStream and baos.toString both use the platform
   * default charset, so the text comes back unchanged.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }
}
