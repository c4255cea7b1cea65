/*
 * Holds one Pw path record (a base path object, an encapsulation integer, source and sink members
 * of several nested types, and two status integers) and moves it to and from an FStru encoder or
 * decoder as a single sequence. serialize and deserialize walk the fourteen members in the same
 * fixed order, and that order is the wire layout, so the two methods must change together. Each
 * nested member encodes and decodes itself inside the outer sequence, which is bracketed by the
 * number the codec returns when the sequence opens. print renders the same members as indented
 * text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Pw路径相关信息
 */
public class QAsnSdnPwPathInfo implements FStruct {
  /* Attributes */
  /**
   * Pw路径[必选]
   */
  public com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwPath oPwPathBase;

  /**
   * 封装类型[必选]
   */
  public int iEncapType;

  /**
   * 源端两层隧道选择信息[必选]
   */
  public com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTnlSelectInf oSrcTnlInf;

  /**
   * 宿端两层隧道选择信息[必选]
   */
  public com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTnlSelectInf oSnkTnlInf;

  /**
   * PW QoS/QoM信息列表[必选]
   */
  public com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwQosInfoList lstPwQos;

  /**
   * 源端PW业务属性[必选]
   */
  public com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwSvcAttr oSrcPwSvcAttr;

  /**
   * 宿端PW业务属性[必选]
   */
  public com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwSvcAttr oSnkPwSvcAttr;

  /**
   * 源端PW aPortAdditionalNEKey[必选]
   */
  public com.huawei.network.qasn.m_q_common.QAsnUniResID oSrcFDNPwKey;

  /**
   * 宿端PW zPortAdditionalNEKey[必选]
   */
  public com.huawei.network.qasn.m_q_common.QAsnUniResID oSnkFDNPwKey;

  /**
   * 源端PW TP层OAM信息
   */
  public com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTPOamInfo oSrcTPOamInfo;

  /**
   * 宿端PW TP层OAM信息
   */
  public com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTPOamInfo oSnkTPOamInfo;

  /**
   * PW MIP节点TP层OAM信息
   */
  public com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTPOamInfo oMipTPOamInfo;

  /**
   * 告警状态[必选]
   */
  public int iAlarmStatus;

  /**
   * 运行状态[必选]
   */
  public int iRunningStatus;

  /* Constructors */
  public QAsnSdnPwPathInfo() {
    // Every nested member gets a fresh instance so serialize, deserialize and print can call into
    // it without null checks; deserialize also decodes into these existing objects rather than
    // replacing them.
    QAsnSdnPwPathInfo.this.oPwPathBase = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwPath();
    // 0xFFFFFFFF has all bits set, which is -1 as an int; the three int fields start there and
    // keep that value if the decoder yields nothing for them.
    QAsnSdnPwPathInfo.this.iEncapType = 0xFFFFFFFF;
    QAsnSdnPwPathInfo.this.oSrcTnlInf = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTnlSelectInf();
    QAsnSdnPwPathInfo.this.oSnkTnlInf = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTnlSelectInf();
    QAsnSdnPwPathInfo.this.lstPwQos = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwQosInfoList();
    QAsnSdnPwPathInfo.this.oSrcPwSvcAttr = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwSvcAttr();
    QAsnSdnPwPathInfo.this.oSnkPwSvcAttr = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwSvcAttr();
    QAsnSdnPwPathInfo.this.oSrcFDNPwKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
    QAsnSdnPwPathInfo.this.oSnkFDNPwKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
    QAsnSdnPwPathInfo.this.oSrcTPOamInfo = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTPOamInfo();
    QAsnSdnPwPathInfo.this.oSnkTPOamInfo = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTPOamInfo();
    QAsnSdnPwPathInfo.this.oMipTPOamInfo = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTPOamInfo();
    QAsnSdnPwPathInfo.this.iAlarmStatus = 0xFFFFFFFF;
    QAsnSdnPwPathInfo.this.iRunningStatus = 0xFFFFFFFF;
  }

