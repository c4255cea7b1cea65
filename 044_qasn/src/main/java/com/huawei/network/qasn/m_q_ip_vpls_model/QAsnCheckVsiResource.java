/*
 * Describes one entry keyed by a QAsnUniResID, with an optional byte key, an optional integer, a
 * QAsnSAPList, a QAsnCheckVplsPWResourceList, an operation type and a nested result. serialize and
 * deserialize walk these fields in one fixed order inside a single sequence, and each list nests
 * its own container. The optional byte key and integer use implicit tags buildTag(2, 0) and
 * buildTag(2, 1), which both methods must keep in step. print lists the fields in the same order.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCheckVsiResource
  implements FStruct
{
  public QAsnUniResID oVsiKey;
  public byte[] poVsiKey;
  public Integer poVsiID;
  public QAsnSAPList lstSap;
  public QAsnCheckVplsPWResourceList lstPw;
  public int iOperType;
  public QAsnErrInfoReturn oResult;
  
  public QAsnCheckVsiResource()
  {
    this.oVsiKey = new QAsnUniResID();
    
    this.poVsiKey = null;
    
    this.poVsiID = null;
    
    this.lstSap = new QAsnSAPList();
    this.lstPw = new QAsnCheckVplsPWResourceList();
    
    this.iOperType = -1;
    this.oResult = new QAsnErrInfoReturn();
  }
  
  /**
   * Nested objects and lists are rebuilt through their copy constructors. However, lstPw's copy
   * shares its element objects with arg, so those entries are not duplicated.
   */
  public QAsnCheckVsiResource(QAsnCheckVsiResource arg)
  {
    this.oVsiKey = new QAsnUniResID(arg.oVsiKey);
    // A non-null key is copied into a fresh array, so later edits to either object's key stay
    // separate.
    if (arg.poVsiKey != null)
    {
      this.poVsiKey = new byte[arg.poVsiKey.length];
      System.arraycopy(arg.poVsiKey, 0, this.poVsiKey, 0, arg.poVsiKey.length);
    }
    if (arg.poVsiID != null) {
      this.poVsiID = arg.poVsiID;
    }
    this.lstSap = new QAsnSAPList(arg.lstSap);
    this.lstPw = new QAsnCheckVplsPWResourceList(arg.lstPw);
    this.iOperType = arg.iOperType;
    this.oResult = new QAsnErrInfoReturn(arg.oResult);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    this.oVsiKey.serialize(enc);
    // Tag 0 marks the byte key and tag 1 marks the integer, so either one can be sent without the
    // other.
    if (this.poVsiKey != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.poVsiKey);
    }
    if (this.poVsiID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poVsiID.intValue()));
    }
    this.lstSap.serialize(enc);
    this.lstPw.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iOperType));
    this.oResult.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    this.oVsiKey.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // No preset is needed here, because the decoder's array is stored directly.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poVsiKey = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poVsiID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger poVsiIDValue = dec.deserializeInteger();
      if (null != poVsiIDValue) {
        this.poVsiID = Integer.valueOf(poVsiIDValue.intValue());
      }
    }
    this.lstSap.deserialize(dec);
    // lstPw appends decoded entries to what it already holds, so reusing this object adds to its
    // earlier entries.
    this.lstPw.deserialize(dec);
    BigInteger iOperTypeValue = dec.deserializeInteger();
    if (null != iOperTypeValue) {
      this.iOperType = iOperTypeValue.intValue();
    }
    this.oResult.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oVsiKey = ");
    this.oVsiKey.print(os, indent + 2);
    os.println(',');
    if (this.poVsiKey != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poVsiKey = ");
      os.print(FStruFormat.convertToString(this.poVsiKey));
      os.println(',');
    }
    if (this.poVsiID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poVsiID = ");
      os.print(this.poVsiID.toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstSap = ");
    this.lstSap.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstPw = ");
    this.lstPw.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iOperType = ");
    os.print(this.iOperType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oResult = ");
    this.oResult.print(os, indent + 2);
    // oResult is the last field, so its line ends with a newline and no comma.
    os.println();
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
