/*
 * Holds a request of four integers and a nested VB LP list, and turns it into or out of the
 * encoder's sequence form or a readable text dump. serialize and deserialize walk the fields in
 * one fixed order: userID, neID, slotID, vbLPList, missionID. That order is the wire layout, so
 * both methods must keep it. print writes the fields in the same order and passes a deeper indent
 * to the nested list.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request of setting vb lp attribute.
 */
@Deprecated
public class AsnSetVBLPAttrReq implements FStruct
{
  /**
   * Only the list is created here. The four integer fields stay null until they are set or
   * deserialized, and print calls toString on each of them, so it throws NullPointerException
   * before then.
   */
  public AsnSetVBLPAttrReq()
  {
    // Init "vbLPList" structure
    vbLPList = new AsnVBLPList();
  }
  
  /**
   * BigInteger is immutable, so sharing the integer references is enough. The list is a new
   * container, but the AsnVBLPList copy shares its AsnVBLP elements with arg.
   */
  public AsnSetVBLPAttrReq(AsnSetVBLPAttrReq arg)
  {
    // Copy the components of arg
    userID = arg.userID;
    neID = arg.neID;
    slotID = arg.slotID;
    vbLPList = new AsnVBLPList(arg.vbLPList);
    missionID = arg.missionID;
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;
    
    // The number returned when the sequence opens is passed back to finishedBy to close that same
    // sequence, and the nested list opens and closes its own in between.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    enc.serializeInteger(slotID);
    vbLPList.serialize(enc);
    enc.serializeInteger(missionID);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    neID = dec.deserializeInteger();
    slotID = dec.deserializeInteger();
    // Reads into the list built by the constructor, which adds to whatever that list already
    // holds.
    vbLPList.deserialize(dec);
    missionID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    int ii;

    os.println("{ -- SEQUENCE --");
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID.toString());
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("slotID = ");
    os.print(slotID.toString());
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("vbLPList = ");
    // The list gets indent+2, so its elements start at column indent+4 and its closing brace sits
    // at indent+2, with the comma printed right after it.
    vbLPList.print(os, indent+2);
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("missionID = ");
    os.print(missionID.toString());
    os.println();
    
    for (ii=0; ii < indent; ii++ )
    {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  // Attribute "userID"
  public BigInteger userID;
  
  // Attribute "neID"
  public BigInteger neID;
  
  // Attribute "slotID"
  public BigInteger slotID;
  
  // Attribute "vbLPList"
  public AsnVBLPList vbLPList;
  
  // Attribute "missionID"
  public BigInteger missionID;
}
