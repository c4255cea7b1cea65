/*
 * Holds a request with a user ID, a list of LB info entries, a session ID byte string and an
 * optional poBestEffort integer. serialize and deserialize handle these fields in that exact order
 * inside one SEQUENCE, with poBestEffort under an implicit buildTag(2, 0) tag. The decoder reads
 * fields in call order, so the two methods must stay aligned. print lists the fields with
 * indentation, and toString returns that listing as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldEthSvcOAMLBInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldStartEthSvcLBReq implements FStruct
{
  public int userID = -1;
  public QAsnOldEthSvcOAMLBInfoList lstEthSvcOAMLB = new QAsnOldEthSvcOAMLBInfoList();
  /**
   * There is no default here, so sessionID is null on a new object until it is set or decoded.
   */
  public byte[] sessionID;
  public Integer poBestEffort = null;
  
  public QAsnOldStartEthSvcLBReq()
  {
  }
  
  public QAsnOldStartEthSvcLBReq(QAsnOldStartEthSvcLBReq arg)
  {
    this.userID = arg.userID;
    this.lstEthSvcOAMLB = new QAsnOldEthSvcOAMLBInfoList(arg.lstEthSvcOAMLB);
    // arg.sessionID is dereferenced without a null check, so a null sessionID makes this
    // constructor throw NullPointerException.
    this.sessionID = new byte[arg.sessionID.length];
    System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
    if (arg.poBestEffort != null) {
      this.poBestEffort = arg.poBestEffort;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    this.lstEthSvcOAMLB.serialize(enc);
    // sessionID is always written; only poBestEffort is optional.
    enc.serializeOctetString(this.sessionID);
    if (this.poBestEffort != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poBestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    BigInteger bi = dec.deserializeInteger();
    // A null result leaves userID at its current value, which is -1 on a new object.
    if (null != bi) {
      this.userID = bi.intValue();
    }
    this.lstEthSvcOAMLB.deserialize(dec);
    this.sessionID = dec.deserializeOctetString();
    // poBestEffort is decoded only when isNextOptional reports false for its tag; otherwise it
    // keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // The 0 placeholder keeps poBestEffort non-null even when the decoded integer comes back
      // null.
      this.poBestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        this.poBestEffort = Integer.valueOf(bi1.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstEthSvcOAMLB = ");
    this.lstEthSvcOAMLB.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sessionID = ");
    os.print(FStruFormat.convertToString(this.sessionID));
    os.println(',');
    // The poBestEffort line appears only when the value is set. The sessionID line above it always
    // ends with a comma.
    if (this.poBestEffort != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBestEffort = ");
      os.print(this.poBestEffort.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
