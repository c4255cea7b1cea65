/*
 * Carries a user ID, an optional progress part, a board slot and a switch list, encoded as one
 * sequence in that order. serialize, deserialize and print walk the fields in that same order. The
 * optional progress is marked by one implicit tag on both the encoding and decoding side, so any
 * field change must be mirrored in all three methods.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNESlot;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSwitchSetReq implements FStruct
{
  public int userID;
  /**
   * Null means the progress part is left out of both the encoding and the printed text.
   */
  public AsnAlmProgress   progress = null;
  public AsnNESlot  brdOID = new AsnNESlot();
  public AsnPortSwitchSeqof  switchList = new AsnPortSwitchSeqof();

  public AsnSwitchSetReq(){}

  /**
   * Field-by-field copy; arg.progress may be null, and then progress is left null.
   */
  public AsnSwitchSetReq(AsnSwitchSetReq arg)
  {
    userID = arg.userID;
    progress = (arg.progress == null) ? null : new AsnAlmProgress(arg.progress);
    brdOID = new AsnNESlot(arg.brdOID);
    switchList = new AsnPortSwitchSeqof(arg.switchList);
  }

  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
      enc.serializeInteger(userID);
      if (progress != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        progress.serialize(enc);
      }
      brdOID.serialize(enc);
      switchList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
      userID = dec.deserializeIntegerAsInt();
      // progress is created and read only when isNextOptional returns false for the tag serialize
      // uses. Otherwise it keeps its current value, which is null for a new object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        progress = new AsnAlmProgress();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        progress.deserialize(dec);
      }
      // brdOID and switchList are decoded into the objects already held, so they must be non-null
      // when deserialize runs.
      brdOID.deserialize(dec);
      switchList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: AsnSwitchSetReq --");
    os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("userID = ");
      os.print(userID);
      os.println(',');
      if (progress != null) {
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("progress = ");
        progress.print(os, indent+2);
      }
      os.println(',');
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("brdOID = ");
      brdOID.print(os, indent+2);
      os.println(',');
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("switchList = ");
      switchList.print(os, indent+2);
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
