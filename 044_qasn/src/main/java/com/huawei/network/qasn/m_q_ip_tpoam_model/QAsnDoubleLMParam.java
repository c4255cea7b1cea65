/*
 * Holds one record made of a QAsnTPOamMegIndex, three BigInteger values and an optional
 * QAsnNVSList, and converts it to and from an fstru sequence. serialize and deserialize walk the
 * fields in the same fixed order, so the two must change together. The optional list is written
 * only when it is non-null, marked with an implicit tag built from (2, 0), and deserialize checks
 * for that tag before reading it. print renders an indented text form with braces, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* QAsnDoubleLMParam */

public class QAsnDoubleLMParam implements FStruct{

  // Class Fields
  public QAsnTPOamMegIndex oIndex;
  /**
   * The default constructor leaves this field and both thresholds null, and print calls toString
   * on each, so all three must be set by the caller or by deserialize before printing.
   */
  public BigInteger iDoubleLMEnable;
  public BigInteger iThreshold1;
  public BigInteger iThreshold2;
  public QAsnNVSList poExAttrList;

  public QAsnDoubleLMParam() 
  {
    this.oIndex = new QAsnTPOamMegIndex();
    this.poExAttrList = null;
  }

  /**
   * The index and the optional list are rebuilt through their own copy constructors. The
   * BigInteger fields share references, which cannot leak changes because BigInteger is immutable.
   * A null source list leaves this list null.
   */
  public QAsnDoubleLMParam(QAsnDoubleLMParam aqDoubleLMParam)
  {
    oIndex = new QAsnTPOamMegIndex(aqDoubleLMParam.oIndex);
    iDoubleLMEnable = aqDoubleLMParam.iDoubleLMEnable;
    iThreshold1 = aqDoubleLMParam.iThreshold1;
    iThreshold2 = aqDoubleLMParam.iThreshold2;
    if (aqDoubleLMParam.poExAttrList != null)
    {
    	poExAttrList = new QAsnNVSList(aqDoubleLMParam.poExAttrList);
    }
  }

  public void serialize(Encoder aEncoder) throws FStruException
  {
    int seq_nr = aEncoder.serializeSequence();

    oIndex.serialize(aEncoder);
    aEncoder.serializeInteger(iDoubleLMEnable);
    aEncoder.serializeInteger(iThreshold1);
    aEncoder.serializeInteger(iThreshold2);
    if (poExAttrList != null)
    {
      // The implicit tag has to be set directly before the list serializes itself so that it
      // applies to the list; deserialize expects the same tag at this position.
      aEncoder.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(aEncoder);
    }

    aEncoder.finishedBy(seq_nr);
  }

  public void deserialize(Decoder aDecoder) throws FStruException
  {
    int seq_nr = aDecoder.deserializeSequence();

    oIndex.deserialize(aDecoder);
    iDoubleLMEnable = aDecoder.deserializeInteger();
    iThreshold1 = aDecoder.deserializeInteger();
    iThreshold2 = aDecoder.deserializeInteger();
    // The list is read only when isNextOptional returns false for the (2, 0) tag. Each such read
    // allocates a fresh list; otherwise poExAttrList keeps its current value, which is null after
    // the default constructor.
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
    // With aIndent 0 the output is the header line, then each field on its own line indented by 2
    // with a trailing comma, nested values indented a further 2, and a closing brace with no
    // newline, so the caller decides what follows.
    aOutStream.println("{ -- SEQUENCE --");
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    aOutStream.print("oIndex = ");oIndex.print(aOutStream, aIndent + 2);aOutStream.println(',');
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    aOutStream.print("iDoubleLMEnable = ");aOutStream.print(iDoubleLMEnable.toString());aOutStream.println(',');
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    aOutStream.print("iThreshold1 = ");aOutStream.print(iThreshold1.toString());aOutStream.println(',');
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    aOutStream.print("iThreshold2 = ");aOutStream.print(iThreshold2.toString());aOutStream.println(',');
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
    // Prints at indent 0 into an in-memory buffer; closing the PrintStream flushes it before the
    // bytes become a String in the platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
