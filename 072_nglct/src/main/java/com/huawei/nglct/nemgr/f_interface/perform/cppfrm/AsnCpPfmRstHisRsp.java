/*
 * Carries a response made of a big-integer result and a list of AsnCpPfmRstHis records. It encodes
 * and decodes them as one SEQUENCE, result before list, and print renders both as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmRstHisRsp
implements FStruct
{
  public AsnCpPfmRstHisRsp()
  {
    ;
  }

  /**
   * result is shared with arg; the list is rebuilt, but it holds the same record objects.
   */
  public AsnCpPfmRstHisRsp(AsnCpPfmRstHisRsp arg)
  {
    result = arg.result;
    rstHisList = new AsnCpPfmRstHisList(arg.rstHisList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // Must mirror deserialize: result first, then the list.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(result);
    rstHisList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result = dec.deserializeInteger();
    // Appends the decoded records to the current contents of rstHisList.
    rstHisList.deserialize(dec);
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
    os.print("rstHisList = ");
    rstHisList.print(os, indent + 2);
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
  public AsnCpPfmRstHisList rstHisList = new AsnCpPfmRstHisList();
}
