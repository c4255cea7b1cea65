/*
 * Response holding an integer result and an optional list of AsnShelfDev entries, encoded as an
 * ASN.1-style SEQUENCE through the fstru Encoder and Decoder. The result is always encoded. The
 * list is written only when non-null, and it carries the implicit tag built from (2, 0) on both
 * the encode and decode paths, so the two must stay in step.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnObtainShelfDevRsp implements FStruct
{
  public int iResult;
  public AsnObtainShelfDevRspSeqOf oShelfDevLst = null;


  public AsnObtainShelfDevRsp()
  {
  }


  public AsnObtainShelfDevRsp(AsnObtainShelfDevRsp arg)
  {
    iResult = arg.iResult;
    // The SeqOf copy constructor reads arg's list directly, so it is called only when
    // arg's list is present; the copy is shallow.
    oShelfDevLst = arg.oShelfDevLst == null ? null : new AsnObtainShelfDevRspSeqOf(arg.oShelfDevLst);
  }


  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iResult);
    // This null check is what makes the list optional: with no list, the sequence carries only
    // iResult.
    if (oShelfDevLst != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      oShelfDevLst.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iResult = dec.deserializeIntegerAsInt();
    // A fresh list is built only when isNextOptional returns false for the tag. Otherwise
    // oShelfDevLst is left as it was, which is null on a newly constructed object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      oShelfDevLst = new AsnObtainShelfDevRspSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      oShelfDevLst.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }


  /**
   * The comma after iResult is printed even when the list is absent. The list is printed at indent
   * + 2, so its closing brace lines up with its field label.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnObtainShelfDevRsp --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("iResult = ");
    os.print(iResult);
    os.println(',');
    if (oShelfDevLst != null) {
      for (int ii2 = 0; ii2 < indent + 2; ii2++)
      {
        os.print(' ');
      }
      os.print("oShelfDevLst = ");
      oShelfDevLst.print(os, indent + 2);
    }
    os.println();
    for (int i = 0; i < indent; i++)
    {
      os.print(' ');
    }
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
