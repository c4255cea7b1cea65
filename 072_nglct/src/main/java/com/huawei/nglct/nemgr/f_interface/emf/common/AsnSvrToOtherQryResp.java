/*
 * Carries an error code, a frame total, a frame number and a mandatory result list, encoded as one
 * sequence with the list last. lstItem starts as an empty list and is serialized unconditionally.
 * An empty list therefore still produces an empty nested sequence-of, and deserialize expects that
 * nested sequence to be there.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSvrToOtherQryResp implements FStruct
{
  public int ulErrorCode;
  public int ulFrameTotal;
  public int ulFrameNo;
  /**
   * Must stay non-null, because serialize, deserialize and print all call it without a null check.
   */
  public AsnSvrToOtherQryRespResultList lstItem = new AsnSvrToOtherQryRespResultList ();

  public AsnSvrToOtherQryResp ()
  {}

  public AsnSvrToOtherQryResp (AsnSvrToOtherQryResp arg)
  {
    ulErrorCode = arg.ulErrorCode;
    ulFrameTotal = arg.ulFrameTotal;
    ulFrameNo = arg.ulFrameNo;
    // The new list holds the same element objects as the source list, so a change to an element
    // shows in both copies.
    lstItem = new AsnSvrToOtherQryRespResultList (arg.lstItem);
  }

  public void serialize (Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence ();
    enc.serializeInteger (ulErrorCode);
    enc.serializeInteger (ulFrameTotal);
    enc.serializeInteger (ulFrameNo);
    lstItem.serialize (enc);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence ();
    ulErrorCode = dec.deserializeIntegerAsInt ();
    ulFrameTotal = dec.deserializeIntegerAsInt ();
    ulFrameNo = dec.deserializeIntegerAsInt ();
    // Decoding appends to the existing list instead of replacing it, so deserializing into a
    // reused object adds to its old elements.
    lstItem.deserialize (dec);
    dec.finishedBy (seq_nr);
  }

  public void print (PrintStream os, int indent)
  {
    os.println ("-- asn file name: AsnSvrToOtherQryResp --");
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print (' ');
    os.print ("ulErrorCode = ");
    os.print (ulErrorCode);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print (' ');
    os.print ("ulFrameTotal = ");
    os.print (ulFrameTotal);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print (' ');
    os.print ("ulFrameNo = ");
    os.print (ulFrameNo);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print (' ');
    os.print ("lstItem = ");
    lstItem.print (os, indent + 2);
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
