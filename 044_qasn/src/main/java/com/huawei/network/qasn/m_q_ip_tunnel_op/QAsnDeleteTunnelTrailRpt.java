package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndNameList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class is used to hold the remote type 
 * QAsnDeleteTunnelTrailRpt and offer methods to encode and decode the 
 * representation and to print the structure.
 */
public class QAsnDeleteTunnelTrailRpt
  implements FStruct
{
  /**
   * Direct component of the structure QAsnDeleteTunnelTrailRpt.
   */
  public QAsnUniResIDList lstTnlTrailKey = new QAsnUniResIDList();
  /**
   * Optional component: null means absent, and it is then neither encoded nor printed.
   */
  public QAsnUniResIDAndNameList resIDAndNameList = null;
  
  /**
   * Creates a new empty instance.
   */
  public QAsnDeleteTunnelTrailRpt()
  {
  }
  
  /**
   * Creates a new instance and initializes it with a copy of the given instance.
   */
  public QAsnDeleteTunnelTrailRpt(QAsnDeleteTunnelTrailRpt p)
  {
    this.lstTnlTrailKey = new QAsnUniResIDList(p.lstTnlTrailKey);
    
    if (null != p.resIDAndNameList)
    {
      // Copied only when present, so a copy of an instance without this component keeps it null.
      this.resIDAndNameList = new QAsnUniResIDAndNameList(p.resIDAndNameList);
    }
  }
  
  /**
   * Encodes the current structure with the given Encoder.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    this.lstTnlTrailKey.serialize(enc);
    
    if (null != this.resIDAndNameList)
    {
      // Optional components carry an implicit context tag, class 2 with number 0, so the decoder
      // can tell whether they are present.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.resIDAndNameList.serialize(enc);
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
    
    this.lstTnlTrailKey.deserialize(dec);
    
    // isNextOptional returns true when the tagged component is absent, so the block runs only when
    // tag [2,0] is next in the input.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.resIDAndNameList = new QAsnUniResIDAndNameList();
      // The implicit tag must be set again before decoding, matching the one used in serialize.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.resIDAndNameList.deserialize(dec);
    }
    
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
    os.print("lstTnlTrailKey = ");
    this.lstTnlTrailKey.print(os, indent+2);
    // The comma is printed even when no component follows it.
    os.println(',');
    
    if (null != this.resIDAndNameList)
    {
      for (int i = 0; i < indent+2; i++) os.print(' ');
      os.print("resIDAndNameList = ");
      this.resIDAndNameList.print(os, indent+2);
      os.println();
    }
    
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
    ps.close();
    return baos.toString();
  }
}// end of class QAsnDeleteTunnelTrailRpt
