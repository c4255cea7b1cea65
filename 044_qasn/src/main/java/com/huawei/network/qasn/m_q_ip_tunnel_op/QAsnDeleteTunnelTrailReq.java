package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class is used to hold the remote type 
 * QAsnDeleteTunnelTrailReq and offer methods to encode and decode the 
 * representation and to print the structure.
 */
public class QAsnDeleteTunnelTrailReq
  implements FStruct
{
  /**
   * Direct component of the structure QAsnDeleteTunnelTrailReq.
   */
  public QAsnUniResIDList lstTnlTrailKey = new QAsnUniResIDList();
  /**
   * Mandatory component with no default, so a new instance holds null here until it is assigned or
   * decoded; serialize and print both read it unguarded.
   */
  public java.math.BigInteger iUserID;
  
  /**
   * Creates a new empty instance.
   */
  public QAsnDeleteTunnelTrailReq()
  {
  }
  
  /**
   * Creates a new instance and initializes it with a copy of the given instance.
   */
  public QAsnDeleteTunnelTrailReq(QAsnDeleteTunnelTrailReq p)
  {
    // The list is copied through its own copy constructor, while the BigInteger is shared by
    // reference, which is fine since BigInteger is immutable.
    this.lstTnlTrailKey = new QAsnUniResIDList(p.lstTnlTrailKey);
    this.iUserID = p.iUserID;
  }
  
  /**
   * Encodes the current structure with the given Encoder.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here must be handed back to finishedBy so the encoder can close this
    // SEQUENCE; components must be written in declaration order in between.
    int seq_nr = enc.serializeSequence();
    
    this.lstTnlTrailKey.serialize(enc);
    enc.serializeInteger(this.iUserID);
    
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Decodes the given Decoder and stores the content in the this instance.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // Decoding order must match serialize exactly: the list first, then the user ID.
    this.lstTnlTrailKey.deserialize(dec);
    this.iUserID = dec.deserializeInteger();
    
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
    os.println(',');
    
    for (int i=0; i<indent+2; i++) os.print(' ');
    os.print("iUserID = ");
    // Throws NullPointerException when iUserID was never set or decoded.
    os.print(this.iUserID.toString());
    os.println();
    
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
    // Closing flushes the PrintStream so the buffer holds all printed text before it is read.
    ps.close();
    return baos.toString();
  }
} //end of class QAsnDeleteTunnelTrailReq
