/*
 * Request to stop a VRF FRR test, identified by test case ID, VPN FRR key and destination IP. The
 * three fields travel as an integer, a nested structure and an octet string within one sequence,
 * and deserialize reads them back in that order. print renders the destination bytes through
 * FStruFormat, and toString captures that rendering as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * Module asn.1 Message QAsnStopVrfFrrPingReq.
 * 停止VRF FRR测试请求
 ***************************************************************/
public class QAsnStopVrfFrrPingReq implements FStruct {
  /** 测试用例ID */
  public int testCaseID = -1;

  /** VPN FRR Key */
  public QAsnUniResID vpnFrrKey = new QAsnUniResID();

  /** 目的IP */
  public byte[] destIP;

  public QAsnStopVrfFrrPingReq() {
  }

  /**
   * The order here (integer, nested key, octet string) is the order deserialize relies on.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(testCaseID));
    vpnFrrKey.serialize(enc);
    // destIP has no initializer, so a new instance hands null to the encoder unless the caller
    // sets it first.
    enc.serializeOctetString(destIP);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    // A null integer leaves testCaseID at its previous value, -1 for a fresh instance, and
    // intValue keeps only the low 32 bits.
    if (null != bi) {
      testCaseID = bi.intValue();
    }
    vpnFrrKey.deserialize(dec);
    // Stored without a null check, so whatever the decoder returns replaces the array.
    destIP = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("testCaseID = ");
    os.print(testCaseID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("vpnFrrKey = ");
    vpnFrrKey.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("destIP = ");
    // The raw bytes go through FStruFormat.convertToString instead of printing the array object
    // itself, which would show only its type and hash.
    os.print(FStruFormat.convertToString(destIP));
    os.println();
    for (ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Captures the print(os) output in memory and returns it as a string decoded with the platform
   * default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
