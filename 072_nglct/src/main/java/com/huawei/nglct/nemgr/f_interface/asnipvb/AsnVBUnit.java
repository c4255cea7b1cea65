/*
 * Holds one VB unit: an integer identifier followed by a list of VLAN units. It is encoded as one
 * sequence in that order and printed as an indented block. Each constructor builds the list, so
 * deserialize and print can always reach it on a new object. The copy constructor shares the
 * immutable identifier and builds a new list from arg's.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * VB unit with its VLAN units.
 */
@Deprecated
public class AsnVBUnit implements FStruct
{
  /**
   * vbID stays null until it is set or decoded. print calls toString on it, so it throws
   * NullPointerException before then.
   */
  public AsnVBUnit()
  {
    // Init "vlanUnitList" structure
    vlanUnitList = new AsnVLANUnitList();
  }
  
  public AsnVBUnit(AsnVBUnit arg)
  {
    // Copy the components of arg
    vbID = arg.vbID;
    vlanUnitList = new AsnVLANUnitList(arg.vlanUnitList);
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;
    
    // vbID is written before the VLAN unit list, and deserialize reads them back in that same
    // order.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(vbID);
    vlanUnitList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    vbID = dec.deserializeInteger();
    vlanUnitList.deserialize(dec);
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
    os.print("vbID = ");
    os.print(vbID.toString());
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("vlanUnitList = ");
    // The list receives indent+2, so its block and closing brace sit two columns deeper than this
    // unit's own braces.
    vlanUnitList.print(os, indent+2);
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
  
  // Attribute "vbID"
  public BigInteger vbID;
  
  // Attribute "vlanUnitList"
  public AsnVLANUnitList vlanUnitList;
}
