/*
 * Holds one VB LP record: an integer bridge identifier followed by a list of attribute entries. It
 * is encoded as one sequence in that order and printed as an indented block. AsnVBLPList creates
 * one of these per decoded element. Because the copy constructor copies the attribute list
 * shallowly, a copied record still shares its AsnVBLPAttr entries with the source.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * VB LP Information.
 */
@Deprecated
public class AsnVBLP implements FStruct
{
  /**
   * brgID stays null until it is set or decoded. print calls toString on it, so it throws
   * NullPointerException before then.
   */
  public AsnVBLP()
  {
    // Init "vbLPAttr" structure
    vbLPAttr = new AsnVBLPAttrList();
  }
  
  public AsnVBLP(AsnVBLP arg)
  {
    // Copy the components of arg
    brgID = arg.brgID;
    vbLPAttr = new AsnVBLPAttrList(arg.vbLPAttr);
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;
    
    // brgID is written before the attribute list, and deserialize must read them in that same
    // order.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(brgID);
    vbLPAttr.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    brgID = dec.deserializeInteger();
    // The attribute list decodes into the instance made by the constructor and appends to anything
    // it already holds.
    vbLPAttr.deserialize(dec);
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
    os.print("brgID = ");
    os.print(brgID.toString());
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("vbLPAttr = ");
    vbLPAttr.print(os, indent+2);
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
  
  // Attribute "brgID"
  public BigInteger brgID;
  
  // Attribute "vbLPAttr"
  public AsnVBLPAttrList vbLPAttr;
}
