/*
 * Builds a request from an int user identifier and a list of QAsnGetSRTPOamInfoIndex keys, and
 * encodes both, in that order, as one sequence. The key list is required, so it is always written,
 * possibly empty. deserialize reads the list straight after the integer with no optional-tag
 * check. print nests the key list's own text form two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* QAsnGetSRTPOamReq */

public class QAsnGetSRTPOamReq implements FStruct{

  // Class Fields
  public int iUserID;
  public QAsnGetSRTPOamInfoIndexList oKeyList;

  public QAsnGetSRTPOamReq() 
  {
    this.iUserID = -1;
    // The key list is allocated here so serialize, deserialize and print can use it without null
    // checks.
    this.oKeyList = new QAsnGetSRTPOamInfoIndexList();
  }

  public QAsnGetSRTPOamReq(QAsnGetSRTPOamReq aqGetTPOamReq)
  {
    iUserID = aqGetTPOamReq.iUserID;
    // The copied list holds the same key objects as the source.
    oKeyList = new QAsnGetSRTPOamInfoIndexList(aqGetTPOamReq.oKeyList);
  }

  public void serialize(Encoder aEncoder) throws FStruException
  {
    int seq_nr = aEncoder.serializeSequence();

    aEncoder.serializeInteger(BigInteger.valueOf(iUserID));
    oKeyList.serialize(aEncoder);

    aEncoder.finishedBy(seq_nr);
  }

  public void deserialize(Decoder aDecoder) throws FStruException
  {
    int seq_nr = aDecoder.deserializeSequence();

    BigInteger bi;
    bi = aDecoder.deserializeInteger();
    // A null integer leaves iUserID at its prior value, which is -1 after the default constructor;
    // larger decoded values are cut to their low 32 bits by intValue.
    if(null != bi){
      iUserID = bi.intValue();
    }
    // Decoded keys are appended to the existing list, so decoding into a request that already
    // holds keys keeps them.
    oKeyList.deserialize(aDecoder);


    aDecoder.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream aOutStream, int aIndent)
  {
    int ii;
    aOutStream.println("{ -- SEQUENCE --");
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    aOutStream.print("iUserID = ");aOutStream.print(iUserID);aOutStream.println(',');
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    aOutStream.print("oKeyList = ");oKeyList.print(aOutStream, aIndent + 2);aOutStream.println();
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
