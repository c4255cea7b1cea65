/*
 * Holds a request made of an MA list, a user ID and an optional bestEffort integer, and converts
 * it to and from one encoded SEQUENCE through the FStruct serialize and deserialize methods. Both
 * methods visit the fields in the same order: lstMAInfo, then iUserID, then bestEffort under an
 * implicit buildTag(2, 0) tag. Changing the order in one method without the other breaks decoding.
 * print writes an indented text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldMABaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOldGetSrvs8021agCfgReq implements FStruct
{
  public QAsnOldMABaseList lstMAInfo = new QAsnOldMABaseList();
  public int iUserID = -1;
  /**
   * null means the field is left out of both the encoding and the printed text.
   */
  public Integer bestEffort = null;
  
  public QAsnOldGetSrvs8021agCfgReq()
  {
  }
  
  public QAsnOldGetSrvs8021agCfgReq(QAsnOldGetSrvs8021agCfgReq arg)
  {
    this.lstMAInfo = new QAsnOldMABaseList(arg.lstMAInfo);
    this.iUserID = arg.iUserID;
    // Integer is immutable, so sharing the reference is enough to give the copy its own value.
    if (arg.bestEffort != null) {
      this.bestEffort = arg.bestEffort;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    this.lstMAInfo.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    // bestEffort is written only when set, and it carries the same implicit tag that deserialize
    // checks for.
    if (this.bestEffort != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    this.lstMAInfo.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    // When the decoder yields null, iUserID keeps its current value, which is -1 on a new object.
    if (null != bi) {
      this.iUserID = bi.intValue();
    }
    // The optional field is read only when isNextOptional reports false for its tag; otherwise
    // bestEffort keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Starting at 0 means that a present field whose integer decodes to null still leaves
      // bestEffort non-null.
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        this.bestEffort = Integer.valueOf(bi1.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstMAInfo = ");
    this.lstMAInfo.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (this.bestEffort != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("bestEffort = ");
      os.print(this.bestEffort.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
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
