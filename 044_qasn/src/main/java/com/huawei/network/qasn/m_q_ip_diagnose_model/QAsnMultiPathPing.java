/*
 * A data record for one path's ping outcome: a nested ping list, statistics block and result,
 * eight integer fields, a node address byte string and two optional byte strings, encoded as one
 * sequence. serialize and deserialize walk the members in the same fixed order, since the decoder
 * reads by position. The two optional strings are written only when non-null and carry implicit
 * tags built from (2, 0) and (2, 1) so the reader can detect them. print gives an indented text
 * dump that toString captures into a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMultiPathPing implements FStruct
{
  public QAsnPingList pingList                 = new QAsnPingList();
  public QAsnPingStatistic statistic           = new QAsnPingStatistic();
  public QAsnSingleReturn result               = new QAsnSingleReturn();
  /**
   * Integer fields start at -1 and keep it unless deserialize decodes a value for them.
   */
  public int pathIndex                         = -1;
  /** 路径优选级 */
  public int preference                        = -1;
  public int pathType                          = -1;
  public int protocolOrigin                    = -1;
  public byte[] nodeAddress;
  public int discriminator                     = -1;
  public int segmentListId                     = -1;
  public int xcIndex                           = -1;
  public byte[] poAsnNo                        = null; // OPTIONAL 0
  public byte[] poEndOp                        = null; // OPTIONAL 1
  public QAsnMultiPathPing() {}
  /**
   * Byte arrays are copied into new arrays and nested members go through their own copy
   * constructors. arg.nodeAddress must be non-null because its length is read directly; the
   * optional arrays are copied only when present and stay null otherwise.
   */
  public QAsnMultiPathPing(QAsnMultiPathPing arg)
  {
    pingList = new QAsnPingList(arg.pingList);
    statistic = new QAsnPingStatistic(arg.statistic);
    result = new QAsnSingleReturn(arg.result);
    pathIndex = arg.pathIndex;
    preference = arg.preference;
    pathType = arg.pathType;
    protocolOrigin = arg.protocolOrigin;
    nodeAddress = new byte[arg.nodeAddress.length];
    System.arraycopy(arg.nodeAddress, 0, nodeAddress, 0, arg.nodeAddress.length);
    discriminator = arg.discriminator;
    segmentListId = arg.segmentListId;
    xcIndex = arg.xcIndex;
    if (arg.poAsnNo != null) {
      poAsnNo = new byte[arg.poAsnNo.length];
      System.arraycopy(arg.poAsnNo, 0, poAsnNo, 0, arg.poAsnNo.length);
    }
    if (arg.poEndOp != null) {
      poEndOp = new byte[arg.poEndOp.length];
      System.arraycopy(arg.poEndOp, 0, poEndOp, 0, arg.poEndOp.length);
    }
  }
  public void serialize(Encoder enc) throws FStruException
  {
    // finishedBy(seq_nr) must close this same sequence after the last member.
    int seq_nr = enc.serializeSequence();
      // Nested members write their elements straight into the open sequence, in the order
      // deserialize reads them back.
      pingList.serialize(enc);
      statistic.serialize(enc);
      result.serialize(enc);
      // BigInteger.valueOf keeps the sign, so an unset field goes out as the integer -1 rather
      // than being left out.
      enc.serializeInteger(BigInteger.valueOf(pathIndex));
      enc.serializeInteger(BigInteger.valueOf(preference));
      enc.serializeInteger(BigInteger.valueOf(pathType));
      enc.serializeInteger(BigInteger.valueOf(protocolOrigin));
      enc.serializeOctetString(nodeAddress);
      enc.serializeInteger(BigInteger.valueOf(discriminator));
      enc.serializeInteger(BigInteger.valueOf(segmentListId));
      enc.serializeInteger(BigInteger.valueOf(xcIndex));
      // poAsnNo::OPTIONAL 0
      if (poAsnNo != null) {
        // The tag covers only the next element and marks this string as optional member 0; poEndOp
        // uses index 1, so either can be missing without the two being confused.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeOctetString(poAsnNo);
      }
      // poEndOp::OPTIONAL 1
      if (poEndOp != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeOctetString(poEndOp);
      }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
      // Nested members decode into the existing objects, so those fields must be non-null when
      // this runs.
      pingList.deserialize(dec);
      statistic.deserialize(dec);
      result.deserialize(dec);
      // Each null result leaves the field's old value, -1 on a fresh object; a value beyond int
      // range is cut to its low 32 bits.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        pathIndex = bi.intValue();
      }
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        preference = bi1.intValue();
      }
      BigInteger bi2 = dec.deserializeInteger();
      if (null != bi2) {
        pathType = bi2.intValue();
      }
      BigInteger bi3 = dec.deserializeInteger();
      if (null != bi3) {
        protocolOrigin = bi3.intValue();
      }
      nodeAddress = dec.deserializeOctetString();
      BigInteger bi4 = dec.deserializeInteger();
      if (null != bi4) {
        discriminator = bi4.intValue();
      }
      BigInteger bi5 = dec.deserializeInteger();
      if (null != bi5) {
        segmentListId = bi5.intValue();
      }
      BigInteger bi6 = dec.deserializeInteger();
      if (null != bi6) {
        xcIndex = bi6.intValue();
      }
      // poAsnNo::OPTIONAL 0
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        // The implicit tag must be set before the read so it matches what serialize wrote.
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poAsnNo = dec.deserializeOctetString();
      }
      // poEndOp::OPTIONAL 1
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        poEndOp = dec.deserializeOctetString();
      }
    dec.finishedBy(seq_nr);
  }
  /**
   * Prints a header line, then one line per member indented indent + 2 spaces with a trailing
   * comma and nested members at indent + 2, then a closing brace at indent spaces; for indent 0
   * and pathIndex 3 that line is "  pathIndex = 3,".
   */
  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("pingList = ");
    pingList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("statistic = ");
    statistic.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("pathIndex = ");
    os.print(pathIndex);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("preference = ");
    os.print(preference);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("pathType = ");
    os.print(pathType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("protocolOrigin = ");
    os.print(protocolOrigin);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("nodeAddress = ");
    os.print(FStruFormat.convertToString(nodeAddress));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("discriminator = ");
    os.print(discriminator);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("segmentListId = ");
    os.print(segmentListId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("xcIndex = ");
    os.print(xcIndex);
    os.println(',');
    // poAsnNo::OPTIONAL 0
    if (poAsnNo != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poAsnNo = ");
      os.print(FStruFormat.convertToString(poAsnNo));
      os.println(',');
    }
    // poEndOp::OPTIONAL 1
    if (poEndOp != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poEndOp = ");
      os.print(FStruFormat.convertToString(poEndOp));
      // poEndOp is the final member, so its line ends with a plain newline and no comma.
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os)
  {
   print(os, 0);
  }
  /**
   * Runs print at indent 0 into a byte buffer; closing the stream flushes it before the bytes are
   * turned into a String.
   */
  public String toString() {
   ByteArrayOutputStream baos = new ByteArrayOutputStream();
   java.io.PrintStream ps = new java.io.PrintStream(baos);
   print(ps);
   ps.close();
   return baos.toString();
  }
}
