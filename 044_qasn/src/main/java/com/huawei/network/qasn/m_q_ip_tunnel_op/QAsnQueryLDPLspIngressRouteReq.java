/*
 * Holds a request for the ingress route of an LDP LSP. It is keyed by a single resource ID rather
 * than a list and also carries the user ID and an optional bestEffort integer. serialize and
 * deserialize handle the key, the user ID and the tagged optional integer in that fixed order
 * inside one sequence. print renders the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * LDP Lsp查询
 */
public class QAsnQueryLDPLspIngressRouteReq implements FStruct
{
  
  /**
   * Starts as an empty object so serialize and print can use it directly; deserialize fills it in
   * place.
   */
  public QAsnUniResID oTunnelKey = new QAsnUniResID();
  
  public int iUserID = -1;
  
  /**
   * Optional
   */
  public Integer bestEffort = null;
  
  /**
   * Empty initialization
   */
  public QAsnQueryLDPLspIngressRouteReq()
  {
    // do nothing
  }
  
  /**
   * Deep copy initialization
   */
  public QAsnQueryLDPLspIngressRouteReq(QAsnQueryLDPLspIngressRouteReq arg)
  {
    // The key is rebuilt through its copy constructor, while the immutable bestEffort Integer is
    // shared.
    oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
    iUserID = arg.iUserID;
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
    oTunnelKey.serialize(enc);
    // Written after the key and before the optional tag; deserialize reads in the same order.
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
    oTunnelKey.deserialize(dec);
    BigInteger bi = null;
    bi = dec.deserializeInteger();
    if (null != bi) {
      iUserID = bi.intValue();
    }
    // bestEffort is read only when isNextOptional returns false for tag 0; otherwise it keeps its
    // earlier value.
    if(!dec.isNextOptional(Decoder.buildTag(2, (int) 0)))
    {
      // Setting 0 first marks the field present even if the decoder then yields no integer; a
      // decoded value keeps only its low 32 bits.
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
    // for oTunnelKey
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("oTunnelKey = ");
      // The key prints itself two spaces further in, so its fields nest under this structure.
      oTunnelKey.print(os, indent + 2);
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
    // Captures the output of print(os) in memory and returns it as a string.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
