/*
 * Response carrying a result and the list of supported board types, encoded in that order as one
 * SEQUENCE and decoded the same way; members and layout match AsnGetNeSupportedCPsForCfgWizardRsp,
 * and only the printed header differs.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE of result, then circuitPackTypeList (the board types the NE supports).
 */
public class AsnGetNeSupportedCircuitPacksRsp
  implements FStruct
{
  public AsnSingleReturn result = new AsnSingleReturn();

  public AsnIntList circuitPackTypeList = new AsnIntList();

  public AsnGetNeSupportedCircuitPacksRsp()
  {
  }

  /**
   * Copies each member through its own copy constructor, so the new object holds fresh member
   * objects; arg must not be null.
   */
  public AsnGetNeSupportedCircuitPacksRsp(AsnGetNeSupportedCircuitPacksRsp arg)
  {
    this.result = new AsnSingleReturn(arg.result);
    this.circuitPackTypeList = new AsnIntList(arg.circuitPackTypeList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // Field order here is the wire order and must stay in step with deserialize.
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    this.circuitPackTypeList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.result.deserialize(dec);
    this.circuitPackTypeList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnGetNeSupportedCircuitPacksRsp --");
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("circuitPackTypeList = ");
    // Prints the list via its toString rather than an indented print, so nested layout follows
    // AsnIntList.
    os.print(this.circuitPackTypeList);
    os.println();
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
