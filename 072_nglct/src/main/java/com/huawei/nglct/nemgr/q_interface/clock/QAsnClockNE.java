/*
 * Pairs a network element id and a type with an optional clock device record. These are encoded as
 * a sequence in which the device appears only when non-null, behind tag (2, 0); print omits the
 * device line under the same condition.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnClockNE implements FStruct {
  public int neID;

  public int type;

  /**
   * null means no device; serialize then writes only the two ints.
   */
  public QAsnClockDevice clockDevice = null;

  public QAsnClockNE() {
  }

  public QAsnClockNE(QAsnClockNE source) {
    this.neID = source.neID;
    this.type = source.type;
    // The device is copied through its own copy constructor, so the copy owns a separate device
    // object.
    if (source.clockDevice != null) {
      this.clockDevice = new QAsnClockDevice(source.clockDevice);
    }
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.neID);
    enc.serializeInteger(this.type);
    // The tag is set just before the nested device sequence so that it applies to it; deserialize
    // checks for the same tag.
    if (this.clockDevice != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.clockDevice.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.neID = dec.deserializeIntegerAsInt();
    this.type = dec.deserializeIntegerAsInt();
    // When the device is absent, clockDevice keeps its current value, so a reused object may still
    // hold a device from an earlier decode.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.clockDevice = new QAsnClockDevice();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.clockDevice.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnClockNE --");
    os.println("{ -- SEQUENCE --");
    int ii = 0;
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("type = ");
    os.print(this.type);
    os.println(',');
    if (this.clockDevice != null) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("clockDevice = ");
      this.clockDevice.print(os, indent + 2);
    }
    // The closing newline and brace are written whether or not the device line appeared.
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
