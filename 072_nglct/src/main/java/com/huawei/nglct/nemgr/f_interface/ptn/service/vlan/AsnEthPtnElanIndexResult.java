/*
 * Pairs an ELAN index with a result code and encodes and decodes them as one sequence, index
 * first. Both members are required, built by the default constructor and copied by the copy
 * constructor. AsnEthPtnElanIndexResultList stores and decodes a sequence of these.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanIndexResult implements FStruct
{
  public AsnEthPthElanIndex elanIndex;
  public AsnSingleReturn result;

  public AsnEthPtnElanIndexResult()
  {
    elanIndex = new AsnEthPthElanIndex();
    result = new AsnSingleReturn();
  }

  public AsnEthPtnElanIndexResult(AsnEthPtnElanIndexResult arg)
  {
    

    // Both members go through their own copy constructors, so arg, arg.elanIndex and arg.result
    // must be non-null.
    elanIndex =  new AsnEthPthElanIndex(arg.elanIndex);

    result =  new AsnSingleReturn(arg.result);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    elanIndex.serialize(enc);
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the members in the same untagged order serialize writes them; the result of finishedBy
   * is ignored.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    elanIndex.deserialize(dec);
    result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii=0;ii < indent+2;ii++)
      os.print(' ');
    os.print("elanIndex = ");
    elanIndex.print(os,indent + 2);
    os.println(',');
    
    for (int ii=0;ii < indent+2;ii++)
      os.print(' ');
    os.print("result = ");
    result.print(os,indent + 2);
    // The last member ends with a newline instead of a comma, so the closing brace starts its own
    // line.
    os.println();
    
    for (int ii=0;ii < indent;ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) 
  {
    print(os,0);
  }

}
