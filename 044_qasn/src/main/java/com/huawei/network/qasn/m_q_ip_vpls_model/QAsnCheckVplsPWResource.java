/*
 * Holds one entry made of two required integers, two optional integers, an operation type, a
 * nested QAsnErrInfoReturn, an encapsulation type and a peer address held as raw bytes. serialize
 * writes these fields in declaration order inside one sequence. It sends the optional integers
 * only when they are non-null, under implicit tags buildTag(2, 0) and buildTag(2, 1). deserialize
 * reads them back in the same order with the same tags. Adding, reordering or retagging a field
 * means editing serialize, deserialize and print together.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCheckVplsPWResource
  implements FStruct
{
  public int iNeId;
  public int iPWID;
  public Integer poReceiveVcLabel;
  public Integer poTransmitVcLabel;
  public int iOperType;
  public QAsnErrInfoReturn oResult;
  public int iPwEncapsulationType;
  /**
   * The default constructor never assigns this field, so it stays null until it is set or decoded.
   */
  public byte[] strPeerIP;
  
  public QAsnCheckVplsPWResource()
  {
    this.iNeId = -1;
    this.iPWID = -1;
    this.poReceiveVcLabel = null;
    
    this.poTransmitVcLabel = null;
    
    this.iOperType = -1;
    this.oResult = new QAsnErrInfoReturn();
    
    this.iPwEncapsulationType = -1;
  }
  
  /**
   * The nested result and the byte array get fresh objects, while the Integers are shared because
   * they are immutable. arg.strPeerIP must be non-null, or reading its length throws
   * NullPointerException.
   */
  public QAsnCheckVplsPWResource(QAsnCheckVplsPWResource arg)
  {
    this.iNeId = arg.iNeId;
    this.iPWID = arg.iPWID;
    if (arg.poReceiveVcLabel != null) {
      this.poReceiveVcLabel = arg.poReceiveVcLabel;
    }
    if (arg.poTransmitVcLabel != null) {
      this.poTransmitVcLabel = arg.poTransmitVcLabel;
    }
    this.iOperType = arg.iOperType;
    this.oResult = new QAsnErrInfoReturn(arg.oResult);
    this.iPwEncapsulationType = arg.iPwEncapsulationType;
    this.strPeerIP = new byte[arg.strPeerIP.length];
    System.arraycopy(arg.strPeerIP, 0, this.strPeerIP, 0, arg.strPeerIP.length);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.iNeId));
    enc.serializeInteger(BigInteger.valueOf(this.iPWID));
    // The two distinct tags let the decoder tell which optional value arrived when only one of
    // them is sent.
    if (this.poReceiveVcLabel != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poReceiveVcLabel.intValue()));
    }
    if (this.poTransmitVcLabel != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poTransmitVcLabel.intValue()));
    }
    // The required fields after the optional ones are read by position, so their order here must
    // match deserialize exactly.
    enc.serializeInteger(BigInteger.valueOf(this.iOperType));
    this.oResult.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iPwEncapsulationType));
    enc.serializeOctetString(this.strPeerIP);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    BigInteger iNeIdValue = dec.deserializeInteger();
    if (null != iNeIdValue) {
      this.iNeId = iNeIdValue.intValue();
    }
    BigInteger iPWIDValue = dec.deserializeInteger();
    if (null != iPWIDValue) {
      this.iPWID = iPWIDValue.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Preset to 0 so the field is non-null once its tag is seen, even if the decoder then yields
      // no integer.
      this.poReceiveVcLabel = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger poReceiveVcLabelValue = dec.deserializeInteger();
      if (null != poReceiveVcLabelValue) {
        this.poReceiveVcLabel = Integer.valueOf(poReceiveVcLabelValue.intValue());
      }
    }
    // This check runs independently of tag 0, so all four present/absent combinations of the two
    // optional values decode correctly.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poTransmitVcLabel = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger poTransmitVcLabelValue = dec.deserializeInteger();
      if (null != poTransmitVcLabelValue) {
        this.poTransmitVcLabel = Integer.valueOf(poTransmitVcLabelValue.intValue());
      }
    }
    // If the decoder yields null, the earlier value stays in place, which is -1 on a fresh object.
    BigInteger iOperTypeValue = dec.deserializeInteger();
    if (null != iOperTypeValue) {
      this.iOperType = iOperTypeValue.intValue();
    }
    this.oResult.deserialize(dec);
    BigInteger iPwEncapsulationTypeValue = dec.deserializeInteger();
    if (null != iPwEncapsulationTypeValue) {
      this.iPwEncapsulationType = iPwEncapsulationTypeValue.intValue();
    }
    // The decoder's array is stored as it is, with no copy.
    this.strPeerIP = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iNeId = ");
    os.print(this.iNeId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iPWID = ");
    os.print(this.iPWID);
    os.println(',');
    // An absent optional value prints no line at all, so the output shows which ones were set.
    if (this.poReceiveVcLabel != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poReceiveVcLabel = ");
      os.print(this.poReceiveVcLabel.toString());
      os.println(',');
    }
    if (this.poTransmitVcLabel != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poTransmitVcLabel = ");
      os.print(this.poTransmitVcLabel.toString());
      os.println(',');
    }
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
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iPwEncapsulationType = ");
    os.print(this.iPwEncapsulationType);
    // strPeerIP is the last field, so its line ends without a comma; FStruFormat.convertToString
    // turns the bytes into text.
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strPeerIP = ");
    os.print(FStruFormat.convertToString(this.strPeerIP));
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
  
  /**
   * Prints into an in-memory buffer. Closing the stream flushes it, and the bytes become a String
   * in the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
