/*
 * Carries an error code, three counters and an optional result list, all encoded as one sequence.
 * The list appears in that sequence only when it is present. serialize sets an implicit tag before
 * encoding the list, and deserialize checks for the same tag before decoding it, so both methods
 * must build identical tags. A null lstItem means the element is absent, and the copy constructor,
 * serialize and print all test for that.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSvrToOtherQryClearBufferInfoResp implements FStruct
{
  public int ulErrorCode;
  public int ulTotalNumber;
  public int ulBufferUseRate;
  public int ulOverTime;
  /**
   * Null means the optional list is left out of both the encoding and the printout.
   */
  public AsnSvrToOtherQryRespResultList lstItem = null;

  public AsnSvrToOtherQryClearBufferInfoResp ()
  {}

  public AsnSvrToOtherQryClearBufferInfoResp (AsnSvrToOtherQryClearBufferInfoResp arg)
  {
    ulErrorCode = arg.ulErrorCode;
    ulTotalNumber = arg.ulTotalNumber;
    ulBufferUseRate = arg.ulBufferUseRate;
    ulOverTime = arg.ulOverTime;
    // lstItem is optional and may be absent
    lstItem = arg.lstItem == null ? null : new AsnSvrToOtherQryRespResultList (arg.lstItem);
  }

  public void serialize (Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence ();
    enc.serializeInteger (ulErrorCode);
    enc.serializeInteger (ulTotalNumber);
    enc.serializeInteger (ulBufferUseRate);
    enc.serializeInteger (ulOverTime);
    // Nothing is written for a null list, so the sequence then closes right after ulOverTime.
    if (lstItem != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2, 0));
      lstItem.serialize (enc);
    }    // if (lstItem != null)

    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence ();
    ulErrorCode = dec.deserializeIntegerAsInt ();
    ulTotalNumber = dec.deserializeIntegerAsInt ();
    ulBufferUseRate = dec.deserializeIntegerAsInt ();
    ulOverTime = dec.deserializeIntegerAsInt ();
    // A false result is taken to mean the tagged list is present. A fresh list is created only in
    // that case, so when the message has no list, lstItem keeps whatever value it had before the
    // call.
    if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
    {
      lstItem = new AsnSvrToOtherQryRespResultList ();
      dec.setNextImplicit (Decoder.buildTag (2, 0));
      lstItem.deserialize (dec);
    }    // if (!dec.isNextOptional (Decoder.buildTag (2,0)))

    dec.finishedBy (seq_nr);
  }

  public void print (PrintStream os, int indent)
  {
    os.println ("-- asn file name: AsnSvrToOtherQryClearBufferInfoResp --");
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print (' ');
    os.print ("ulErrorCode = ");
    os.print (ulErrorCode);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print (' ');
    os.print ("ulTotalNumber = ");
    os.print (ulTotalNumber);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print (' ');
    os.print ("ulBufferUseRate = ");
    os.print (ulBufferUseRate);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print (' ');
    os.print ("ulOverTime = ");
    os.print (ulOverTime);
    // The comma after ulOverTime is printed even when lstItem is null, so the last visible field
    // line then ends with a comma.
    os.println (',');
    if (lstItem != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
      os.print ("lstItem = ");
      lstItem.print (os, indent + 2);
    }    // if (lstItem != null)

    os.println ();
    for (int ii = 0; ii < indent; ++ii)
      os.print (' ');
    os.print ('}');
  }

  public void print (PrintStream os)
  {
    print (os, 0);
  }
}
