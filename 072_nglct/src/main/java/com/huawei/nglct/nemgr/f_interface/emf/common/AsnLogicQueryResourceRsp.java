/*
 * Carries a result code and an optional list of AsnResourceReq entries, encodes and decodes them
 * with fstru, and prints them as text. Here null, not -1, marks the list as absent: serialize
 * writes the list only when it is non-null, deserialize creates it only when the decoder reports
 * it present, and print skips it when it is null.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnLogicQueryResourceRsp implements FStruct
{
  public int result;

  // null marks the optional field as absent
  public AsnLogicQueryResourceRspSeqOf resList = null;

  public AsnLogicQueryResourceRsp()
  {
  }

  /**
   * resList stays null in the copy when copyfrom has none; otherwise it is copied through the
   * list's own copy constructor.
   */
  public AsnLogicQueryResourceRsp(AsnLogicQueryResourceRsp copyfrom)
  {
    result = copyfrom.result;

    if (copyfrom.resList != null)
    {
      resList = new AsnLogicQueryResourceRspSeqOf(copyfrom.resList);
    }

  }

  @Override public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(result);

    if (resList != null)
    {
      // The list is written under the implicit tag built from (2, 0); deserialize must set the
      // same tag before reading it back.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      resList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  @Override public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result = dec.deserializeIntegerAsInt();

    // A new list is created only when it is present, so a message without it leaves resList at its
    // current value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      resList = new AsnLogicQueryResourceRspSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      resList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  @Override public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnLogicQueryResourceRsp --");
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("result = ");

    os.print(result);
    os.println(',');

    if (resList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }

      os.print("resList = ");

      resList.print(os, indent + 2);
    }

    os.println();

    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }

    os.print('}');
  }
}

/*
Instance		 class-name	 variable-name	optional-getuniv
result			 int		 result			 No
resList			 AsnLogicQueryResourceRspSeqOf		 resList		 Yes

*/
