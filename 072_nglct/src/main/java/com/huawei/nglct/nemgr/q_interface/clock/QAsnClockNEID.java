/*
 * Carries a network element id plus an optional time mask, encoded as a sequence in which the mask
 * follows under tag (2, 0) only when it is not -1; print skips the mask line under the same rule.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnClockNEID implements FStruct {
  public int neID;

  // -1 means the optional field is absent and is not encoded.
  public int poTimeMask = -1;

  public QAsnClockNEID() {
  }

  /**
   * Both fields are primitives, so this gives a fully independent copy.
   */
  public QAsnClockNEID(QAsnClockNEID source) {
    this.neID = source.neID;
    this.poTimeMask = source.poTimeMask;
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.neID);
    // -1 is the absent marker, so setting the mask to -1 drops it from the encoding and a real -1
    // cannot be sent.
    if (this.poTimeMask != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(this.poTimeMask);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.neID = dec.deserializeIntegerAsInt();
    // If the mask is absent, poTimeMask is left unchanged rather than reset to -1.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poTimeMask = dec.deserializeIntegerAsInt();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnClockNEID --");
    os.println("{ -- SEQUENCE --");
    int ii = 0;
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    if (this.poTimeMask != -1) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poTimeMask = ");
      os.print(this.poTimeMask);
    }
    // A newline follows the last field, then the brace at the caller's indent with no trailing
    // newline.
    os.println();
    for (ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
