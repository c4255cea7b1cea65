/*
 * Holds a request made of a resource key, a nested ping parameter structure and a session
 * identifier as octets, encoded as one SEQUENCE in that order. None of its fields is optional or
 * tagged. deserialize fills the nested objects already held, rather than creating new ones. print
 * and toString give the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnVrfFrrPingParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * Module asn.1 Message QAsnStartVrfFrrPingReq.
 * VRF FRR测试请求
 ***************************************************************/
public class QAsnStartVrfFrrPingReq implements FStruct {
  /** VPN FRR Key */
  public QAsnUniResID vpnFrrKey = new QAsnUniResID();

  /** Fast Reroute Ping的参数 */
  public QAsnVrfFrrPingParam param = new QAsnVrfFrrPingParam();

  /** 会话ID */
  public byte[] sessionID;

  public QAsnStartVrfFrrPingReq() {
  }

  /**
   * Precondition: source.sessionID must be non-null, since its length is read directly. The nested
   * key and parameters are rebuilt through their own copy constructors.
   */
  public QAsnStartVrfFrrPingReq(QAsnStartVrfFrrPingReq source) {
    vpnFrrKey = new QAsnUniResID(source.vpnFrrKey); 
    param = new QAsnVrfFrrPingParam(source.param); 
    sessionID = new byte[source.sessionID.length];
    System.arraycopy(source.sessionID, 0, sessionID, 0, source.sessionID.length);
  }


  /**
   * Fields are written key, parameters, then session bytes. Changing this order would break
   * decoding, which reads them in the same sequence.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    vpnFrrKey.serialize(enc);
    param.serialize(enc);
    enc.serializeOctetString(sessionID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    // The nested objects decode into the instances this object already holds. Both constructors
    // always give them non-null values.
    vpnFrrKey.deserialize(dec);
    param.deserialize(dec);
    // The decoded array replaces the previous sessionID reference.
    sessionID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /**
   * Nested structures print at indent + 2, the depth of this object's own field lines. With indent
   * 0, the key's fields appear at four spaces.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("vpnFrrKey = ");
    vpnFrrKey.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("param = ");
    param.print(os, indent + 2);
    os.println(',');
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

  /**
   * The stream is closed before the buffer is read so that every printed character has reached it.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
}
