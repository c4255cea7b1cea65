/*
 * Carries a reply made of a result, a current-value list and an optional support-value list,
 * encoded as one sequence. supportList is null when absent. serialize then writes nothing for it,
 * and deserialize creates it only when the decoder shows it is present, so null must stay the
 * marker for a missing list.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetPathViewValueRsp implements FStruct
{

  public AsnSingleReturn result = new AsnSingleReturn();

  public AsnPathViewCurValueList currentList = new AsnPathViewCurValueList();

  /**
   * null marks the optional list as absent, and a new object starts without it.
   */
  public AsnPathViewSupValueList supportList = null;

  public AsnGetPathViewValueRsp()
  {
  }

  /**
   * Copies arg.supportList only when it is present, so copying a response without a support list
   * leaves supportList null.
   */
  public AsnGetPathViewValueRsp(AsnGetPathViewValueRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
    currentList = new AsnPathViewCurValueList(arg.currentList);
    supportList = (arg.supportList != null) ? new AsnPathViewSupValueList(arg.supportList) : null;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    currentList.serialize(enc);
    if(supportList != null)
    {
      supportList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    currentList.deserialize(dec);
    // When isNextOptional returns false for the tag built from (0, 16), a further element is
    // present, so a new list is created and decoded into. Otherwise supportList keeps its current
    // value.
    if(!dec.isNextOptional(Decoder.buildTag(0, 16)))
    {
      supportList = new AsnPathViewSupValueList();
      supportList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    for(ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for(ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("currentList = ");
    currentList.print(os, indent + 2);
    os.println(',');
    // The comma line after currentList is printed even when supportList is null. An absent list
    // therefore leaves an empty line before the closing brace.
    if(supportList != null)
    {
      for(ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("supportList = ");
      supportList.print(os, indent + 2);
    }
    os.println();
    for(ii = 0; ii < indent; ++ii)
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
