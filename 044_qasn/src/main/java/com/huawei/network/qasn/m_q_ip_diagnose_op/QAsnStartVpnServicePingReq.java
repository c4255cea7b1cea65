/*
 * Holds a request with a nested ping configuration, a user identifier, an optional best-effort
 * integer and a session identifier as octets, encoded as one SEQUENCE in that order. serialize
 * writes the optional integer under an implicit tag built from (2, 0) only when it is non-null.
 * deserialize reads it only when isNextOptional returns false for that tag. print and toString
 * render the same fields as text and leave out the optional line when it is null.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnVpnServicePingConfInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * Module asn.1 Message QAsnStartVpnServicePingReq.
 * VPN试验监测请求
 ***************************************************************/
public class QAsnStartVpnServicePingReq implements FStruct {
  /** Service Ping配置信息 */
  public QAsnVpnServicePingConfInfo oServicePing = new QAsnVpnServicePingConfInfo();

  /** 用户ID，控制层或者管理层带下来的 */
  /** 默认值: -1 */
  public int iUserID = -1;

  /** Best Effort 标志 */
  public Integer poBestEffort = null;

  /** 会话ID */
  public byte[] sessionID;

  public QAsnStartVpnServicePingReq() {
  }

  /**
   * Precondition: source.sessionID must be non-null, because its length is read without a check.
   * For poBestEffort, copying the reference is enough, since an Integer value cannot change.
   */
  public QAsnStartVpnServicePingReq(QAsnStartVpnServicePingReq source) {
    oServicePing = new QAsnVpnServicePingConfInfo(source.oServicePing); 
    iUserID = source.iUserID; 
    if (source.poBestEffort != null) {
      poBestEffort = source.poBestEffort;
    }
    // A fresh array is used so that later edits to either object's session bytes do not show up in
    // the other.
    sessionID = new byte[source.sessionID.length];
    System.arraycopy(source.sessionID, 0, sessionID, 0, source.sessionID.length);
  }


  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    oServicePing.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    if (poBestEffort != null) {
      // The implicit tag is set immediately before the integer it labels. Setting it lets the
      // decoder tell this optional field apart from the octet string that follows.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
    }
    enc.serializeOctetString(sessionID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    
    oServicePing.deserialize(dec);
    bi = dec.deserializeInteger();
    if (null != bi) {
      iUserID = bi.intValue();
    }
    // When the tag is not announced as next, the field stays untouched. On a fresh object it
    // remains null, and on a reused object it keeps its earlier value.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // The placeholder 0 makes sure the field is non-null, and so marked present, even if
      // deserializeInteger returns null.
      poBestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poBestEffort = bi.intValue();
      }
    }
    // The session identifier is read last, matching its position in serialize. The decoded array
    // replaces whatever array was held before.
    sessionID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("oServicePing = ");
    oServicePing.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    // This line is printed only when the optional field is set, mirroring serialize.
    if (poBestEffort != null) {
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poBestEffort = ");
    os.print(poBestEffort.toString());
    os.println(',');
    }
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("sessionID = ");
    os.print(FStruFormat.convertToString(sessionID));
    os.println();
    for (ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
}
