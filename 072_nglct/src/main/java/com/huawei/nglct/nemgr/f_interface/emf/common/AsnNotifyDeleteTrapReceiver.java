/*
 * Wraps a list of int trap-receiver ids in a one-field SEQUENCE. serialize opens the SEQUENCE,
 * hands the ids to AsnNotifyDeleteTrapReceiverSeqOf and then closes it. deserialize mirrors those
 * same steps in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNotifyDeleteTrapReceiver
  implements FStruct
{
  /**
   * Created at construction so deserialize can append into it without a null check.
   */
  public AsnNotifyDeleteTrapReceiverSeqOf trapReceiverIds = new AsnNotifyDeleteTrapReceiverSeqOf();
  
  public AsnNotifyDeleteTrapReceiver() {}
  
  public AsnNotifyDeleteTrapReceiver(AsnNotifyDeleteTrapReceiver arg)
  {
    this.trapReceiverIds = new AsnNotifyDeleteTrapReceiverSeqOf(arg.trapReceiverIds);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.trapReceiverIds.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Decoded ids are appended to whatever trapReceiverIds already holds, because the list is not
   * cleared first.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.trapReceiverIds.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNotifyDeleteTrapReceiver --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("trapReceiverIds = ");
    // Passes indent + 2 so the nested lines sit two spaces deeper than this SEQUENCE.
    this.trapReceiverIds.print(os, indent + 2);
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
