/*
 * Carries the outcome of a port query: a result object, a link id, a numeric id and a port. These
 * are encoded as a sequence of four untagged fields in fixed order, and serialize and deserialize
 * must keep that same order. Each nested object encodes, decodes and prints itself at its matching
 * position.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 活动端口查询结果
 */
public class ActivedPortResult implements FStruct {

  /** 单个返回结果 */
  public QAsnSingleReturn result = new QAsnSingleReturn();

  /** IP链路ID */
  public byte[] ipLinkId;

  /** 网元ID */
  public int neID = -1;

  /** 端口 */
  public QAsnUniResID portIndex = new QAsnUniResID();

  /** Default constructor */
  public ActivedPortResult() {
  }

  /** Copy constructor */
  public ActivedPortResult(ActivedPortResult arg) {
    this.result = new QAsnSingleReturn(arg.result);
    // ipLinkId has no null check here, so arg must have it set. The array is duplicated rather
    // than shared.
    this.ipLinkId = new byte[arg.ipLinkId.length];
    System.arraycopy(arg.ipLinkId, 0, ipLinkId, 0, arg.ipLinkId.length);
    this.neID = arg.neID;
    this.portIndex = new QAsnUniResID(arg.portIndex);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    // ipLinkId is written with no implicit tag, since this class always sends it, unlike the
    // tagged optional form in the port entry.
    enc.serializeOctetString(ipLinkId);
    enc.serializeInteger(BigInteger.valueOf(neID));
    portIndex.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    ipLinkId = dec.deserializeOctetString();
    BigInteger bi;
    bi = dec.deserializeInteger();
    // A null decoded integer leaves neID at its prior value, which is -1 for a new object.
    if (null != bi) {
      this.neID = bi.intValue();
    }
    portIndex.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints all four fields every time, each indented indent+2 spaces. portIndex comes last and is
   * followed by a plain newline instead of a comma.
   */
  public void print(PrintStream os, int indent) {

    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ipLinkId = ");
    os.print(FStruFormat.convertToString(ipLinkId));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portIndex = ");
    portIndex.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    // The buffer captures what print writes, and closing the stream flushes it before the buffer
    // is converted to a string.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

}
