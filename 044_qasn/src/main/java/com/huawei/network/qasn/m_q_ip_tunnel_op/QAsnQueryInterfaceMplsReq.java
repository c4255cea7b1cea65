/*
 * Holds a query request for the MPLS properties of ports, given as a list of NE and port keys,
 * along with the user ID and two optional integers, bestEffort and a property mask. serialize
 * writes the list and the user ID, then each optional integer only when it is non-null, tagged 0
 * for bestEffort and 1 for poQueryMask. deserialize checks for those tags in the same order.
 * Because each optional field has its own tag, either one can be present without the other. print
 * lists the fields that are set as indented text, and toString returns that text.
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
 * 端口 QAsn请求
 */
public class QAsnQueryInterfaceMplsReq implements FStruct
{
  
  /**
   * NE标识和端口UID
   */
  public QAsnUniResIDList lstPortIndex = new QAsnUniResIDList();
  
  /**
   * User Id
   */
  public int iUserID = -1;
  
  /**
   * Optional
   */
  public Integer bestEffort = null;
  
  /**
   * Optional, Mask of the properties to be queried
   */
  public Integer poQueryMask = null;
  
  /**
   * Empty initialization
   */
  public QAsnQueryInterfaceMplsReq()
  {
    // do nothing
  }
  
  /**
   * Deep copy initialization
   */
  public QAsnQueryInterfaceMplsReq(QAsnQueryInterfaceMplsReq arg)
  {
    // The list is rebuilt through its copy constructor, while the immutable Integer fields are
    // shared as they are.
    lstPortIndex = new QAsnUniResIDList(arg.lstPortIndex);
    iUserID = arg.iUserID;
    if(arg.bestEffort!=null)
    {
      bestEffort = arg.bestEffort;
    }
    if(arg.poQueryMask!=null)
    {
      poQueryMask = arg.poQueryMask;
    }
  }
  
  /**
   * FStruct Serialize method
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    lstPortIndex.serialize(enc);
    // BigInteger.valueOf keeps the sign, so the default -1 is encoded as -1.
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    if(bestEffort!= null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,(int)0));
      enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
    }
    // Checked after bestEffort, so when both are set the mask follows bestEffort in the encoding,
    // and deserialize expects that order.
    if(poQueryMask!= null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,(int)1));
      enc.serializeInteger(BigInteger.valueOf(poQueryMask.intValue()));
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
    lstPortIndex.deserialize(dec);
    BigInteger bi = null;
    bi = dec.deserializeInteger();
    if (null != bi) {
      iUserID = bi.intValue();
    }
    // Each optional tag is tested in turn; a field whose tag is not next keeps its earlier value,
    // which is null on a new object.
    if(!dec.isNextOptional(Decoder.buildTag(2, (int) 0)))
    {
      bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, (int) 0));
      BigInteger bi1 = null;
      bi1 = dec.deserializeInteger();
      if (null != bi1) {
        bestEffort = bi1.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, (int) 1)))
    {
      // Setting 0 first makes the field count as present even if the decoder then yields no
      // integer.
      poQueryMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, (int) 1));
      BigInteger bi1 = null;
      bi1 = dec.deserializeInteger();
      if (null != bi1) {
        // intValue keeps only the low 32 bits, so a mask above int range loses its high bits; for
        // example 0x100000003 becomes 3.
        poQueryMask = bi1.intValue();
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
    // for lstPortIndex
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("lstPortIndex = ");
      lstPortIndex.print(os, indent + 2);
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
      // A comma follows bestEffort because poQueryMask may print after it; the mask ends its line
      // without one.
      os.println(',');
    }
    // for poQueryMask
    if(poQueryMask!=null)
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poQueryMask = ");
      os.print(poQueryMask.toString());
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
