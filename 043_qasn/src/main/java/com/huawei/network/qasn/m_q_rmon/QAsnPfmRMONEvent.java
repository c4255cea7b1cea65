/*
 * Holds an event record of an integer id, a byte-string name and an integer group id, and moves it
 * to and from one encoded sequence or indented text. serialize and deserialize walk evtID, evtName
 * and grpID in that fixed order, so any change in one needs the same change in the other.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.util.FStruFormat;

public class QAsnPfmRMONEvent implements net.quarania.fstru.FStruct {
  public    int  evtID;
  public    byte[]  evtName;
  public    int  grpID;
  
  public QAsnPfmRMONEvent () 
  { 
    evtID = -1;
    // evtName starts null; the copy constructor carries a null name over as null.
    evtName = null;
    grpID = -1;

  }
  
  public QAsnPfmRMONEvent ( QAsnPfmRMONEvent  copyFrom) 
  {
    evtID = copyFrom.evtID;
    // A null source name stays null; otherwise a new array is filled, so the copy and the source
    // never share one name array.
    evtName = copyFrom.evtName == null ? null : new byte[copyFrom.evtName.length]; 
    if (evtName != null) System.arraycopy(copyFrom.evtName, 0, evtName, 0, copyFrom.evtName.length) ; 
    grpID = copyFrom.grpID;
  }
  
  public void serialize (Encoder enc)
    throws FStruException
  {
                int seq_nr = enc.serializeSequence();
    // The integers come on either side of the octet string, and deserialize reads them in the same
    // order.
    enc.serializeInteger (BigInteger.valueOf( evtID));
    enc.serializeOctetString (evtName);
    enc.serializeInteger (BigInteger.valueOf( grpID));
    enc.finishedBy (seq_nr);
  }
  
  public void deserialize (Decoder dec)
    throws FStruException
  {
                int seq_nr = dec.deserializeSequence();
    BigInteger  evtID_Value = dec.deserializeInteger();
    if (null != evtID_Value) evtID = evtID_Value .intValue();
    // The name is replaced by whatever the decoder returns, while each integer keeps its old value
    // when the decoder returns null.
    evtName = dec.deserializeOctetString();
    BigInteger  grpID_Value = dec.deserializeInteger();
    if (null != grpID_Value) grpID = grpID_Value .intValue();
    dec.finishedBy (seq_nr);
  }
  
  public void print (PrintStream os, int indent) 
  {
    os.println ("{ -- SEQUENCE --");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("evtID = ");
    os.print (evtID);
    os.println (",");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("evtName = ");
    // FStruFormat.convertToString renders the bytes for display only.
    os.print (FStruFormat.convertToString (evtName));
    os.println (",");
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
    os.print ("grpID = ");
    os.print (grpID);
    // With evtID 1, grpID 2 and indent 0, the last field line is "  grpID = 2", then "}".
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

//File: com.huawei.network.qasn.m_q_rmon.QAsnPfmRMONEvent
