/*
 * Carries a result integer and an optional list of license detail entries, encoded as one sequence
 * in which the list follows the result only when it is present. A null licenseDetailInfo is the
 * absent state. serialize skips it, deserialize leaves it unset unless the decoder reports the
 * list's tag next, and print omits its line. The copy constructor builds a new list holding the
 * same entries.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetLicenseDetailInfoRsp
implements FStruct
{
  public BigInteger result;
  /**
   * Null means the optional list is absent; the no-argument constructor leaves it that way.
   */
  public GetLicenseDetailInfoRspSeqOf licenseDetailInfo = null;

  public GetLicenseDetailInfoRsp()
  {
  }

  public GetLicenseDetailInfoRsp(GetLicenseDetailInfoRsp arg)
  {
    this.result = arg.result;
    if (arg.licenseDetailInfo != null)
      this.licenseDetailInfo = new GetLicenseDetailInfoRspSeqOf(arg.licenseDetailInfo);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.result);
    // A null list writes nothing, so the encoded sequence then holds only the result.
    if (this.licenseDetailInfo != null)
    {
      this.licenseDetailInfo.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.result = dec.deserializeInteger();
    // The list is created and read only when isNextOptional returns false for this tag; otherwise
    // the field keeps its current value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(0, 16)))
    {
      this.licenseDetailInfo = new GetLicenseDetailInfoRspSeqOf();
      this.licenseDetailInfo.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("result = ");
    os.print(this.result.toString());
    os.println(',');
    // With no list, the output is the result line, still followed by a comma, and then the closing
    // brace.
    if (this.licenseDetailInfo != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("licenseDetailInfo = ");
      this.licenseDetailInfo.print(os, indent + 2);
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
