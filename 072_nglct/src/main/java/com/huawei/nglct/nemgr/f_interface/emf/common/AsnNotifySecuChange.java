/*
 * Describes a security change: the session user, a command id, a result code and two optional
 * lists. serialize writes the three mandatory fields in order, then writes each list only when it
 * is non-null, tagged implicitly so the decoder can tell which optional entry is present.
 * deserialize checks for each tag in the same order and builds a list only when that tag comes
 * next. A null list is left out of the encoding, and a decoded message without it leaves the list
 * at its current value, which is null on a new instance.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNotifySecuChange
  implements FStruct
{
  /**
   * Created at construction because serialize, deserialize and print all call it without a null
   * check.
   */
  public SessionUserID sessionUserID = new SessionUserID();
  public int cmdID;
  public int result;
  public AsnNotifySecuChangeSeqOf userIDList = null;
  public AsnNotifySecuChangeSeqOf1 paraList = null;
  
  public AsnNotifySecuChange() {}
  
  /**
   * A null userIDList or paraList is preserved as null.
   */
  public AsnNotifySecuChange(AsnNotifySecuChange arg)
  {
    this.sessionUserID = new SessionUserID(arg.sessionUserID);
    this.cmdID = arg.cmdID;
    this.result = arg.result;
    this.userIDList = arg.userIDList == null ? null : new AsnNotifySecuChangeSeqOf(arg.userIDList);
    this.paraList = arg.paraList == null ? null : new AsnNotifySecuChangeSeqOf1(arg.paraList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.sessionUserID.serialize(enc);
    enc.serializeInteger(this.cmdID);
    enc.serializeInteger(this.result);
    // Optional fields are sent with implicit tags [0] and [1]
    if (this.userIDList != null)
    {
      // These tag numbers must match the ones checked in deserialize, or the decoder will not
      // recognise the optional list.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.userIDList.serialize(enc);
    }
    if (this.paraList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.paraList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.sessionUserID.deserialize(dec);
    this.cmdID = dec.deserializeIntegerAsInt();
    this.result = dec.deserializeIntegerAsInt();
    // When isNextOptional returns false, the element with this tag is present, so a list is
    // allocated and the same implicit tag is set before decoding, mirroring the encoder side.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.userIDList = new AsnNotifySecuChangeSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.userIDList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.paraList = new AsnNotifySecuChangeSeqOf1();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.paraList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNotifySecuChange --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sessionUserID = ");
    this.sessionUserID.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("cmdID = ");
    os.print(this.cmdID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    os.print(this.result);
    os.println(',');
    if (this.userIDList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("userIDList = ");
      this.userIDList.print(os, indent + 2);
    }
    os.println(',');
    if (this.paraList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("paraList = ");
      this.paraList.print(os, indent + 2);
    }
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
