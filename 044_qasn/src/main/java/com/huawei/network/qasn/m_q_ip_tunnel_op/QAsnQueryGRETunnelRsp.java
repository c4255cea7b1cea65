/*
 * Holds the reply to a GRE tunnel query and converts it to and from its encoded form through the
 * Encoder and Decoder, and to indented text. The required tunnel list always goes first. The
 * optional failure list and result follow, each written only when non-null and marked with its own
 * implicit tag. deserialize reads the fields back in exactly that order inside one sequence, so
 * serialize and deserialize must change together. print walks the nested structure by passing a
 * larger indent to each child, and toString captures that printed text as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnIPTunnelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GRE隧道查询返回
 */
public class QAsnQueryGRETunnelRsp implements FStruct
{
  
  /**
   * Required list that starts as an empty list, so serialize and print can use it without a null
   * check.
   */
  public QAsnIPTunnelInfoList lstGRETnl = new QAsnIPTunnelInfoList();
  
  /**
   * Optional
   */
  public QAsnNeIDAndVrIDList lstFail = null;
  
  /**
   * Optional
   */
  public QAsnErrInfoReturn oResult = null;
  
  /**
   * Empty initialization
   */
  public QAsnQueryGRETunnelRsp()
  {
    // do nothing
  }
  
  /**
   * Deep copy initialization
   */
  public QAsnQueryGRETunnelRsp(QAsnQueryGRETunnelRsp arg)
  {
    // Each present part is rebuilt through its own copy constructor; optional parts that are null
    // in the source stay null in the copy.
    lstGRETnl = new QAsnIPTunnelInfoList(arg.lstGRETnl);
    if(arg.lstFail!=null)
    {
      lstFail = new QAsnNeIDAndVrIDList(arg.lstFail);
    }
    if(arg.oResult!=null)
    {
      oResult = new QAsnErrInfoReturn(arg.oResult);
    }
  }
  
  /**
   * FStruct Serialize method
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here must be handed to finishedBy at the end, which closes this same
    // sequence.
    int seq_nr = enc.serializeSequence();
    lstGRETnl.serialize(enc);
    if(lstFail!= null)
    {
      // The implicit tag applies only to the next element written, so it is set just before
      // lstFail; tag numbers 0 and 1 tell the two optional fields apart in the encoded form.
      enc.setNextImplicit(Encoder.buildTag(2,(int)0));
      lstFail.serialize(enc);
    }
    if(oResult != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,(int)1));
      oResult.serialize(enc);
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
    lstGRETnl.deserialize(dec);
    // An optional part is read only when isNextOptional returns false for its tag; otherwise the
    // field keeps its earlier value, which is null on a new object.
    if(!dec.isNextOptional(Decoder.buildTag(2, (int) 0)))
    {
      lstFail = new QAsnNeIDAndVrIDList();
      dec.setNextImplicit(Decoder.buildTag(2, (int) 0));
      lstFail.deserialize(dec);
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, (int) 1)))
    {
      oResult = new QAsnErrInfoReturn();
      dec.setNextImplicit(Decoder.buildTag(2, (int) 1));
      oResult.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * FStruct print method
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // for lstGRETnl
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("lstGRETnl = ");
      lstGRETnl.print(os, indent + 2);
      os.println(',');
    }
    // for lstFail
    if(lstFail!=null)
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("lstFail = ");
      lstFail.print(os, indent + 2);
      os.println(',');
    }
    // for oResult
    if(oResult!=null)
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("oResult = ");
      oResult.print(os, indent + 2);
      os.println();
    }
    // The closing brace uses the caller's indent and has no newline after it, so the enclosing
    // print decides how the line ends.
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
    // The PrintStream writes into the in-memory buffer, and closing it flushes that output before
    // the bytes are turned into a string with the platform charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