  public QAsnSdnPwPathInfo(QAsnSdnPwPathInfo p) {
    // Each nested member is rebuilt through its type's copy constructor, so the new object holds
    // different member instances from p; how deep those copies go depends on the nested types. A
    // null p throws NullPointerException here.
    QAsnSdnPwPathInfo.this.oPwPathBase = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwPath(p.oPwPathBase);
    QAsnSdnPwPathInfo.this.iEncapType = p.iEncapType;
    QAsnSdnPwPathInfo.this.oSrcTnlInf = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTnlSelectInf(p.oSrcTnlInf);
    QAsnSdnPwPathInfo.this.oSnkTnlInf = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTnlSelectInf(p.oSnkTnlInf);
    QAsnSdnPwPathInfo.this.lstPwQos = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwQosInfoList(p.lstPwQos);
    QAsnSdnPwPathInfo.this.oSrcPwSvcAttr = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwSvcAttr(p.oSrcPwSvcAttr);
    QAsnSdnPwPathInfo.this.oSnkPwSvcAttr = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwSvcAttr(p.oSnkPwSvcAttr);
    QAsnSdnPwPathInfo.this.oSrcFDNPwKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID(p.oSrcFDNPwKey);
    QAsnSdnPwPathInfo.this.oSnkFDNPwKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID(p.oSnkFDNPwKey);
    QAsnSdnPwPathInfo.this.oSrcTPOamInfo = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTPOamInfo(p.oSrcTPOamInfo);
    QAsnSdnPwPathInfo.this.oSnkTPOamInfo = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTPOamInfo(p.oSnkTPOamInfo);
    QAsnSdnPwPathInfo.this.oMipTPOamInfo = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnTPOamInfo(p.oMipTPOamInfo);
    QAsnSdnPwPathInfo.this.iAlarmStatus = p.iAlarmStatus;
    QAsnSdnPwPathInfo.this.iRunningStatus = p.iRunningStatus;
  }

  /* Operations */

  /**
   * Encodes the Sequence into a byte array
   *
   * @param enc
   *          Encoder to be used
   *
   * @exception FStruException
   *              if encoding fails
   */
  public void serialize(Encoder enc) throws FStruException {
    // serializeSequence returns a number that finishedBy must later receive to close this same
    // sequence; nested members open and close their own sequences in between.
    int seqNr = enc.serializeSequence();
    QAsnSdnPwPathInfo.this.oPwPathBase.serialize(enc);
    // The int is widened to BigInteger with its sign kept, so the default 0xFFFFFFFF is written as
    // the integer -1, not as 4294967295.
    enc.serializeInteger(java.math.BigInteger.valueOf(QAsnSdnPwPathInfo.this.iEncapType));
    QAsnSdnPwPathInfo.this.oSrcTnlInf.serialize(enc);
    QAsnSdnPwPathInfo.this.oSnkTnlInf.serialize(enc);
    QAsnSdnPwPathInfo.this.lstPwQos.serialize(enc);
    QAsnSdnPwPathInfo.this.oSrcPwSvcAttr.serialize(enc);
    QAsnSdnPwPathInfo.this.oSnkPwSvcAttr.serialize(enc);
    QAsnSdnPwPathInfo.this.oSrcFDNPwKey.serialize(enc);
    QAsnSdnPwPathInfo.this.oSnkFDNPwKey.serialize(enc);
    QAsnSdnPwPathInfo.this.oSrcTPOamInfo.serialize(enc);
    QAsnSdnPwPathInfo.this.oSnkTPOamInfo.serialize(enc);
    QAsnSdnPwPathInfo.this.oMipTPOamInfo.serialize(enc);
    enc.serializeInteger(java.math.BigInteger.valueOf(QAsnSdnPwPathInfo.this.iAlarmStatus));
    enc.serializeInteger(java.math.BigInteger.valueOf(QAsnSdnPwPathInfo.this.iRunningStatus));
    // Closes the sequence opened at the top with the same number; without it the enclosing
    // structure is left unterminated.
    enc.finishedBy(seqNr);
  }

