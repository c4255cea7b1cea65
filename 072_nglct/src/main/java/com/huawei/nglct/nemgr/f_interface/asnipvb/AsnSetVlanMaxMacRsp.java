/*
 * Holds a response of an error list followed by a single result. It is encoded as one sequence and
 * printed as an indented block. Unlike AsnSetVBLPAttrRsp, the list comes before the result here,
 * and serialize and deserialize must both keep that order to match the wire layout. Each
 * constructor creates both members, so on a new object every method can reach them.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response of setting max mac for vlans.
 */
@Deprecated
public class AsnSetVlanMaxMacRsp implements FStruct
{
  public AsnSetVlanMaxMacRsp()
  {
    // Init "seterrlist" structure
    seterrlist = new AsnfdbVlanErrList();

    // Init "result" structure
    result = new AsnSingleReturn();
  }
  
  public AsnSetVlanMaxMacRsp(AsnSetVlanMaxMacRsp arg)
  {
    // Copy the components of arg
    seterrlist = new AsnfdbVlanErrList(arg.seterrlist);
    result = new AsnSingleReturn(arg.result);
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;
    
    seq_nr = enc.serializeSequence();
    seterrlist.serialize(enc);
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    // deserialize fills the members made by the constructor in place, so it must run on an object
    // whose two members are not null.
    seterrlist.deserialize(dec);
    result.deserialize(dec);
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
    os.print("seterrlist = ");
    // At indent 0, the label starts at column 2 and the nested block receives indent 2 for its own
    // lines and its closing brace, after which the comma is printed.
    seterrlist.print(os, indent+2);
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("result = ");
    result.print(os, indent+2);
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
  
  // Attribute "seterrlist"
  public AsnfdbVlanErrList seterrlist;
  
  // Attribute "result"
  public AsnSingleReturn result;
}
