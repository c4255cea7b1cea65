/*
 * Describes one element as an int identifier, a QAsnTinyIntList and a QAsnSingleReturn, and
 * encodes them in that order as a sequence with no optional fields. All three are always written.
 * deserialize reads the two nested objects into the instances created by the constructor. print
 * emits the three fields with nested indentation, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* QAsnNEOAMStandardInfo */

public class QAsnNEOAMStandardInfo implements FStruct{

  // Class Fields
  public int neID;
  public QAsnTinyIntList supportOamStandardList;
  public QAsnSingleReturn result;

  public QAsnNEOAMStandardInfo() 
  {
    // neID stays -1 if the decoder returns no integer for it.
    this.neID = -1;
    this.supportOamStandardList = new QAsnTinyIntList();
    this.result = new QAsnSingleReturn();
  }

  public QAsnNEOAMStandardInfo(QAsnNEOAMStandardInfo aqNEOAMStandardInfo)
  {
    neID = aqNEOAMStandardInfo.neID;
    // Both nested objects are duplicated through their own copy constructors rather than shared
    // with the source.
    supportOamStandardList = new QAsnTinyIntList(aqNEOAMStandardInfo.supportOamStandardList);
    result = new QAsnSingleReturn(aqNEOAMStandardInfo.result);
  }

  public void serialize(Encoder aEncoder) throws FStruException
  {
    int seq_nr = aEncoder.serializeSequence();

    aEncoder.serializeInteger(BigInteger.valueOf(neID));
    supportOamStandardList.serialize(aEncoder);
    result.serialize(aEncoder);

    aEncoder.finishedBy(seq_nr);
  }

  public void deserialize(Decoder aDecoder) throws FStruException
  {
    int seq_nr = aDecoder.deserializeSequence();

    BigInteger bi;
    bi = aDecoder.deserializeInteger();
    if(null != bi){
      // intValue keeps the low 32 bits, so a decoded 4294967296 (2^32) becomes 0.
      neID = bi.intValue();
    }
    // Both nested objects decode in place, so they must already exist, and their order here must
    // match serialize.
    supportOamStandardList.deserialize(aDecoder);
    result.deserialize(aDecoder);


    aDecoder.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream aOutStream, int aIndent)
  {
    int ii;
    aOutStream.println("{ -- SEQUENCE --");
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    aOutStream.print("neID = ");aOutStream.print(neID);aOutStream.println(',');
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    aOutStream.print("supportOamStandardList = ");supportOamStandardList.print(aOutStream, aIndent + 2);aOutStream.println(',');
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    // result is the last field, so it ends with a plain newline instead of a comma.
    aOutStream.print("result = ");result.print(aOutStream, aIndent + 2);aOutStream.println();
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
