/*
 * Holds a tunnel-delete request, moves it to and from an encoded SEQUENCE through the fstru
 * Encoder and Decoder, and prints it as ASN.1-style text. The key list and the user ID are always
 * written. The four nullable fields are optional members, each written only when non-null under
 * its own implicit tag, built from (2, 0) up to (2, 3), and read back in that same order.
 * serialize and deserialize must visit the members in the same order, between a sequence call and
 * finishedBy with the number it returned.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnObjKeyStatusInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class is used to hold the remote type 
 * QAsnDeleteTunnleReq and offer methods to encode and decode the 
 * representation and to print the structure.
 */
public class QAsnDeleteTunnleReq
  implements FStruct
{
  /**
   * Direct component of the structure QAsnDeleteTunnleReq.
   */
  public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();
  /**
   * A new instance starts at -1, and decoding keeps the current value when the decoder returns no
   * integer.
   */
  public int iUserID = -1;
  /**
   * Null means the member is left out of both the encoding and the printout; the same holds for
   * the three fields below.
   */
  public byte[] strTaskFlag = null;
  public Integer bestEffort = null;
  public Integer needDelExPath = null;
  public QAsnObjKeyStatusInfoList opTnlStatusList = null;
  
  /**
   * Creates a new empty instance.
   */
  public QAsnDeleteTunnleReq()
  {
  }
  
  /**
   * Creates a new instance and initializes it with a copy of the given instance.
   */
  public QAsnDeleteTunnleReq(QAsnDeleteTunnleReq p)
  {
    // Nested lists are rebuilt through their own copy constructors; the Integer fields are shared,
    // since Integer objects cannot be changed.
    this.lstTunnelKey = new QAsnUniResIDList(p.lstTunnelKey);
    this.iUserID = p.iUserID;
    
    if (null != p.strTaskFlag)
    {
      // The byte array is duplicated so that writing into one instance's array does not change the
      // copy.
      this.strTaskFlag = new byte[p.strTaskFlag.length];
      System.arraycopy(p.strTaskFlag, 0,
                       this.strTaskFlag, 0, p.strTaskFlag.length);
    }
    
    if (null != p.bestEffort)
    {
      this.bestEffort = p.bestEffort;
    }
    
    if (null != p.needDelExPath)
    {
      this.needDelExPath = p.needDelExPath;
    }
    
    if (null != p.opTnlStatusList)
    {
      this.opTnlStatusList = new QAsnObjKeyStatusInfoList(p.opTnlStatusList);
    }
  }
  
  /**
   * Encodes the current structure with the given Encoder.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    this.lstTunnelKey.serialize(enc);
    // The int is widened to BigInteger for the encoder, so the default -1 is encoded as the
    // integer -1.
    enc.serializeInteger(java.math.BigInteger.valueOf(this.iUserID));
    
    if (null != this.strTaskFlag)
    {
      // The implicit tag has to be set just before the value it applies to; with the tag missing,
      // the decoder could not tell the optional members apart.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.strTaskFlag);
    }
    
    if (null != this.bestEffort)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.bestEffort.intValue()));
    }
    
    if (null != this.needDelExPath)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.needDelExPath.intValue()));
    }
    
    if (null != this.opTnlStatusList)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      this.opTnlStatusList.serialize(enc);
    }
    
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Decodes the given Decoder and stores the content in the this instance.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    this.lstTunnelKey.deserialize(dec);
    java.math.BigInteger bi = dec.deserializeInteger();
    
    // A null result leaves iUserID at its current value, for example -1 on a fresh instance.
    if (null != bi)
    {
      this.iUserID = bi.intValue();
    }
    
    // The block runs only when isNextOptional returns false for this tag; otherwise strTaskFlag
    // keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.strTaskFlag = dec.deserializeOctetString();
    }
    
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // The 0 stays in place if the decoder returns no integer after the tag was matched.
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      
      java.math.BigInteger bi1 = dec.deserializeInteger();
      
      if (null != bi1)
      {
        this.bestEffort = bi1.intValue();
      }
    }
    
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      this.needDelExPath = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      
      java.math.BigInteger bi1 = dec.deserializeInteger();
      
      if (null != bi1)
      {
        this.needDelExPath = bi1.intValue();
      }
    }
    
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      // A fresh list is created here because the field is null by default and must exist before it
      // is filled.
      this.opTnlStatusList = new QAsnObjKeyStatusInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.opTnlStatusList.deserialize(dec);
    }
    
    // Closes the sequence opened at the start, using the number that call returned.
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Prints the structure in ASN.1 syntax to the given output device. The
   * argument <code>indent</code> specifies the number of intented whitespace
   * characters.
   */
  public void print(java.io.PrintStream os,
                    int indent)
  {
    os.println("{ -- SEQUENCE --");
              
    for (int i=0; i<indent+2; i++) os.print(' ');
    os.print("lstTunnelKey = ");
    this.lstTunnelKey.print(os, indent+2);
    os.println(',');
    
    for (int i=0; i<indent+2; i++) os.print(' ');
    os.print("iUserID = ");
    // Always printed, even when it still holds the default -1.
    os.print(this.iUserID);
    os.println(',');
    
    if (null != this.strTaskFlag)
    {
      for (int i = 0; i < indent+2; i++) os.print(' ');
      os.print("strTaskFlag = ");
      os.print(FStruFormat.convertToString(this.strTaskFlag));
      os.println(',');
    }
    
    if (null != this.bestEffort)
    {
      for (int i = 0; i < indent+2; i++) os.print(' ');
      os.print("bestEffort = ");
      os.print(this.bestEffort.toString());
      os.println(',');
    }
    
    if (null != this.needDelExPath)
    {
      for (int i = 0; i < indent+2; i++) os.print(' ');
      os.print("needDelExPath = ");
      os.print(this.needDelExPath.toString());
      os.println(',');
    }
    
    if (null != this.opTnlStatusList)
    {
      for (int i = 0; i < indent+2; i++) os.print(' ');
      os.print("opTnlStatusList = ");
      this.opTnlStatusList.print(os, indent+2);
      os.println();
    }
    
    // The closing brace is printed without a line break, so an enclosing print can add its own
    // comma or newline.
    for (int i=0; i<indent; i++) os.print(' ');
    os.print('}');
  }
  
  /**
   * Prints the structure in ASN.1 syntax to the given output device.
   */
  public void print(java.io.PrintStream os)
  {
    this.print(os, 0);
  }
  
  /**
   * Returns the structure as a string in ASN.1 syntax.
   */
  public String toString()
  {
    java.io.ByteArrayOutputStream baos =
      new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    // Closing the stream flushes it before the buffer is turned into a String with the platform's
    // default charset.
    ps.close();
    return baos.toString();
  }
}
