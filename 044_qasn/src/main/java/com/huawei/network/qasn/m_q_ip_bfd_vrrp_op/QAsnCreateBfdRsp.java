/*
 * Carries a create response made of a result object, a list of detail entries and an optional
 * error list, encoded and decoded as a SEQUENCE in that order. The error list is written only when
 * non-null, labelled with the implicit tag built from (2, 0), and deserialize creates and fills it
 * only when that tag is present. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateBfdRsp implements FStruct
{
  public QAsnSingleReturn oResult;

  public QAsnBfdInfoList lstBfdDetailInfo;

  public QAsnErrInfoList poErrList;
  
  public QAsnCreateBfdRsp()
  {
      oResult = new QAsnSingleReturn();
      lstBfdDetailInfo = new QAsnBfdInfoList();
      // Left null so no error element is encoded unless a caller sets one.
      poErrList = null;
  }
  public QAsnCreateBfdRsp(QAsnCreateBfdRsp arg)
  {
      // Both required parts are rebuilt through their copy constructors; the error list is copied
      // only when arg has one, otherwise it stays null.
      oResult = new QAsnSingleReturn(arg.oResult);
      lstBfdDetailInfo = new QAsnBfdInfoList(arg.lstBfdDetailInfo);
      if (arg.poErrList != null)
      {
          poErrList = new QAsnErrInfoList(arg.poErrList);
      }
  }

  public void serialize(Encoder enc) throws FStruException
  {
      int seq_nr;
      seq_nr = enc.serializeSequence();
      oResult.serialize(enc);
      
      lstBfdDetailInfo.serialize(enc);
      if (poErrList != null)
      {
    	  // The tag is set right before the list is encoded and must match the tag deserialize
    	  // checks for.
    	  enc.setNextImplicit(Encoder.buildTag(2, 0));
          poErrList.serialize(enc);
      }
      enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
      int seq_nr;
      seq_nr = dec.deserializeSequence();
      oResult.deserialize(dec);
      
      lstBfdDetailInfo.deserialize(dec);
      
      // A fresh list is created only when the tagged element is present, so after decoding a
      // response without it poErrList stays null on a new object and print omits it.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
          poErrList = new QAsnErrInfoList();
          dec.setNextImplicit(Decoder.buildTag(2, 0));
          poErrList.deserialize(dec);
      }
      dec.finishedBy(seq_nr);  
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oResult = ");
    oResult.print(os,indent + 2);
    os.println(',');
    
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstBfdDetailInfo = ");
    lstBfdDetailInfo.print(os,indent + 2);
    os.println(',');
    if (null != poErrList)
      {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poErrList = ");
      poErrList.print(os,indent + 2);
      os.println();
      }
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
