/*
 * Carries a request made of a resource-ID list and a user number, and moves it through the Encoder
 * and Decoder as a SEQUENCE whose fields must be written and read in the same order: the list
 * first, the integer second. print writes each field on its own indented line, and toString
 * captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBfdRefreshSessionReq implements FStruct
{
  public QAsnUniResIDList lstBfdFdn;

  public int iUserID;
  
  public QAsnBfdRefreshSessionReq()
  {
      lstBfdFdn = new QAsnUniResIDList();
      // Starts at -1; deserialize only overwrites it when an integer is actually decoded.
      iUserID = -1;
  }
  
  public QAsnBfdRefreshSessionReq(QAsnBfdRefreshSessionReq arg)
  {
      // The list is rebuilt through its copy constructor rather than shared with arg.
      lstBfdFdn = new QAsnUniResIDList(arg.lstBfdFdn);
      iUserID = arg.iUserID;
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
      int seq_nr;
      seq_nr = enc.serializeSequence();
      lstBfdFdn.serialize(enc);
      
      enc.serializeInteger(BigInteger.valueOf(iUserID));
      enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
      int seq_nr;
      seq_nr = dec.deserializeSequence();
      lstBfdFdn.deserialize(dec);
      
      BigInteger bi = dec.deserializeInteger();
      // A null result leaves iUserID unchanged, so a freshly built request keeps -1.
      if(null != bi)
      {
          iUserID = bi.intValue();
      }
      dec.finishedBy(seq_nr);  
  }
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstBfdFdn = ");
    lstBfdFdn.print(os,indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os)
  {
    print(os,0);
  }
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
