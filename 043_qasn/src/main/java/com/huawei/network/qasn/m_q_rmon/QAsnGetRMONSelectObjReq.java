/*
 * Holds a request made of three integers and a list, and moves it to and from an encoded sequence
 * through Encoder and Decoder, or into indented text. serialize writes userID, neID, slotID and
 * then macList inside one sequence, and deserialize reads them back in exactly that order. The
 * fields carry no tags of their own, so their position is the layout, and both methods must change
 * together. print builds the text that toString returns and has the list print itself two spaces
 * deeper.
 */
package com.huawei.network.qasn.m_q_rmon;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

public class QAsnGetRMONSelectObjReq implements net.quarania.fstru.FStruct {
  public    int  userID;
  public    int  neID;
  public    int  slotID;
  public    QAsnTinyIntList  macList;
  
  public QAsnGetRMONSelectObjReq () 
  { 
    // Each integer starts at -1 and keeps that value through deserialize whenever the decoder
    // returns null for it.
    userID = -1;
    neID = -1;
    slotID = -1;
    macList = new QAsnTinyIntList();

  }
  
  public QAsnGetRMONSelectObjReq ( QAsnGetRMONSelectObjReq  copyFrom) 
  {
    userID = copyFrom.userID;
    neID = copyFrom.neID;
    slotID = copyFrom.slotID;
    // The list is rebuilt through its own copy constructor, so the copy and the source do not hold
    // the same list object.
    macList = new QAsnTinyIntList(copyFrom.macList);
  }
  
  public void serialize (Encoder enc)
    throws FStruException
  {
                // The number returned here is handed to finishedBy at the end to close this same
                // sequence, and the nested list opens and closes its own sequence between the two
                // calls.
                int seq_nr = enc.serializeSequence();
    enc.serializeInteger (BigInteger.valueOf( userID));
    enc.serializeInteger (BigInteger.valueOf( neID));
    enc.serializeInteger (BigInteger.valueOf( slotID));
              macList.serialize (enc);
    enc.finishedBy (seq_nr);
  }
  
  public void deserialize (Decoder dec)
    throws FStruException
  {
                int seq_nr = dec.deserializeSequence();
    BigInteger  userID_Value = dec.deserializeInteger();
    // BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5
    // with no error.
    if (null != userID_Value) userID = userID_Value .intValue();
    BigInteger  neID_Value = dec.deserializeInteger();
    if (null != neID_Value) neID = neID_Value .intValue();
    BigInteger  slotID_Value = dec.deserializeInteger();
    if (null != slotID_Value) slotID = slotID_Value .intValue();
              macList.deserialize (dec);
    dec.finishedBy (seq_nr);
  }
  
  public void print (PrintStream os, int indent) 
  {
    os.println ("{ -- SEQUENCE --");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("userID = ");
    os.print (userID);
    os.println (",");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("neID = ");
    os.print (neID);
    os.println (",");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("slotID = ");
    os.print (slotID);
    os.println (",");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("macList = ");
    macList.print (os, indent+2);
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

//File: com.huawei.network.qasn.m_q_rmon.QAsnGetRMONSelectObjReq
