/*
 * Holds a response made of a byte-string name, an integer, a result value and a resource list, and
 * moves it to and from one encoded sequence or indented text. serialize writes tdtName, neID,
 * result and resslist in that order, and deserialize must read them in that order too. The two
 * nested objects handle their own encoding, decoding and printing, called from inside this
 * sequence.
 */
package com.huawei.network.qasn.m_q_rmon;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.util.FStruFormat;

public class QAsnGetTransResByNeIDRsp implements net.quarania.fstru.FStruct {
  public    byte[]  tdtName;
  public    int  neID;
  public    QAsnSingleReturn  result;
  public    QAsnTransResSourceLst  resslist;
  
  public QAsnGetTransResByNeIDRsp () 
  { 
    // tdtName is not set here, so it stays null until it is assigned or decoded.
    neID = -1;
    result = new QAsnSingleReturn();
    resslist = new QAsnTransResSourceLst();

  }
  
  public QAsnGetTransResByNeIDRsp ( QAsnGetTransResByNeIDRsp  copyFrom) 
  {
    // The copy gets a new array of the same length with every byte copied, so later edits to one
    // array do not reach the other.
    tdtName = new byte[copyFrom.tdtName.length]; 
    System.arraycopy(copyFrom.tdtName, 0, tdtName, 0, copyFrom.tdtName.length) ; 
    neID = copyFrom.neID;
    result = new QAsnSingleReturn(copyFrom.result);
    resslist = new QAsnTransResSourceLst(copyFrom.resslist);
  }
  
  public void serialize (Encoder enc)
    throws FStruException
  {
                int seq_nr = enc.serializeSequence();
    // The octet string comes first in the sequence, ahead of the integer and both nested values.
    enc.serializeOctetString (tdtName);
    enc.serializeInteger (BigInteger.valueOf( neID));
              result.serialize (enc);
              resslist.serialize (enc);
    enc.finishedBy (seq_nr);
  }
  
  public void deserialize (Decoder dec)
    throws FStruException
  {
                int seq_nr = dec.deserializeSequence();
    // Unlike neID, tdtName is replaced by whatever array the decoder returns, null included.
    tdtName = dec.deserializeOctetString();
    BigInteger  neID_Value = dec.deserializeInteger();
    if (null != neID_Value) neID = neID_Value .intValue();
              result.deserialize (dec);
              resslist.deserialize (dec);
    dec.finishedBy (seq_nr);
  }
  
  public void print (PrintStream os, int indent) 
  {
    os.println ("{ -- SEQUENCE --");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("tdtName = ");
    // FStruFormat.convertToString turns the raw bytes into text for display only; the stored array
    // is unchanged.
    os.print (FStruFormat.convertToString (tdtName));
    os.println (",");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("neID = ");
    os.print (neID);
    os.println (",");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("result = ");
    result.print (os, indent+2);
    // Every field line but the last ends with a comma; resslist closes with a plain newline before
    // the brace.
    os.println (",");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("resslist = ");
    resslist.print (os, indent+2);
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

//File: com.huawei.network.qasn.m_q_rmon.QAsnGetTransResByNeIDRsp
