/*
 * Holds an event record of an integer id, a byte-string name and an optional integer type, and
 * moves it to and from one encoded sequence or indented text. The id and name are always written;
 * eventType is written only when it is non-null, and then under the implicit tag (2, 0).
 * deserialize reads the fixed fields in order and then asks the decoder whether the tagged element
 * follows before it reads it.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.util.FStruFormat;

public class QAsnIPPfmStaticData implements net.quarania.fstru.FStruct {
  
  public     int  evtID;
  public    byte[]  evtName;
  
  /* optional element */
  public     Integer  eventType;
  
  public QAsnIPPfmStaticData () 
  { 
    evtID = -1;
    evtName = null;
    // A null eventType marks the element as absent: serialize writes nothing for it and print
    // leaves out its line.
    eventType = null;
  }
  
  public QAsnIPPfmStaticData ( QAsnIPPfmStaticData  copyFrom) 
  {
    evtID = copyFrom.evtID;
    evtName = new byte[copyFrom.evtName.length]; 
    System.arraycopy(copyFrom.evtName, 0, evtName, 0, copyFrom.evtName.length) ; 
    // Integer is immutable, so sharing the reference is enough; when the source has none, the
    // field keeps Java's default of null.
    if (copyFrom.eventType != null)
      eventType = copyFrom.eventType;
  }
  
  public void serialize (Encoder enc)
    throws FStruException
  {
                int seq_nr = enc.serializeSequence();
    enc.serializeInteger (BigInteger.valueOf( evtID));
    enc.serializeOctetString (evtName);
      // setNextImplicit must come right before serializeInteger so the tag applies to that
      // integer, and deserialize sets the same tag (2, 0) before it reads.
      if (eventType != null) 
      { 
      // implicitly optional element eventType  
        enc.setNextImplicit (Encoder.buildTag (2, 0));
        enc.serializeInteger (BigInteger.valueOf( eventType .intValue()));
      } 
    enc.finishedBy (seq_nr);
  }
  
  public void deserialize (Decoder dec)
    throws FStruException
  {
                int seq_nr = dec.deserializeSequence();
    BigInteger  evtID_Value = dec.deserializeInteger();
    if (null != evtID_Value) evtID = evtID_Value .intValue();
    evtName = dec.deserializeOctetString();
    // Check optional elements
    if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
    { 
      // eventType is set to 0 first, so if the decoder then returns null the element still counts
      // as present, with value 0.
      eventType = new Integer(0);
      dec.setNextImplicit (Decoder.buildTag (2, 0));
    BigInteger  eventType_Value = dec.deserializeInteger();
    if (null != eventType_Value) eventType = eventType_Value .intValue();
    } 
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
    os.print (FStruFormat.convertToString (evtName));
    os.println (",");
    // With evtID 4, an empty name and eventType null, only the evtID and evtName lines appear, and
    // evtName's line still ends in a comma.
    if (eventType != null) 
    {
    {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
      os.print ("eventType = ");
      os.print (eventType.toString());
      os.println ();
    }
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

//File: com.huawei.network.qasn.m_q_rmon.QAsnIPPfmStaticData
