/*
 * A request with two optional lists, maxItemCountList and funcList, encoded as one sequence. Each
 * present list goes under its own implicit tag, (2, 0) and (2, 1), in that order. Either list,
 * both or neither may be null: a null list is skipped on write, left unset on read unless its tag
 * comes next, and left out of print. Because the tags differ, the decoder can tell which list
 * follows even when the first is absent. The copy constructor builds new list vectors over the
 * same elements.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetLicenseItemReq
implements FStruct
{
  /**
   * Both fields start null, so a fresh request encodes as an empty sequence.
   */
  public GetLicenseItemReqSeqOf maxItemCountList = null;
  public GetLicenseItemReqSeqOf1 funcList = null;

  public GetLicenseItemReq()
  {
  }

  public GetLicenseItemReq(GetLicenseItemReq arg)
  {
    if (arg.maxItemCountList != null)
      this.maxItemCountList = new GetLicenseItemReqSeqOf(arg.maxItemCountList);
    if (arg.funcList != null)
      this.funcList = new GetLicenseItemReqSeqOf1(arg.funcList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // Order matters: deserialize probes tag (2, 0) before (2, 1), so the lists must be written in
    // this sequence.
    if (this.maxItemCountList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.maxItemCountList.serialize(enc);
    }
    if (this.funcList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.funcList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Each optional list is probed by its tag; when maxItemCountList is absent it stays null and
    // the decoder goes on to test for (2, 1).
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.maxItemCountList = new GetLicenseItemReqSeqOf();
      // The override must be set after the probe and before the list reads its header, so the
      // decoder expects the implicit tag rather than the list's own.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.maxItemCountList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.funcList = new GetLicenseItemReqSeqOf1();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.funcList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    if (this.maxItemCountList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("maxItemCountList = ");
      this.maxItemCountList.print(os, indent + 2);
      // A comma follows this list even when funcList is null and nothing comes after it.
      os.println(',');
    }
    if (this.funcList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("funcList = ");
      this.funcList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
