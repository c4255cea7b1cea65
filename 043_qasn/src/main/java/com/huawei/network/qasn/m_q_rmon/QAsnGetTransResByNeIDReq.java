/*
 * Holds a request of two integers and a resource-type list, and moves it to and from an encoded
 * sequence or indented text. serialize and deserialize walk userID, neID and resTypeLst in the
 * same order, and that order alone tells the fields apart on the wire. print nests the list's own
 * output two spaces deeper, and toString captures print's output as a String.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

public class QAsnGetTransResByNeIDReq implements net.quarania.fstru.FStruct {
  public    int  userID;
  public    int  neID;
  public    QAsnTransResTypeLst  resTypeLst;
  
  public QAsnGetTransResByNeIDReq () 
  { 
    // -1 is the value until one is assigned, and it is also what survives deserialize when the
    // decoder returns null for a field.
    userID = -1;
    neID = -1;
    resTypeLst = new QAsnTransResTypeLst();

  }
  
  public QAsnGetTransResByNeIDReq ( QAsnGetTransResByNeIDReq  copyFrom) 
  {
    userID = copyFrom.userID;
    neID = copyFrom.neID;
    resTypeLst = new QAsnTransResTypeLst(copyFrom.resTypeLst);
  }
  
  public void serialize (Encoder enc)
    throws FStruException
  {
                int seq_nr = enc.serializeSequence();
    enc.serializeInteger (BigInteger.valueOf( userID));
    enc.serializeInteger (BigInteger.valueOf( neID));
              // The list writes itself as a nested value after the two integers, and deserialize
              // reads it back at the same position.
              resTypeLst.serialize (enc);
    enc.finishedBy (seq_nr);
  }
  
  public void deserialize (Decoder dec)
    throws FStruException
  {
                int seq_nr = dec.deserializeSequence();
    BigInteger  userID_Value = dec.deserializeInteger();
    if (null != userID_Value) userID = userID_Value .intValue();
    BigInteger  neID_Value = dec.deserializeInteger();
    if (null != neID_Value) neID = neID_Value .intValue();
              resTypeLst.deserialize (dec);
    // The decoded list is added to whatever resTypeLst already holds only if that type's
    // deserialize appends; reuse of an instance depends on it.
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
    os.print ("resTypeLst = ");
    // The list receives indent+2 so its closing brace lines up under the field names.
    resTypeLst.print (os, indent+2);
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

//File: com.huawei.network.qasn.m_q_rmon.QAsnGetTransResByNeIDReq
