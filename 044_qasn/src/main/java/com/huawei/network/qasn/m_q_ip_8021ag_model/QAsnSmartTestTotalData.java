/*
 * Carries packet counters, rates, start and end times, an optional attribute list and an average
 * delay for one smart test, and converts them to and from an fstru SEQUENCE. serialize and
 * deserialize must visit the fields in the same order, with the optional list between endTime and
 * avgDelay under the same implicit tag. Integer fields start at -1, and a decode leaves that value
 * in place when the decoder yields no value for the field.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSmartTestTotalData implements FStruct
{
  public int sendPkts = -1;
  public int recvPkts = -1;
  public int dropPkts = -1;
  public int errPkts = -1;
  public int dropRate = -1;
  public int errRate = -1;
  public byte[] startTime;
  public byte[] endTime;
  public QAsnNVSList poExAttrList = null;
  public int avgDelay = -1;

  public QAsnSmartTestTotalData() {}
  /**
   * Copies both time arrays into new arrays, so arg.startTime and arg.endTime must be non-null or
   * reading their length throws NullPointerException; the attribute list is copied only when
   * present.
   */
  public QAsnSmartTestTotalData(QAsnSmartTestTotalData arg) {
    sendPkts = arg.sendPkts;
    recvPkts = arg.recvPkts;
    dropPkts = arg.dropPkts;
    errPkts = arg.errPkts;
    dropRate = arg.dropRate;
    errRate = arg.errRate;
    startTime = new byte[arg.startTime.length];
    System.arraycopy(arg.startTime, 0, startTime, 0, arg.startTime.length);
    endTime = new byte[arg.endTime.length];
    System.arraycopy(arg.endTime, 0, endTime, 0, arg.endTime.length);
    if (arg.poExAttrList != null) poExAttrList = new QAsnNVSList(arg.poExAttrList);
    avgDelay = arg.avgDelay;
  }
  public void serialize(Encoder enc) throws FStruException
  {
    // Unset counters are written as -1, since BigInteger.valueOf keeps the sign.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(sendPkts));
    enc.serializeInteger(BigInteger.valueOf(recvPkts));
    enc.serializeInteger(BigInteger.valueOf(dropPkts));
    enc.serializeInteger(BigInteger.valueOf(errPkts));
    enc.serializeInteger(BigInteger.valueOf(dropRate));
    enc.serializeInteger(BigInteger.valueOf(errRate));
    enc.serializeOctetString(startTime);
    enc.serializeOctetString(endTime);
    // The list is written only when non-null, tagged implicitly so the decoder can tell whether it
    // is there before avgDelay.
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    enc.serializeInteger(BigInteger.valueOf(avgDelay));
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger sendPktsValue = dec.deserializeInteger();
    // A null result leaves the current value, so a reused object keeps old numbers for fields the
    // input does not supply; intValue keeps only the low 32 bits, so 2^32+5 becomes 5.
    if (null != sendPktsValue) 
    	sendPkts = sendPktsValue.intValue();
    BigInteger recvPktsValue = dec.deserializeInteger();
    if (null != recvPktsValue) 
    	recvPkts = recvPktsValue.intValue();
    BigInteger dropPktsValue = dec.deserializeInteger();
    if (null != dropPktsValue) 
    	dropPkts = dropPktsValue.intValue();
    BigInteger errPktsValue = dec.deserializeInteger();
    if (null != errPktsValue) 
    	errPkts = errPktsValue.intValue();
    BigInteger dropRateValue = dec.deserializeInteger();
    if (null != dropRateValue) 
    	dropRate = dropRateValue.intValue();
    BigInteger errRateValue = dec.deserializeInteger();
    if(null != errRateValue)
    	errRate =  errRateValue.intValue();
    startTime = dec.deserializeOctetString();
    endTime = dec.deserializeOctetString();
    // The tag here must equal the one serialize uses; when isNextOptional reports true the list is
    // skipped and poExAttrList keeps its prior value, which is null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    BigInteger avgDelayValue = dec.deserializeInteger();
    if (null != avgDelayValue) 
    	avgDelay = avgDelayValue.intValue();
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) 
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("sendPkts = ");
    os.print(sendPkts);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("recvPkts = ");
    os.print(recvPkts);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("dropPkts = ");
    os.print(dropPkts);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("errPkts = ");
    os.print(errPkts);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("dropRate = ");
    os.print(dropRate);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("errRate = ");
    os.print(errRate);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("startTime = ");
    os.print(FStruFormat.convertToString(startTime));
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("endTime = ");
    os.print(FStruFormat.convertToString(endTime));
    os.println(',');
    // The attribute list line appears only when the list exists; avgDelay is always printed last
    // and has no trailing comma.
    if (poExAttrList != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      os.println(',');
    }
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("avgDelay = ");
    os.print(avgDelay);
    os.println();
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) { print(os, 0); }
  public String toString() 
  {
    // Renders through print at indent 0; closing the stream flushes it, and the bytes are decoded
    // with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
