package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class is used to hold the remote type 
 * QAsnDeleteUltimateSRTETnlReq and offer methods to encode and decode the 
 * representation and to print the structure.
 */
public class QAsnDeleteUltimateSRTETnlReq
  implements FStruct
{
  /**
   * Direct component of the structure QAsnDeleteUltimateSRTETnlReq.
   */
  public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();
  /**
   * -1 stays in place when the decoder yields no integer for this field.
   */
  public int iUserID = -1;
  public byte[] strTaskFlag = null;
  /**
   * Optional component: null means absent, and it is then skipped when encoding and printing.
   */
  public QAsnRemoteTnlLabelInfoList lstRemoteTnlLabel = null;
  
  /**
   * Creates a new empty instance.
   */
  public QAsnDeleteUltimateSRTETnlReq()
  {
  }
  
  /**
   * Creates a new instance and initializes it with a copy of the given instance.
   */
  public QAsnDeleteUltimateSRTETnlReq(QAsnDeleteUltimateSRTETnlReq p)
  {
    this.lstTunnelKey = new QAsnUniResIDList(p.lstTunnelKey);
    this.iUserID = p.iUserID;
    
    // The byte array is copied, not shared, so changing it on either instance leaves the other
    // unchanged.
    if (null != p.strTaskFlag)
    {
      this.strTaskFlag = new byte[p.strTaskFlag.length];
      System.arraycopy(p.strTaskFlag, 0,
                       this.strTaskFlag, 0, p.strTaskFlag.length);
    }
    
    if (null != p.lstRemoteTnlLabel)
    {
      this.lstRemoteTnlLabel =
        new QAsnRemoteTnlLabelInfoList(p.lstRemoteTnlLabel);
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
    // The user ID is always encoded, including the default -1.
    enc.serializeInteger(java.math.BigInteger.valueOf(this.iUserID));
    
    if (null != this.strTaskFlag)
    {
      // Tag numbers follow declaration order: 0 for strTaskFlag and 1 for lstRemoteTnlLabel.
      // deserialize checks the same tags in the same order.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.strTaskFlag);
    }
    
    if (null != this.lstRemoteTnlLabel)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.lstRemoteTnlLabel.serialize(enc);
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
    
    if (null != bi)
    {
      // intValue truncates to the low 32 bits, so values outside the int range wrap.
      this.iUserID = bi.intValue();
    }
    
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.strTaskFlag = dec.deserializeOctetString();
    }
    
    // A fresh list is created only when tag [2,1] is next; otherwise the field keeps whatever it
    // held before.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.lstRemoteTnlLabel = new QAsnRemoteTnlLabelInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.lstRemoteTnlLabel.deserialize(dec);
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
    os.print("lstTunnelKey = ");
    this.lstTunnelKey.print(os, indent+2);
    os.println(',');
    
    for (int i=0; i<indent+2; i++) os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    
    if (null != this.strTaskFlag)
    {
      for (int i = 0; i < indent+2; i++) os.print(' ');
      os.print("strTaskFlag = ");
      os.print(FStruFormat.convertToString(this.strTaskFlag));
      os.println(',');
    }
    
    if (null != this.lstRemoteTnlLabel)
    {
      for (int i = 0; i < indent+2; i++) os.print(' ');
      os.print("lstRemoteTnlLabel = ");
      this.lstRemoteTnlLabel.print(os, indent+2);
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
}
