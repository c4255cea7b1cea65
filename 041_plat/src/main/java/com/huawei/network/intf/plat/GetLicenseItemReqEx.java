/*
 * A request with an optional list of extended license item entries and an optional getFlag
 * integer, encoded as one sequence. The list takes implicit tag (2, 0) and the flag takes (2, 1).
 * Either field may be null, and null means absent throughout: nothing is written or printed, and
 * deserialize sets a field only when the decoder reports its tag next. The copy constructor gives
 * a new list vector with the same entries and shares the flag's BigInteger. toString returns the
 * print text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetLicenseItemReqEx
implements FStruct
{
  public GetLicenseItemReqExSeqOf licenseItemList = null;
  /**
   * Null marks the flag as absent; unlike the integers in the other messages, it is written only
   * when set.
   */
  public BigInteger getFlag = null;

  public GetLicenseItemReqEx()
  {
  }

  public GetLicenseItemReqEx(GetLicenseItemReqEx arg)
  {
    if (arg.licenseItemList != null)
      this.licenseItemList = new GetLicenseItemReqExSeqOf(arg.licenseItemList);
    if (arg.getFlag != null)
      this.getFlag = arg.getFlag;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (this.licenseItemList != null)
    {
      // Fields are written in tag order, (2, 0) then (2, 1), matching the order deserialize probes
      // them.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.licenseItemList.serialize(enc);
    }
    if (this.getFlag != null)
    {
      // The implicit tag replaces the integer's own tag, so deserialize must set the same override
      // before calling deserializeInteger.
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(this.getFlag);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.licenseItemList = new GetLicenseItemReqExSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.licenseItemList.deserialize(dec);
    }
    // When tag (2, 1) is not next, getFlag keeps its prior value, which is null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.getFlag = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    if (this.licenseItemList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("licenseItemList = ");
      this.licenseItemList.print(os, indent + 2);
      // A comma follows the list even when getFlag is null and the closing brace comes next.
      os.println(',');
    }
    if (this.getFlag != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("getFlag = ");
      os.print(this.getFlag.toString());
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
