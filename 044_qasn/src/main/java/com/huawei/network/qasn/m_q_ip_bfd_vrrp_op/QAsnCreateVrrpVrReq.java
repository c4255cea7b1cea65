/*
 * Carries a create request holding a user number, a list of detail entries, an optional byte flag
 * and an optional second detail list, encoded and decoded as a SEQUENCE. Required fields are
 * written first; the flag then goes under the implicit tag built from (2, 0) and the second list
 * under (2, 1), each only when non-null. deserialize tests for the two tags in the same order, so
 * either, both or neither optional part may appear. print lists the set fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnVrrpVrDetailInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateVrrpVrReq implements FStruct
{

  public int iUserID;

  public QAsnVrrpVrDetailInfoList lstVrDetailInfo;

  public byte[] poTaskFlag;
  
  public QAsnVrrpVrDetailInfoList polstV6VrDetailInfo;
  
  public QAsnCreateVrrpVrReq()
  {
      
      iUserID = -1;
      lstVrDetailInfo = new QAsnVrrpVrDetailInfoList();
      poTaskFlag = null;
      // Both optional fields start null, so a new request encodes only the user number and the
      // first list.
      polstV6VrDetailInfo = null;
  }
  public QAsnCreateVrrpVrReq(QAsnCreateVrrpVrReq arg)
  {
      
      iUserID = arg.iUserID;
      lstVrDetailInfo = new QAsnVrrpVrDetailInfoList(arg.lstVrDetailInfo);
      // The flag array is duplicated and the second list rebuilt through its copy constructor,
      // each only when arg has it; otherwise they stay null.
      if (arg.poTaskFlag != null)
      {
          poTaskFlag = new byte[arg.poTaskFlag.length];
          System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
      }
      if (arg.polstV6VrDetailInfo != null)
      {
          polstV6VrDetailInfo = new QAsnVrrpVrDetailInfoList(arg.polstV6VrDetailInfo);
      }
  }

  public void serialize(Encoder enc) throws FStruException
  {
      int seq_nr;
      seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(iUserID));
      
      lstVrDetailInfo.serialize(enc);
      
      if (poTaskFlag != null)
      {
          enc.setNextImplicit(Encoder.buildTag(2, 0));
    	  enc.serializeOctetString(poTaskFlag);
      }
      
      // Tag (2, 1) sets this list apart from the flag, so the decoder can tell which optional
      // part, if any, follows the first list.
      if (polstV6VrDetailInfo != null)
      {
          enc.setNextImplicit(Encoder.buildTag(2, 1));
          polstV6VrDetailInfo.serialize(enc);
      }
      enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
      int seq_nr;
      seq_nr = dec.deserializeSequence();
      
      // A null integer leaves iUserID at its current value, -1 on a new request.
      BigInteger bi = dec.deserializeInteger();
      if(null != bi)
      {
          iUserID = bi.intValue();
      }
      
      lstVrDetailInfo.deserialize(dec);
      
      if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
    	  dec.setNextImplicit(Decoder.buildTag(2, 0));
    	  poTaskFlag = dec.deserializeOctetString();
      }
      
      // Checked after the flag to mirror serialize: a message carrying only the second list fails
      // the (2, 0) check, skips the flag and then reads this list under (2, 1).
      if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
      	polstV6VrDetailInfo = new QAsnVrrpVrDetailInfoList();
          dec.setNextImplicit(Decoder.buildTag(2, 1));
          polstV6VrDetailInfo.deserialize(dec);
      }
      dec.finishedBy(seq_nr);  
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstVrDetailInfo = ");
    lstVrDetailInfo.print(os,indent + 2);
    os.println(',');
    
    if(null != poTaskFlag)
    {
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("poTaskFlag = ");
    os.print(FStruFormat.convertToString(poTaskFlag));
    // A comma is printed after the flag even when no second list follows.
    os.println(',');
    }
    
    if (polstV6VrDetailInfo != null)
    {
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("polstV6VrDetailInfo = ");
    polstV6VrDetailInfo.print(os,indent + 2);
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
