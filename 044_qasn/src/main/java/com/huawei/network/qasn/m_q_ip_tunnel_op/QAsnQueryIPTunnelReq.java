/*
 * Carries a request to query tunnel attributes for a list of resource keys on behalf of a user,
 * with an optional bestEffort integer. serialize writes the key list, then the user ID, then
 * bestEffort under an implicit tag when it is set. deserialize reads them back in that same order
 * within one sequence. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 隧道属性查询
 */
public class QAsnQueryIPTunnelReq implements FStruct
{
  
  public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();
  
  /**
   * Defaults to -1 and keeps that value when decoding yields no integer.
   */
  public int iUserID = -1;
  
  /**
   * Optional
   */
  public Integer bestEffort = null;
  
  /**
   * Empty initialization
   */
  public QAsnQueryIPTunnelReq()
  {
    // do nothing
  }
  
  /**
   * Deep copy initialization
   */
  public QAsnQueryIPTunnelReq(QAsnQueryIPTunnelReq arg)
  {
    lstTunnelKey = new QAsnUniResIDList(arg.lstTunnelKey);
    iUserID = arg.iUserID;
    // Integer is immutable, so sharing the same object is enough for a copy; a null source leaves
    // bestEffort null.
    if(arg.bestEffort!=null)
    {
      bestEffort = arg.bestEffort;
    }
  }
  
  /**
   * FStruct Serialize method
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    lstTunnelKey.serialize(enc);
    // BigInteger.valueOf keeps the sign, so the default -1 is encoded as the integer -1.
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    if(bestEffort!= null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,(int)0));
      enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  /**
   * FStruct deserialize method
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    lstTunnelKey.deserialize(dec);
    BigInteger bi = null;
    bi = dec.deserializeInteger();
    // A null result leaves iUserID unchanged; intValue keeps only the low 32 bits, so 4294967301
    // (2^32 + 5) would become 5.
    if (null != bi) {
      iUserID = bi.intValue();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, (int) 0)))
    {
      // Setting 0 first marks the field as present once its tag is seen, even if the decoder then
      // yields no integer.
      bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, (int) 0));
      BigInteger bi1 = null;
      bi1 = dec.deserializeInteger();
      if (null != bi1) {
        bestEffort = bi1.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * FStruct print method
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // for lstTunnelKey
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("lstTunnelKey = ");
      lstTunnelKey.print(os, indent + 2);
      os.println(',');
    }
    // for iUserID
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("iUserID = ");
      os.print(iUserID);
      os.println(',');
    }
    // for bestEffort
    if(bestEffort!=null)
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("bestEffort = ");
      os.print(bestEffort.toString());
      os.println();
    }
    // The closing brace sits at the caller's indent with no newline after it.
    for(int ii= 0; ii<indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }
  
  /**
   * FStruct print method
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * To string
   */
  public String toString()
  {
    // Renders the same text as print(os) into memory and returns it using the platform charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
