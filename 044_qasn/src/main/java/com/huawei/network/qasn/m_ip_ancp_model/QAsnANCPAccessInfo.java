/*
 * Describes an access entry with four mandatory values and three optional ones, and carries it
 * through the fstru encoder and decoder as one sequence. A null optional field means absent. An
 * optional field is written only when present, under its own implicit tag, and is read back only
 * when the decoder reports it present. print skips absent fields, and toString returns the printed
 * text.
 */
package com.huawei.network.qasn.m_ip_ancp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnANCPAccessInfo
  implements FStruct
  {
  /**
   * A primitive int whose default is -1. It is widened with BigInteger.valueOf for encoding and
   * narrowed with intValue on decoding, and intValue keeps only the low 32 bits of a larger
   * number.
   */
  public int iDevID = -1;
  public byte[] strCircuitID;
  public byte[] strPeerID;
  public BigInteger iState;
  
  public BigInteger poiAutoQosAdapt = null;
  public byte[] postrQosProfile = null;
  public BigInteger poiOamCount = null;
  
  
  public QAsnANCPAccessInfo()
    {
    }
  
  
  /**
   * Duplicates the mandatory byte arrays, which throws NullPointerException if either is null in
   * arg. postrQosProfile is duplicated only when present, and the BigIntegers are shared.
   */
  public QAsnANCPAccessInfo(QAsnANCPAccessInfo arg)
    {
    iDevID = arg.iDevID;
    strCircuitID = new byte[arg.strCircuitID.length];
    System.arraycopy(arg.strCircuitID, 0, strCircuitID, 0, arg.strCircuitID.length);
    strPeerID = new byte[arg.strPeerID.length];
    System.arraycopy(arg.strPeerID, 0, strPeerID, 0, arg.strPeerID.length);
    iState = arg.iState;
    if (arg.poiAutoQosAdapt != null)
      poiAutoQosAdapt = arg.poiAutoQosAdapt;
    if (arg.postrQosProfile != null)
      {
      postrQosProfile = new byte[arg.postrQosProfile.length];
      System.arraycopy(arg.postrQosProfile, 0, postrQosProfile, 0, arg.postrQosProfile.length);
      }
    if (arg.poiOamCount != null)
      poiOamCount = arg.poiOamCount;
    }
  
  
  public void serialize(Encoder enc) throws FStruException
    {
    int seq_nr;
    
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iDevID));
    enc.serializeOctetString(strCircuitID);
    enc.serializeOctetString(strPeerID);
    enc.serializeInteger(iState);
    // Each optional field gets an implicit tag built from (2, n), with n set to 0, 1 and 2 in
    // field order. setNextImplicit must come right before the value it tags, and deserialize
    // checks the same tags in the same order.
    if (poiAutoQosAdapt != null)
      {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poiAutoQosAdapt);
      }
    if (postrQosProfile != null)
      {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(postrQosProfile);
      }
    if (poiOamCount != null)
      {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(poiOamCount);
      }
    enc.finishedBy(seq_nr);
    }
  
  
  public void deserialize(Decoder dec) throws FStruException
    {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    // If the decoder returns null, iDevID keeps its current value, which is -1 on a new object.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      iDevID = bi.intValue();
    strCircuitID = dec.deserializeOctetString();
    strPeerID = dec.deserializeOctetString();
    iState = dec.deserializeInteger();
    // An optional field is read only when isNextOptional returns false for its tag. Otherwise the
    // field is not assigned, so decoding into an object that was used before can keep an old
    // value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poiAutoQosAdapt = dec.deserializeInteger();
      }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      postrQosProfile = dec.deserializeOctetString();
      }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poiOamCount = dec.deserializeInteger();
      }
    dec.finishedBy(seq_nr);
    }
  
  
  /**
   * iDevID is printed as a plain int, and each optional line appears only when its field is
   * non-null.
   */
  public void print(PrintStream os, int indent)
    {
    int ii;
    
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strCircuitID = ");
    os.print(FStruFormat.convertToString(strCircuitID));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strPeerID = ");
    os.print(FStruFormat.convertToString(strPeerID));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iState = ");
    os.print(iState.toString());
    os.println(',');
    if (poiAutoQosAdapt != null)
      {
      for (ii = 0; ii < indent + 2; ii++)
	os.print(' ');
      os.print("poiAutoQosAdapt = ");
      os.print(poiAutoQosAdapt.toString());
      os.println(',');
      }
    if (postrQosProfile != null)
      {
      for (ii = 0; ii < indent + 2; ii++)
	os.print(' ');
      os.print("postrQosProfile = ");
      os.print(FStruFormat.convertToString(postrQosProfile));
      os.println(',');
      }
    if (poiOamCount != null)
      {
      for (ii = 0; ii < indent + 2; ii++)
	os.print(' ');
      os.print("poiOamCount = ");
      os.print(poiOamCount.toString());
      os.println();
      }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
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
