/*
 * Holds one VB LP attribute: two integers and a result structure. It is encoded as one sequence in
 * the order vbLPID, hubSpoken, result and printed as an indented block in that order.
 * AsnVBLPAttrList creates one of these per decoded element. The copy constructor shares the two
 * immutable integers and builds a new result from arg's.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * VB LP Attribute.
 */
@Deprecated
public class AsnVBLPAttr implements FStruct
{
  /**
   * Only the result is created here. vbLPID and hubSpoken remain null, and print calls toString on
   * both, so it throws NullPointerException until they are set or deserialized.
   */
  public AsnVBLPAttr()
  {
    // Init "result" structure
    result = new AsnSingleReturn();
  }
  
  public AsnVBLPAttr(AsnVBLPAttr arg)
  {
    // Copy the components of arg
    vbLPID = arg.vbLPID;
    hubSpoken = arg.hubSpoken;
    result = new AsnSingleReturn(arg.result);
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;
    
    // The two integers go first and the result goes last; deserialize must follow exactly this
    // sequence or the fields would be read into the wrong places.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(vbLPID);
    enc.serializeInteger(hubSpoken);
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    vbLPID = dec.deserializeInteger();
    hubSpoken = dec.deserializeInteger();
    // The result decodes into the object made by the constructor rather than into a new one.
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
    os.print("vbLPID = ");
    os.print(vbLPID.toString());
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("hubSpoken = ");
    os.print(hubSpoken.toString());
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("result = ");
    // The result prints at indent+2, and the line then ends without a comma because this is the
    // last field.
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
  
  // Attribute "vbLPID"
  public BigInteger vbLPID;
  
  // Attribute "hubSpoken"
  public BigInteger hubSpoken;
  
  // Attribute "result"
  public AsnSingleReturn result;
}
