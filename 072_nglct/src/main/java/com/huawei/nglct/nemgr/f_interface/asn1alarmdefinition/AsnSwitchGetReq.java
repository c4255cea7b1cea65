/*
 * Carries a user ID, an optional progress part, a query type and a board slot, encoded as one
 * sequence in that order. serialize and deserialize walk the fields in the same order and mark the
 * optional progress with one implicit tag, so reordering either side breaks decoding. print
 * renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNESlot;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSwitchGetReq implements FStruct
{
  public int userID;
  /**
   * Null means absent: serialize omits it and print skips its value.
   */
  public AsnAlmProgress   progress = null;
  public AsnQryTypeEnum   qryType = new AsnQryTypeEnum();
  public AsnNESlot  brdOID = new AsnNESlot();

  public AsnSwitchGetReq(){}

  public AsnSwitchGetReq(AsnSwitchGetReq arg)
  {
    userID = arg.userID;
    // progress is optional; a null progress in the source is copied as null.
    progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
    qryType = new AsnQryTypeEnum(arg.qryType);
    brdOID = new AsnNESlot(arg.brdOID);
  }

  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
      enc.serializeInteger(userID);
      if (progress != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        progress.serialize(enc);
      }
      qryType.serialize(enc);
      brdOID.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
      userID = dec.deserializeIntegerAsInt();
      // A new AsnAlmProgress is built only when isNextOptional returns false for the same tag
      // serialize sets. Otherwise progress keeps its current value, which is null on a fresh
      // object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        progress = new AsnAlmProgress();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        progress.deserialize(dec);
      }
      // qryType and brdOID are decoded into the objects already held, so they must not be null
      // when deserialize runs.
      qryType.deserialize(dec);
      brdOID.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: AsnSwitchGetReq --");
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
      os.print("qryType = ");
      qryType.print(os, indent+2);
      os.println(',');
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("brdOID = ");
      brdOID.print(os, indent+2);
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
