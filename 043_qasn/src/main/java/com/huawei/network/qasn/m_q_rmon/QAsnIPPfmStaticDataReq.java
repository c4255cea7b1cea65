/*
 * Holds a request made of one integer and moves it to and from an encoded sequence or indented
 * text, in the same pattern as the other records here.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

public class QAsnIPPfmStaticDataReq implements net.quarania.fstru.FStruct {
  public    int  userID;
  
  public QAsnIPPfmStaticDataReq () 
  { 
    // -1 stays in place until a value is assigned or a non-null integer is decoded.
    userID = -1;

  }
  
  public QAsnIPPfmStaticDataReq ( QAsnIPPfmStaticDataReq  copyFrom) 
  {
    userID = copyFrom.userID;
  }
  
  public void serialize (Encoder enc)
    throws FStruException
  {
                int seq_nr = enc.serializeSequence();
    enc.serializeInteger (BigInteger.valueOf( userID));
    enc.finishedBy (seq_nr);
  }
  
  public void deserialize (Decoder dec)
    throws FStruException
  {
                int seq_nr = dec.deserializeSequence();
    BigInteger  userID_Value = dec.deserializeInteger();
    // intValue keeps only the low 32 bits of the decoded number.
    if (null != userID_Value) userID = userID_Value .intValue();
    dec.finishedBy (seq_nr);
  }
  
  public void print (PrintStream os, int indent) 
  {
    // With userID 7 and indent 0, the output is "{ -- SEQUENCE --", then "  userID = 7", then "}"
    // with no trailing newline.
    os.println ("{ -- SEQUENCE --");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("userID = ");
    os.print (userID);
    os.println ();
    {for (int ii=0; ii<indent; ii++) os.print (' ');}
    os.print ('}');
  }
  
  public void print (PrintStream os) 
  {
    print (os, 0);
  }
  
  public String toString () 
  {
    java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new java.io.PrintStream (baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
  
}

//File: com.huawei.network.qasn.m_q_rmon.QAsnIPPfmStaticDataReq
