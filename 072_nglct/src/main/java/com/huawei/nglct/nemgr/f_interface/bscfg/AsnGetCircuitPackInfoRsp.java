/*
 * Pairs an AsnSingleReturn with an AsnCircuitPackInfoList and encodes both inside one SEQUENCE,
 * result first. Each part writes and reads its own content, so this class only fixes their order
 * and the enclosing sequence.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetCircuitPackInfoRsp
  implements FStruct
{
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnCircuitPackInfoList cpInfoList = new AsnCircuitPackInfoList();

  public AsnGetCircuitPackInfoRsp()
  {
  }

  public AsnGetCircuitPackInfoRsp(AsnGetCircuitPackInfoRsp arg)
  {
    this.result = new AsnSingleReturn(arg.result);
    // Both parts are rebuilt through their own copy constructors, so reassigning a field of the
    // copy leaves arg's fields unchanged.
    this.cpInfoList = new AsnCircuitPackInfoList(arg.cpInfoList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    this.cpInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Fills the existing field objects in place, in the same order serialize wrote them. Swapping
    // these two lines would hand the result's encoding to the list decoder.
    this.result.deserialize(dec);
    this.cpInfoList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnGetCircuitPackInfoRsp --");
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("cpInfoList = ");
    this.cpInfoList.print(os, indent + 2);
    os.println();
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
