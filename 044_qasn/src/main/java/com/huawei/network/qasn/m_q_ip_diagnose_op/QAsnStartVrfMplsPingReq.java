/*
 * Holds a request with a user identifier, a resource key, a remote octet string, nested ping
 * parameters, a session identifier and an optional trailing integer, all encoded as one SEQUENCE
 * in that order. The optional integer is written under an implicit tag built from (2, 0) only when
 * non-null. It is read back only when isNextOptional returns false for that tag. Because it is
 * last, its presence check comes after every required field and just before the SEQUENCE is
 * closed. print and toString render each field, omitting the optional one when null.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * Module asn.1 Message QAsnStartVrfMplsPingReq.
 * 启动VRF MPLS PING监测
 ***************************************************************/
public class QAsnStartVrfMplsPingReq implements FStruct {
  /** 用户ID */
  /** 默认值: -1 */
  public int userID = -1;

  /** VRF KEY */
  public QAsnUniResID vrfKey = new QAsnUniResID();

  /** Remote RD */
  public byte[] remoteRD;

  /** Param */
  public QAsnPingParam param = new QAsnPingParam();

  /** 会话ID */
  public byte[] sessionID;

  /** VRID */
  public Integer poVrID = null;

  public QAsnStartVrfMplsPingReq() {
  }

  /**
   * Precondition: both source.remoteRD and source.sessionID must be non-null, because their
   * lengths are read without checks. The nested key and parameters get new instances through their
   * copy constructors.
   */
  public QAsnStartVrfMplsPingReq(QAsnStartVrfMplsPingReq source) {
    userID = source.userID; 
    vrfKey = new QAsnUniResID(source.vrfKey); 
    // Both byte arrays are copied into fresh arrays so that the copy and the source can be changed
    // independently.
    remoteRD = new byte[source.remoteRD.length];
    System.arraycopy(source.remoteRD, 0, remoteRD, 0, source.remoteRD.length);
    param = new QAsnPingParam(source.param); 
    sessionID = new byte[source.sessionID.length];
    System.arraycopy(source.sessionID, 0, sessionID, 0, source.sessionID.length);
    // A null poVrID stays null. Otherwise the immutable Integer reference is shared.
    if (source.poVrID != null) {
      poVrID = source.poVrID;
    }
  }


  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Write order: userID, key, remote octets, parameters, session octets, then the optional
    // integer. deserialize relies on the same order.
    enc.serializeInteger(BigInteger.valueOf(userID));
    vrfKey.serialize(enc);
    enc.serializeOctetString(remoteRD);
    param.serialize(enc);
    enc.serializeOctetString(sessionID);
    // A null poVrID leaves the field out entirely, rather than encoding a value for it.
    if (poVrID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    
    // A null integer leaves userID unchanged, -1 by default. BigInteger.intValue drops bits above
    // the low 32.
    bi = dec.deserializeInteger();
    if (null != bi) {
      userID = bi.intValue();
    }
    // The key and parameters decode into the instances already held. The two byte arrays are
    // replaced by newly decoded ones.
    vrfKey.deserialize(dec);
    remoteRD = dec.deserializeOctetString();
    param.deserialize(dec);
    sessionID = dec.deserializeOctetString();
    // If the tagged integer is not next, poVrID keeps its current value, which is null on a fresh
    // object.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // The placeholder 0 keeps the field marked present even if the decoder returns a null
      // integer.
      poVrID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poVrID = bi.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("vrfKey = ");
    vrfKey.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("remoteRD = ");
    os.print(FStruFormat.convertToString(remoteRD));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("param = ");
    param.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("sessionID = ");
    os.print(FStruFormat.convertToString(sessionID));
    os.println(',');
    // The optional line appears only when poVrID is set, the same condition serialize uses.
    if (poVrID != null) {
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poVrID = ");
    os.print(poVrID.toString());
    os.println();
    }
    for (ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Closing the stream flushes the printed text into the buffer before it is turned into a String.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
}
