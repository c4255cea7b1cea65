/*
 * Holds a request for LDP LSP routes to a destination IP across a list of NE IDs, with the user ID
 * and an optional bestEffort integer. serialize writes the NE list, the destination as an octet
 * string, the user ID and then bestEffort under an implicit tag when it is set. deserialize reads
 * the same four parts in the same order within one sequence. print shows the destination bytes
 * through FStruFormat and nests the NE list, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 查询LDP Lsp路由
 */
public class QAsnQueryLDPLspRouteReq implements FStruct
{
  
  public QAsnNEIDList lstNeID = new QAsnNEIDList();
  
  /**
   * Raw bytes with no initializer, so the field is null until it is set or decoded.
   */
  public byte[] strDestinationIP;
  
  public int iUserID = -1;
  
  /**
   * Optional
   */
  public Integer bestEffort = null;
  
  /**
   * Empty initialization
   */
  public QAsnQueryLDPLspRouteReq()
  {
    // do nothing
  }
  
  /**
   * Deep copy initialization
   */
  public QAsnQueryLDPLspRouteReq(QAsnQueryLDPLspRouteReq arg)
  {
    lstNeID = new QAsnNEIDList(arg.lstNeID);
    // Precondition: arg.strDestinationIP must be non-null, since its length is read; the array is
    // copied so the two objects do not share bytes.
    strDestinationIP = new byte[arg.strDestinationIP.length];
    System.arraycopy(arg.strDestinationIP, 0, strDestinationIP, 0, arg.strDestinationIP.length);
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
    lstNeID.serialize(enc);
    // Written between the NE list and the user ID; deserialize reads it at the same point.
    enc.serializeOctetString(strDestinationIP);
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
    lstNeID.deserialize(dec);
    // The decoded array replaces any earlier reference rather than filling it.
    strDestinationIP = dec.deserializeOctetString();
    BigInteger bi = null;
    bi = dec.deserializeInteger();
    // A null result leaves iUserID unchanged, which is -1 on a new object; intValue keeps only the
    // low 32 bits, so 2^32 + 7 would become 7.
    if (null != bi) {
      iUserID = bi.intValue();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, (int) 0)))
    {
      // Setting 0 first marks the field present once tag 0 is seen, even if the decoder then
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
    // for lstNeID
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("lstNeID = ");
      lstNeID.print(os, indent + 2);
      os.println(',');
    }
    // for strDestinationIP
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("strDestinationIP = ");
      // FStruFormat turns the address bytes into readable text; printing the array itself would
      // show only its reference.
      os.print(FStruFormat.convertToString(strDestinationIP));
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
    // The closing brace sits at the caller's indent with no newline, so the enclosing print ends
    // the line.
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
    // The PrintStream writes into memory, and closing it flushes that output before the bytes
    // become a string with the platform charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
