package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelDeployStatusInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class is used to hold the remote type 
 * QAsnDeployStatusChangeTunnelRpt and offer methods to encode and decode the 
 * representation and to print the structure.
 */
public class QAsnDeployStatusChangeTunnelRpt
  implements FStruct
{
  /**
   * Direct component of the structure QAsnDeployStatusChangeTunnelRpt.
   */
  public QAsnTunnelDeployStatusInfoList lstTunnelStatusInfo = new QAsnTunnelDeployStatusInfoList();
  /**
   * Optional component: null means absent and it is then skipped when encoding and printing.
   */
  public byte[] strTaskFlag = null;
  
  /**
   * Creates a new empty instance.
   */
  public QAsnDeployStatusChangeTunnelRpt()
  {
  }
  
  /**
   * Creates a new instance and initializes it with a copy of the given instance.
   */
  public QAsnDeployStatusChangeTunnelRpt(QAsnDeployStatusChangeTunnelRpt p)
  {
    this.lstTunnelStatusInfo = new QAsnTunnelDeployStatusInfoList(p.lstTunnelStatusInfo);
    
    if (null != p.strTaskFlag)
    {
      this.strTaskFlag = new byte[p.strTaskFlag.length];
      // The array is copied so that the two instances never share the same bytes.
      System.arraycopy(p.strTaskFlag, 0,
                       this.strTaskFlag, 0, p.strTaskFlag.length);
    }
  }
  
  /**
   * Encodes the current structure with the given Encoder.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The returned number must be passed to finishedBy to close this SEQUENCE.
    int seq_nr = enc.serializeSequence();
    
    this.lstTunnelStatusInfo.serialize(enc);
    
    if (null != this.strTaskFlag)
    {
      // Implicit context tag [2,0] marks the optional octet string; deserialize checks for the
      // same tag.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.strTaskFlag);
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
    
    this.lstTunnelStatusInfo.deserialize(dec);
    
    // Reached only when tag [2,0] is next; otherwise strTaskFlag keeps its previous value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.strTaskFlag = dec.deserializeOctetString();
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
    os.print("lstTunnelStatusInfo = ");
    this.lstTunnelStatusInfo.print(os, indent+2);
    // The comma follows the list even when strTaskFlag is absent.
    os.println(',');
    
    if (null != this.strTaskFlag)
    {
      for (int i = 0; i < indent+2; i++) os.print(' ');
      os.print("strTaskFlag = ");
      os.print(FStruFormat.convertToString(this.strTaskFlag));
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
    // Closing flushes the stream so the buffer holds the complete text.
    ps.close();
    return baos.toString();
  }
}
