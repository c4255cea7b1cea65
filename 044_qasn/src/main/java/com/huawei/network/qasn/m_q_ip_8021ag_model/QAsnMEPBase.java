/*
 * Holds one record made of a resource identifier, three integer ids, two byte-string names and two
 * optional members, and moves it to and from an ASN.1 SEQUENCE. serialize writes fdn, iMDID,
 * strMDName, iMAID, strMAName and iMPID in that order, then the optional members under context
 * tags 0 and 1. deserialize reads them back in the same order, so the two methods must change
 * together. print and toString produce an indented dump.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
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
 * Definition of the ASN.1 SEQUENCE type QAsnMEPBase.
 */
public class QAsnMEPBase implements FStruct 
{

  /**
   * fdn is created by the default constructor, but the two name arrays stay null until they are
   * assigned or decoded.
   */
  public QAsnUniResID fdn;                  	// no default
  public int iMDID;
  public byte[] strMDName;                  	// no default
  public int iMAID;
  public byte[] strMAName;                  	// no default
  public int iMPID;
  public QAsnNVSList poExAttrList = null;       // optional
  public QAsnUniResID poOntFDN = null;           // optional

  // CHECKSTYLE:OFF
  public QAsnMEPBase()
  {
    // use default as field initialization

    fdn = new QAsnUniResID();
    // The ids keep -1 when the decoder returns no integer for them.
    iMDID = -1;
    iMAID = -1;
    iMPID = -1;

  }
  /**
   * Names are copied into new arrays, so the copy shares no bytes with roTarget. A null name in
   * roTarget throws NullPointerException here.
   */
  public QAsnMEPBase(QAsnMEPBase roTarget)
  {
    fdn = new QAsnUniResID(roTarget.fdn);
    iMDID = roTarget.iMDID;

    strMDName = new byte[roTarget.strMDName.length];
    System.arraycopy(roTarget.strMDName, 0, strMDName, 0, roTarget.strMDName.length);
    iMAID = roTarget.iMAID;

    strMAName = new byte[roTarget.strMAName.length];
    System.arraycopy(roTarget.strMAName, 0, strMAName, 0, roTarget.strMAName.length);
    iMPID = roTarget.iMPID;

    if (roTarget.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(roTarget.poExAttrList);
    }

    if (roTarget.poOntFDN != null) {
      poOntFDN = new QAsnUniResID(roTarget.poOntFDN);
    }
  }

  public void serialize(Encoder roEncoder) throws FStruException
  {
    int iSequence_nr = roEncoder.serializeSequence();

    fdn.serialize(roEncoder);
    // Integers are written as BigInteger; valueOf keeps the sign, so the default -1 is encoded as
    // a negative number.
    roEncoder.serializeInteger(BigInteger.valueOf(iMDID));

    roEncoder.serializeOctetString(strMDName);
    roEncoder.serializeInteger(BigInteger.valueOf(iMAID));

    roEncoder.serializeOctetString(strMAName);
    roEncoder.serializeInteger(BigInteger.valueOf(iMPID));

    // optional members carry implicit context-specific tags (class 2)
    if (poExAttrList != null) 
    {
      roEncoder.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(roEncoder);
    }

    if (poOntFDN != null) 
    {
      roEncoder.setNextImplicit(Encoder.buildTag(2, 1));
      poOntFDN.serialize(roEncoder);
    }

    roEncoder.finishedBy(iSequence_nr);
  }

  public void deserialize(Decoder roDecoder) throws FStruException
  {
    int iSequence_nr = roDecoder.deserializeSequence();

    fdn.deserialize(roDecoder);
    // A null result leaves iMDID unchanged, which is -1 on a fresh object. intValue keeps only the
    // low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
    BigInteger oBigIntegerTmp = roDecoder.deserializeInteger();
    if (null != oBigIntegerTmp)
    {
      iMDID = oBigIntegerTmp.intValue();
    }

    strMDName = roDecoder.deserializeOctetString();
    
    // The same null rule applies here and to iMPID below: a missing value keeps the field as it
    // was.
    oBigIntegerTmp = roDecoder.deserializeInteger();
    if (null != oBigIntegerTmp)
    {
      iMAID = oBigIntegerTmp.intValue();
    }
    
    strMAName = roDecoder.deserializeOctetString();
    oBigIntegerTmp = roDecoder.deserializeInteger();
    if (null != oBigIntegerTmp)
    {
      iMPID = oBigIntegerTmp.intValue();
    }

    // poExAttrList is decoded only when isNextOptional answers false for tag [2,0]. An absent
    // member leaves the field as it was instead of resetting it to null. Tag 0 must be tested
    // before tag 1 to match the encoding order.
    if (!roDecoder.isNextOptional(Decoder.buildTag(2, 0))) 
    {
      poExAttrList = new QAsnNVSList();
      roDecoder.setNextImplicit(Decoder.buildTag(2, 0));

      poExAttrList.deserialize(roDecoder); 
    }

    if (!roDecoder.isNextOptional(Decoder.buildTag(2, 1))) 
    {
      poOntFDN = new QAsnUniResID();
      roDecoder.setNextImplicit(Decoder.buildTag(2, 1));

      poOntFDN.deserialize(roDecoder); 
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

    roPrintStream.print("fdn = ");
    fdn.print(roPrintStream, iIndentOffset + 2);
    roPrintStream.println(',');

    for (int ii = 0; ii < iIndentOffset + 2; ii++)
    {
      roPrintStream.print(' ');
    }

    roPrintStream.print("iMDID = ");
    roPrintStream.print(iMDID);
    roPrintStream.println(',');

    for (int ii = 0; ii < iIndentOffset + 2; ii++)
    {
      roPrintStream.print(' ');
    }

    roPrintStream.print("strMDName = ");
    // Name bytes are turned into text by FStruFormat.convertToString before printing.
    roPrintStream.print(FStruFormat.convertToString(strMDName));
    roPrintStream.println(',');

    for (int ii = 0; ii < iIndentOffset + 2; ii++)
    {
      roPrintStream.print(' ');
    }

    roPrintStream.print("iMAID = ");
    roPrintStream.print(iMAID);
    roPrintStream.println(',');

    for (int ii = 0; ii < iIndentOffset + 2; ii++)
    {
      roPrintStream.print(' ');
    }

    roPrintStream.print("strMAName = ");
    roPrintStream.print(FStruFormat.convertToString(strMAName));
    roPrintStream.println(',');

    for (int ii = 0; ii < iIndentOffset + 2; ii++)
    {
      roPrintStream.print(' ');
    }

    roPrintStream.print("iMPID = ");
    roPrintStream.print(iMPID);
    roPrintStream.println(',');

    // Optional members appear only when set. If poOntFDN is absent, the last line printed ends
    // with a comma.
    if (poExAttrList != null) {
      for (int ii = 0; ii < iIndentOffset + 2; ii++)
      {
        roPrintStream.print(' ');
      }

      roPrintStream.print("poExAttrList = ");
      poExAttrList.print(roPrintStream, iIndentOffset + 2);
      roPrintStream.println(',');
    }

    if (poOntFDN != null) {
      for (int ii = 0; ii < iIndentOffset + 2; ii++)
      {
        roPrintStream.print(' ');
      }

      roPrintStream.print("poOntFDN = ");
      poOntFDN.print(roPrintStream, iIndentOffset + 2);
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

    // Closing flushes output so the byte buffer holds the full dump before toString reads it in
    // the platform default charset.
    roPrintStream.close();

    return roByteArrayOutputStream.toString();
  }
  // CHECKSTYLE:ON

}
