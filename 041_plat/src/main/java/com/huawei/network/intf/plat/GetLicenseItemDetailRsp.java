/*
 * Carries an iResult integer and an optional list of license item details, encoded as one
 * sequence. When the list is present, it goes under an implicit tag built from (2, 0). serialize
 * and deserialize both use that tag, so changing one side requires changing the other. A null
 * licenseItemList marks the absent list in every method: nothing is written or printed, and
 * deserialize creates it only when the decoder finds that tag next.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetLicenseItemDetailRsp
implements FStruct
{
  public BigInteger iResult;
  public GetLicenseItemDetailRspSeqOf licenseItemList = null;

  public GetLicenseItemDetailRsp()
  {
  }

  public GetLicenseItemDetailRsp(GetLicenseItemDetailRsp arg)
  {
    // The copy gets a new list vector that holds the same LicenseItemDetail objects as the source.
    this.iResult = arg.iResult;
    if (arg.licenseItemList != null)
      this.licenseItemList = new GetLicenseItemDetailRspSeqOf(arg.licenseItemList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iResult);
    if (this.licenseItemList != null)
    {
      // The implicit tag is set just before the list serializes, so it applies to that list's
      // sequence-of header.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.licenseItemList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.iResult = dec.deserializeInteger();
    // The probe and the override use the same tag; the override must come after the check and
    // before the list reads its header.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.licenseItemList = new GetLicenseItemDetailRspSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.licenseItemList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iResult = ");
    os.print(this.iResult.toString());
    os.println(',');
    // A missing list prints nothing, leaving the iResult line with its trailing comma right before
    // the closing brace.
    if (this.licenseItemList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("licenseItemList = ");
      this.licenseItemList.print(os, indent + 2);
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
