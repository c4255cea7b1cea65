/*
 * Groups a QAsnMDBase, two lists and two optional members into one ASN.1 SEQUENCE. serialize and
 * deserialize walk the members in the same fixed order: oBase, lstMAModel and lstMIP, then
 * poMipPolicy and poExAttrList under context tags 0 and 1. The two methods must therefore change
 * together. print and toString give an indented dump that shows optional members only when they
 * are set.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Definition of the ASN.1 SEQUENCE type QAsnMDModel.
 */
public class QAsnMDModel implements FStruct 
{

  /**
   * Both constructors leave the three required members non-null; the optional ones stay null
   * unless assigned or decoded.
   */
  public QAsnMDBase  oBase;                                         // no default
  public QAsnMAModelList lstMAModel;
  public QAsnMIPModelList lstMIP;
  public QAsnMIPPolicy poMipPolicy = null;                         	// optional
  public QAsnNVSList poExAttrList = null;                           // optional

  // CHECKSTYLE:OFF
  public QAsnMDModel()
  {

    oBase = new QAsnMDBase();
    lstMAModel = new QAsnMAModelList();
    lstMIP = new QAsnMIPModelList();

  }

  /**
   * Copies each member through its own copy constructor; an optional member is copied only when
   * roTarget has it, otherwise it stays null.
   */
  public QAsnMDModel(QAsnMDModel roTarget)
  {

    oBase = new QAsnMDBase(roTarget.oBase);
    lstMAModel = new QAsnMAModelList(roTarget.lstMAModel);
    lstMIP = new QAsnMIPModelList(roTarget.lstMIP);

    if (roTarget.poMipPolicy != null) {
      poMipPolicy = new QAsnMIPPolicy(roTarget.poMipPolicy);
    }

    if (roTarget.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(roTarget.poExAttrList);
    }
  }

  public void serialize(Encoder roEncoder) throws FStruException
  {
    int iSequence_nr = roEncoder.serializeSequence();

    oBase.serialize(roEncoder);
    lstMAModel.serialize(roEncoder);
    lstMIP.serialize(roEncoder);

    // optional members carry implicit context-specific tags (class 2)
    if (poMipPolicy != null) 
    {
      // Tag number 0 marks poMipPolicy and 1 marks poExAttrList; deserialize checks for the same
      // numbers in the same order.
      roEncoder.setNextImplicit(Encoder.buildTag(2, 0));
      poMipPolicy.serialize(roEncoder);
    }

    if (poExAttrList != null) 
    {
      roEncoder.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(roEncoder);
    }

    roEncoder.finishedBy(iSequence_nr);
  }

  public void deserialize(Decoder roDecoder) throws FStruException
  {
    int iSequence_nr = roDecoder.deserializeSequence();

    oBase.deserialize(roDecoder);
    lstMAModel.deserialize(roDecoder);
    lstMIP.deserialize(roDecoder);

    // poMipPolicy is read only when isNextOptional answers false for tag [2,0]; otherwise the
    // field keeps its earlier value, which is null on a fresh object. Tag 0 is tested before tag 1
    // to match the encoded order.
    if (!roDecoder.isNextOptional(Decoder.buildTag(2, 0))) 
    {
      poMipPolicy = new QAsnMIPPolicy();
      roDecoder.setNextImplicit(Decoder.buildTag(2, 0));
      poMipPolicy.deserialize(roDecoder); 
    }

    if (!roDecoder.isNextOptional(Decoder.buildTag(2, 1))) 
    {
      poExAttrList = new QAsnNVSList();
      roDecoder.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(roDecoder); 
    }

    roDecoder.finishedBy(iSequence_nr);
  }

  public void print(PrintStream roPrintStream, int iIndentOffset)
  {
    roPrintStream.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < iIndentOffset + 2; ii++)
    {
      roPrintStream.print(' ');
    }

    roPrintStream.print("oBase = ");
    oBase.print(roPrintStream, iIndentOffset + 2);
    roPrintStream.println(',');

    for (int ii = 0; ii < iIndentOffset + 2; ii++)
    {
      roPrintStream.print(' ');
    }

    roPrintStream.print("lstMAModel = ");
    lstMAModel.print(roPrintStream, iIndentOffset + 2);
    roPrintStream.println(',');

    for (int ii = 0; ii < iIndentOffset + 2; ii++)
    {
      roPrintStream.print(' ');
    }

    roPrintStream.print("lstMIP = ");
    lstMIP.print(roPrintStream, iIndentOffset + 2);
    roPrintStream.println(',');

    if (poMipPolicy != null) {
      for (int ii = 0; ii < iIndentOffset + 2; ii++)
      {
        roPrintStream.print(' ');
      }

      roPrintStream.print("poMipPolicy = ");
      poMipPolicy.print(roPrintStream, iIndentOffset + 2);
      roPrintStream.println(',');
    }

    if (poExAttrList != null) {
      for (int ii = 0; ii < iIndentOffset + 2; ii++)
      {
        roPrintStream.print(' ');
      }

      roPrintStream.print("poExAttrList = ");
      poExAttrList.print(roPrintStream, iIndentOffset + 2);
      // Only poExAttrList ends with a bare newline. When it is absent, the last member printed
      // ends with ',' before the closing brace.
      roPrintStream.println();
    }

    for (int ii = 0; ii < iIndentOffset; ii++)
    {
      roPrintStream.print(' ');
    }

    roPrintStream.print('}');
  }

  public void print(PrintStream roPrintStream)
  {
    print(roPrintStream, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream roByteArrayOutputStream = new ByteArrayOutputStream();
    PrintStream roPrintStream = new PrintStream(roByteArrayOutputStream);

    print(roPrintStream);

    // Closing flushes buffered output before the bytes are turned into a string in the platform
    // default charset.
    roPrintStream.close();

    return roByteArrayOutputStream.toString();
  }
  // CHECKSTYLE:ON

}
