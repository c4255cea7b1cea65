/*
 * Carries a create request holding a user number, a list of detail entries and an optional byte
 * flag, and encodes or decodes it as a SEQUENCE. The two required fields go first in fixed order;
 * the flag follows only when non-null, marked with the implicit tag built from (2, 0), and
 * deserialize reads it back only when that tagged element is present. A null poTaskFlag therefore
 * means absent both on the wire and in printed output.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateBfdReq implements FStruct
{
  public int iUserID;

  public QAsnBfdInfoList lstBfdDetailInfo;

  public byte[] poTaskFlag;
  
  public QAsnCreateBfdReq()
  {
      
      iUserID = -1;
      lstBfdDetailInfo = new QAsnBfdInfoList();
      // null marks the optional flag as absent, so serialize writes nothing for it.
      poTaskFlag = null;
  }
  public QAsnCreateBfdReq(QAsnCreateBfdReq arg)
  {
      
      iUserID = arg.iUserID;
      lstBfdDetailInfo = new QAsnBfdInfoList(arg.lstBfdDetailInfo);
      // The flag bytes go into a new array, so later edits to arg.poTaskFlag do not reach this
      // copy; a null flag stays null.
      if (arg.poTaskFlag != null)
      {
          poTaskFlag = new byte[arg.poTaskFlag.length];
          System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
      }
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
      int seq_nr;
      seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(iUserID));
      
      lstBfdDetailInfo.serialize(enc);
      
      if (poTaskFlag != null)
      {
          // The tag is set just before the octet string it labels, and deserialize checks and sets
          // the same tag, so both sides must change together.
          enc.setNextImplicit(Encoder.buildTag(2, 0));
    	  enc.serializeOctetString(poTaskFlag);
      }
      enc.finishedBy(seq_nr);  	
  }

  public void deserialize(Decoder dec) throws FStruException
  {
      int seq_nr;
      seq_nr = dec.deserializeSequence();
      
      BigInteger bi = dec.deserializeInteger();
      if(null != bi)
      {
          iUserID = bi.intValue();
      }
      
      lstBfdDetailInfo.deserialize(dec);
      
      // Reads the flag only when isNextOptional reports false for tag (2, 0); otherwise poTaskFlag
      // keeps its current value, null on a new object.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
    	  dec.setNextImplicit(Decoder.buildTag(2, 0));
    	  poTaskFlag = dec.deserializeOctetString();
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
    os.print("lstBfdDetailInfo = ");
    lstBfdDetailInfo.print(os,indent + 2);
    os.println(',');
    
    // When the flag is absent its line is skipped, so the comma after lstBfdDetailInfo is followed
    // directly by the closing brace.
    if(null != poTaskFlag)
    {
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("poTaskFlag = ");
    os.print(FStruFormat.convertToString(poTaskFlag));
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
