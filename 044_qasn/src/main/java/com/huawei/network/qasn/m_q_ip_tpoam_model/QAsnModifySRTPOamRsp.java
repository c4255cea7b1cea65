/*
 * Holds a modify response made of a required QAsnSRTPOamResultList and an optional QAsnNVSList,
 * encoded as one sequence in that order. The optional list is written only when it is non-null,
 * preceded by an implicit tag built from (2, 0). deserialize checks for that tag and, when the
 * list is present, reads it into a newly created list. print and toString render the nested text
 * form.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* QAsnModifySRTPOamRsp */

public class QAsnModifySRTPOamRsp implements FStruct{

  // Class Fields
  public QAsnSRTPOamResultList oResult;
  public QAsnNVSList poExAttrList;

  public QAsnModifySRTPOamRsp() 
  {
    this.oResult = new QAsnSRTPOamResultList();
    this.poExAttrList = null;
  }

  public QAsnModifySRTPOamRsp(QAsnModifySRTPOamRsp aqModifySRTPOamRsp)
  {
    // The result list is rebuilt through its copy constructor, and the optional list is copied
    // only when present; otherwise it stays null.
    oResult = new QAsnSRTPOamResultList(aqModifySRTPOamRsp.oResult);
    if (aqModifySRTPOamRsp.poExAttrList != null)
    {
    	poExAttrList = new QAsnNVSList(aqModifySRTPOamRsp.poExAttrList);
    }
  }

  public void serialize(Encoder aEncoder) throws FStruException
  {
    int seq_nr = aEncoder.serializeSequence();

    oResult.serialize(aEncoder);
    if (poExAttrList != null)
    {
      // The tag must be set directly before the list serializes so that it applies to the list;
      // deserialize looks for the same (2, 0) tag.
      aEncoder.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(aEncoder);
    }

    aEncoder.finishedBy(seq_nr);
  }

  public void deserialize(Decoder aDecoder) throws FStruException
  {
    int seq_nr = aDecoder.deserializeSequence();

    // The result list decodes into the instance already held, so the allocation in the constructor
    // is required.
    oResult.deserialize(aDecoder);
    // A new QAsnNVSList is allocated for each decode, so a previous one is replaced rather than
    // added to. When isNextOptional returns true, the old value, null by default, is kept.
    if (!aDecoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poExAttrList = new QAsnNVSList();
      aDecoder.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(aDecoder);
    }


    aDecoder.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream aOutStream, int aIndent)
  {
    int ii;
    aOutStream.println("{ -- SEQUENCE --");
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    // The comma after oResult is printed whether or not poExAttrList follows.
    aOutStream.print("oResult = ");oResult.print(aOutStream, aIndent + 2);aOutStream.println(',');
    if (poExAttrList != null)
    {
      for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
      aOutStream.print("poExAttrList = ");poExAttrList.print(aOutStream, aIndent + 2);aOutStream.println();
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
