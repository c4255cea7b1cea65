/*
 * Bundles an AsnSingleReturn, an AsnCPObjInfoList and an AsnNVSList, and lets each part encode
 * itself inside one SEQUENCE in the order result, ttpList, nExAttribList. Each field starts as a
 * fresh object, so deserialize can fill it in place without a null check. The copy constructor
 * builds new parts from arg's parts through their own copy constructors.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetCPObjInfoRsp
  implements FStruct
{
  public AsnSingleReturn result = new AsnSingleReturn();

  public AsnCPObjInfoList ttpList = new AsnCPObjInfoList();

  public AsnNVSList nExAttribList = new AsnNVSList();

  public AsnGetCPObjInfoRsp()
  {
  }

  public AsnGetCPObjInfoRsp(AsnGetCPObjInfoRsp arg)
  {
    this.result = new AsnSingleReturn(arg.result);
    this.ttpList = new AsnCPObjInfoList(arg.ttpList);
    this.nExAttribList = new AsnNVSList(arg.nExAttribList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    this.ttpList.serialize(enc);
    this.nExAttribList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Filling the fields in place relies on them being non-null; a field set to null makes this
    // throw NullPointerException. The order here must match serialize.
    this.result.deserialize(dec);
    this.ttpList.deserialize(dec);
    this.nExAttribList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnGetCPObjInfoRsp --");
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("ttpList = ");
    this.ttpList.print(os, indent + 2);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("nExAttribList = ");
    // This is the last field, so no comma follows it, only a newline before the closing brace.
    this.nExAttribList.print(os, indent + 2);
    os.println();
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