  /**
   * Decodes the Sequence from a byte array
   *
   * @param dec
   *          Decoder containing the byte array
   *
   * @exception FStruException
   *              if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException {
    // Reads must follow exactly the order serialize writes; swapping two members would hand one
    // member's bytes to another member's decoder.
    int seqNr = dec.deserializeSequence();
    QAsnSdnPwPathInfo.this.oPwPathBase.deserialize(dec);
    {
      java.math.BigInteger __tmp;
      __tmp = dec.deserializeInteger();
      // A null result leaves the previous value, such as the constructor's -1, in place. intValue
      // keeps only the low 32 bits, so a wire value of 4294967295 becomes -1 and 4294967301
      // becomes 5.
      if (null != __tmp) QAsnSdnPwPathInfo.this.iEncapType = __tmp.intValue();
    }
    QAsnSdnPwPathInfo.this.oSrcTnlInf.deserialize(dec);
    QAsnSdnPwPathInfo.this.oSnkTnlInf.deserialize(dec);
    QAsnSdnPwPathInfo.this.lstPwQos.deserialize(dec);
    QAsnSdnPwPathInfo.this.oSrcPwSvcAttr.deserialize(dec);
    QAsnSdnPwPathInfo.this.oSnkPwSvcAttr.deserialize(dec);
    QAsnSdnPwPathInfo.this.oSrcFDNPwKey.deserialize(dec);
    QAsnSdnPwPathInfo.this.oSnkFDNPwKey.deserialize(dec);
    QAsnSdnPwPathInfo.this.oSrcTPOamInfo.deserialize(dec);
    QAsnSdnPwPathInfo.this.oSnkTPOamInfo.deserialize(dec);
    QAsnSdnPwPathInfo.this.oMipTPOamInfo.deserialize(dec);
    {
      java.math.BigInteger __tmp;
      __tmp = dec.deserializeInteger();
      // Same null and low-32-bit handling as for iEncapType.
      if (null != __tmp) QAsnSdnPwPathInfo.this.iAlarmStatus = __tmp.intValue();
    }
    {
      java.math.BigInteger __tmp;
      __tmp = dec.deserializeInteger();
      // Last member read; anything the decoder still holds before the sequence end is not consumed
      // by this method.
      if (null != __tmp) QAsnSdnPwPathInfo.this.iRunningStatus = __tmp.intValue();
    }
    // Pairs with the deserializeSequence call at the top, passing the number it returned.
    dec.finishedBy(seqNr);
  }

  /**
   * Lists the Sequence to an output stream
   *
   * @param os
   *          Stream for output
   * @param indent
   *          Number of spaces used to indent
   */
  public void print(java.io.PrintStream os, int indent) {
    // The header ends its own line without leading spaces, so the caller is expected to have
    // already written the text that precedes "{", such as "name = ".
    os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
    {
      // Fields sit two spaces deeper than indent, and nested members are printed with indent+2 so
      // their closing braces line up under their field names. With indent 0, field names start at
      // column 2, a nested member's fields at column 4, and its brace at column 2.
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oPwPathBase = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.oPwPathBase.print(os, indent+2);
      // Every field but the last is followed by a comma and a newline.
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("iEncapType = "); //$NON-NLS-1$
      // Ints print as signed decimals, so the default shows as -1.
      os.print(QAsnSdnPwPathInfo.this.iEncapType);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oSrcTnlInf = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.oSrcTnlInf.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oSnkTnlInf = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.oSnkTnlInf.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("lstPwQos = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.lstPwQos.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oSrcPwSvcAttr = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.oSrcPwSvcAttr.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oSnkPwSvcAttr = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.oSnkPwSvcAttr.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oSrcFDNPwKey = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.oSrcFDNPwKey.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oSnkFDNPwKey = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.oSnkFDNPwKey.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oSrcTPOamInfo = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.oSrcTPOamInfo.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oSnkTPOamInfo = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.oSnkTPOamInfo.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oMipTPOamInfo = "); //$NON-NLS-1$
      QAsnSdnPwPathInfo.this.oMipTPOamInfo.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("iAlarmStatus = "); //$NON-NLS-1$
      os.print(QAsnSdnPwPathInfo.this.iAlarmStatus);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("iRunningStatus = "); //$NON-NLS-1$
      os.print(QAsnSdnPwPathInfo.this.iRunningStatus);
      // Last field: newline with no comma.
      os.println();
    }
    {
      // The closing brace goes at the caller's indent with no newline after it, so an enclosing
      // printer can append "," or a newline itself.
      for (int ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
    }
  }

  public void print(java.io.PrintStream os) {
    // Top-level entry point, starting at indent 0.
    print(os, 0);
  }

  public String toString() {
    // Collects print output in memory; baos.toString turns the bytes back into text with the
    // platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    // Closing the PrintStream flushes it before the buffer is read.
    ps.close();
    return baos.toString();
  }
}
