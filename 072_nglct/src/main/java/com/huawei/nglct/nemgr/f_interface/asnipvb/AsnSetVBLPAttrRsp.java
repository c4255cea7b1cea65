/*
 * Holds a response made of a single result structure followed by a VB LP list. It is encoded as
 * one sequence in that order and printed in the same order. Each constructor creates both members,
 * so on a new object serialize, deserialize and print can call into them at once. The copy
 * constructor copies the result and builds a new list container whose elements are shared with the
 * source.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response of setting vb lp attribute.
 */
@Deprecated
public class AsnSetVBLPAttrRsp implements FStruct
{
  public AsnSetVBLPAttrRsp()
  {
    // Init "result" structure
    result = new AsnSingleReturn();

    // Init "vbLPList" structure
    vbLPList = new AsnVBLPList();
  }
  
  public AsnSetVBLPAttrRsp(AsnSetVBLPAttrRsp arg)
  {
    // Copy the components of arg
    result = new AsnSingleReturn(arg.result);
    vbLPList = new AsnVBLPList(arg.vbLPList);
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;
    
    // result must come first and vbLPList second in both serialize and deserialize, because the
    // decoder reads fields back in the order they were written.
    seq_nr = enc.serializeSequence();
    result.serialize(enc);
    vbLPList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    vbLPList.deserialize(dec);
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
    os.print("result = ");
    result.print(os, indent+2);
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("vbLPList = ");
    vbLPList.print(os, indent+2);
    // The last field ends its line without a comma, and the closing brace is then indented by
    // indent spaces.
    os.println();
    
    for (ii=0; ii < indent; ii++ )
    {
      os.print(' ');
    }
    // No newline follows the brace, so an enclosing print can add a comma or end the line itself.
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  // Attribute "result"
  public AsnSingleReturn result;
  
  // Attribute "vbLPList"
  public AsnVBLPList vbLPList;
}
