/*
 * Builds a modify request from an int user identifier, a required QAsnSRTPOamInfoList and an
 * optional byte-array flag, and encodes them as one sequence in that order. serialize and
 * deserialize must keep the same field order. The optional flag is written with, and recognised
 * by, an implicit tag built from (2, 0). print lists the fields and leaves out the flag when it is
 * null, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/* QAsnModifySRTPOamReq */

public class QAsnModifySRTPOamReq implements FStruct{

  // Class Fields
  public int userID;
  public QAsnSRTPOamInfoList lstTPOAMInfo;
  public byte[] poTaskFlg;

  public QAsnModifySRTPOamReq() 
  {
    this.userID = -1;
    this.lstTPOAMInfo = new QAsnSRTPOamInfoList();
    this.poTaskFlg = null;
  }

  public QAsnModifySRTPOamReq(QAsnModifySRTPOamReq aqModifySRTPOamReq)
  {
    userID = aqModifySRTPOamReq.userID;
    // The info list is rebuilt through its own copy constructor. The flag bytes go into a fresh
    // array, so the two requests do not share a buffer.
    lstTPOAMInfo = new QAsnSRTPOamInfoList(aqModifySRTPOamReq.lstTPOAMInfo);
    if (aqModifySRTPOamReq.poTaskFlg != null)
    {
      poTaskFlg = new byte[aqModifySRTPOamReq.poTaskFlg.length];
      System.arraycopy(aqModifySRTPOamReq.poTaskFlg, 0, poTaskFlg, 0, aqModifySRTPOamReq.poTaskFlg.length);
    }
  }

  public void serialize(Encoder aEncoder) throws FStruException
  {
    int seq_nr = aEncoder.serializeSequence();

    aEncoder.serializeInteger(BigInteger.valueOf(userID));
    lstTPOAMInfo.serialize(aEncoder);
    if (poTaskFlg != null)
    {
      // This call has to come directly before serializeOctetString so that the implicit tag
      // applies to the flag.
      aEncoder.setNextImplicit(Encoder.buildTag(2, 0));
      aEncoder.serializeOctetString(poTaskFlg);
    }

    aEncoder.finishedBy(seq_nr);
  }

  public void deserialize(Decoder aDecoder) throws FStruException
  {
    int seq_nr = aDecoder.deserializeSequence();

    BigInteger bi;
    bi = aDecoder.deserializeInteger();
    if(null != bi){
      // intValue keeps the low 32 bits, so a decoded 2^32 + 7 becomes 7; a null integer leaves
      // userID unchanged.
      userID = bi.intValue();
    }
    // The list decodes into the instance made by the constructor, so that field must not be null
    // here.
    lstTPOAMInfo.deserialize(aDecoder);
    // When isNextOptional returns true, the flag keeps its current value, which is null for a
    // freshly constructed request.
    if (!aDecoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      aDecoder.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlg = aDecoder.deserializeOctetString();
    }


    aDecoder.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream aOutStream, int aIndent)
  {
    int ii;
    aOutStream.println("{ -- SEQUENCE --");
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    aOutStream.print("userID = ");aOutStream.print(userID);aOutStream.println(',');
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    // The comma after the list is printed even when no flag line follows it.
    aOutStream.print("lstTPOAMInfo = ");lstTPOAMInfo.print(aOutStream, aIndent + 2);aOutStream.println(',');
    if (poTaskFlg != null)
    {
      for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
      aOutStream.print("poTaskFlg = ");aOutStream.print(FStruFormat.convertToString(poTaskFlg));aOutStream.println();
    }
    for (ii = 0; ii < aIndent; ii++) aOutStream.print(' ');
    aOutStream.print('}');
  }

  public void print(java.io.PrintStream aOutStream)
  {
    this.print(aOutStream, 0);
  }

  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
