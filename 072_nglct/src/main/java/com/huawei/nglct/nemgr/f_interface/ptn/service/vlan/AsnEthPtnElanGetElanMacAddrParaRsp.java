/*
 * Holds a response made of a result and ELAN MAC-address parameters, and encodes and decodes both
 * as one sequence. Both members are required and always travel in the same order, result first,
 * with no optional tags. The two print methods produce the same indented form the other structures
 * in this package use.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanGetElanMacAddrParaRsp implements FStruct
{
  public AsnSingleReturn result;
  public AsnEthPtnElanMacAddrPara elanMacAddrPara;

  public AsnEthPtnElanGetElanMacAddrParaRsp()
  {
    result = new AsnSingleReturn();
    elanMacAddrPara = new AsnEthPtnElanMacAddrPara();
  }

  /**
   * Copies each member through its own copy constructor; arg and both of its members must be
   * non-null.
   */
  public AsnEthPtnElanGetElanMacAddrParaRsp(AsnEthPtnElanGetElanMacAddrParaRsp arg)
  {
    

    result =  new AsnSingleReturn(arg.result);

    elanMacAddrPara =  new AsnEthPtnElanMacAddrPara(arg.elanMacAddrPara);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // Write order must match the read order in deserialize, because neither member carries a tag
    // that would let the decoder tell them apart.
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    elanMacAddrPara.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    elanMacAddrPara.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * result ends its line with a comma and elanMacAddrPara with a plain newline, giving a two-line
   * body between the header and the closing brace.
   */
  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii=0;ii < indent+2;ii++)
      os.print(' ');
    os.print("result = ");
    result.print(os,indent + 2);
    os.println(',');
    
    for (int ii=0;ii < indent+2;ii++)
      os.print(' ');
    os.print("elanMacAddrPara = ");
    elanMacAddrPara.print(os,indent + 2);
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
