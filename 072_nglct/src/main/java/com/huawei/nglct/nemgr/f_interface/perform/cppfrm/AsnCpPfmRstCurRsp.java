/*
 * Carries a response made of a big-integer result and a list of AsnCpPfmRstCur records. It encodes
 * and decodes them as one SEQUENCE, result first and then the list, and print renders both as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmRstCurRsp
implements FStruct
{
  public AsnCpPfmRstCurRsp()
  {
    ;
  }

  /**
   * result is shared with arg, and the list is rebuilt, but its elements are the same objects as
   * in arg.
   */
  public AsnCpPfmRstCurRsp(AsnCpPfmRstCurRsp arg)
  {
    result = arg.result;
    rstCurList = new AsnCpPfmRstCurList(arg.rstCurList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // Must stay in step with deserialize: result is read first, then the list.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(result);
    rstCurList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result = dec.deserializeInteger();
    // Decoded records are appended to whatever rstCurList already holds.
    rstCurList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("result = ");
    os.print(result.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("rstCurList = ");
    rstCurList.print(os, indent + 2);
    os.println();
    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }

  public java.math.BigInteger result;
  public AsnCpPfmRstCurList rstCurList = new AsnCpPfmRstCurList();
}
