/*
 * Holds one clock device record and converts it to and from an Encoder/Decoder stream as a single
 * sequence, while print produces an indented text dump. Mandatory ints and the two nested lists
 * are written unconditionally. Each optional field goes behind its own numbered tag, built with
 * buildTag(2, n) for n from 0 to 8. deserialize mirrors serialize field for field, so adding,
 * moving or retagging a field means changing both methods, and print as well.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnClockDevice implements FStruct {
  public int neID;

  public int ptpClockType;

  public int clockDomain;

  /**
   * Created eagerly so serialize, deserialize and print can call into it without a null check;
   * setting it to null makes each of them throw NullPointerException.
   */
  public QAsnClockSourceList clockSourceList = new QAsnClockSourceList();

  public QAsnClockPortList clockPortList = new QAsnClockPortList();

  public int clockSyncState;

  public int timeSyncState;

  // Optional fields: -1 (or null) means the field is absent and is not encoded.
  public int poOperMask = -1;

  public int poSearchMode = -1;

  public int poClockLockState = -1;

  public int poTimeLockState = -1;

  public int poValidStep = -1;

  public int clockDevType;

  public QAsnPtpAdaptInfo poAdaptInfo = null;

  /**
   * null marks this field absent. The copy constructor shares the reference, which is harmless
   * because BigInteger is immutable.
   */
  public BigInteger poOneID = null;

  /**
   * null marks this field absent; an empty array is still non-null and is therefore written under
   * tag (2, 7).
   */
  public byte currentClockID[] = null;

  public int poTimeMask = -1;

  public QAsnClockDevice() {
  }

  /**
   * Builds new nested list and adapt-info objects through their own copy constructors and clones
   * the byte array, so these containers are not shared with source; source must be non-null.
   */
  public QAsnClockDevice(QAsnClockDevice source) {
    this.neID = source.neID;
    this.ptpClockType = source.ptpClockType;
    this.clockDomain = source.clockDomain;
    this.clockSourceList = new QAsnClockSourceList(source.clockSourceList);
    this.clockPortList = new QAsnClockPortList(source.clockPortList);
    this.clockSyncState = source.clockSyncState;
    this.timeSyncState = source.timeSyncState;
    this.poOperMask = source.poOperMask;
    this.poSearchMode = source.poSearchMode;
    this.poClockLockState = source.poClockLockState;
    this.poTimeLockState = source.poTimeLockState;
    this.poValidStep = source.poValidStep;
    this.clockDevType = source.clockDevType;
    // Copied only when the source holds one, so an absent field stays absent in the copy.
    if (source.poAdaptInfo != null) {
      this.poAdaptInfo = new QAsnPtpAdaptInfo(source.poAdaptInfo);
    }
    this.poOneID = source.poOneID;
    if (source.currentClockID != null) {
      // A fresh array of the same length, so later writes to either array do not show in the
      // other.
      this.currentClockID = new byte[source.currentClockID.length];
      System.arraycopy(source.currentClockID, 0, this.currentClockID, 0, source.currentClockID.length);
    }
    this.poTimeMask = source.poTimeMask;
  }

  public void serialize(Encoder enc)
      throws FStruException {
    // seq_nr identifies the open sequence and must be handed back to finishedBy once every field
    // is written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.neID);
    enc.serializeInteger(this.ptpClockType);
    enc.serializeInteger(this.clockDomain);
    this.clockSourceList.serialize(enc);
    this.clockPortList.serialize(enc);
    enc.serializeInteger(this.clockSyncState);
    enc.serializeInteger(this.timeSyncState);
    // Because -1 is the absent marker, a real value of -1 can never be sent. For example,
    // poOperMask = -1 writes nothing, while poOperMask = 5 writes 5 under tag (2, 0).
    if (this.poOperMask != -1) {
      // setNextImplicit is called immediately before the value it tags, so inserting any other
      // write between the two would attach the tag to the wrong element.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(this.poOperMask);
    }
    if (this.poSearchMode != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(this.poSearchMode);
    }
    if (this.poClockLockState != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(this.poClockLockState);
    }
    if (this.poTimeLockState != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(this.poTimeLockState);
    }
    if (this.poValidStep != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(this.poValidStep);
    }
    // clockDevType is mandatory yet sits among the optional fields, so it is written untagged at
    // exactly this position, and deserialize reads it at the same point.
    enc.serializeInteger(this.clockDevType);
    if (this.poAdaptInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      this.poAdaptInfo.serialize(enc);
    }
    if (this.poOneID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(this.poOneID);
    }
    if (this.currentClockID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeOctetString(this.currentClockID);
    }
    if (this.poTimeMask != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(this.poTimeMask);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    // Fields are read in exactly the order serialize writes them. An optional field is decoded
    // only when isNextOptional returns false for its tag; otherwise it is left as it was, not
    // reset to -1 or null. Decode into a fresh instance so that absent fields read as absent.
    int seq_nr = dec.deserializeSequence();
    this.neID = dec.deserializeIntegerAsInt();
    this.ptpClockType = dec.deserializeIntegerAsInt();
    this.clockDomain = dec.deserializeIntegerAsInt();
    this.clockSourceList.deserialize(dec);
    this.clockPortList.deserialize(dec);
    this.clockSyncState = dec.deserializeIntegerAsInt();
    this.timeSyncState = dec.deserializeIntegerAsInt();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poOperMask = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poSearchMode = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poClockLockState = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.poTimeLockState = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.poValidStep = dec.deserializeIntegerAsInt();
    }
    this.clockDevType = dec.deserializeIntegerAsInt();
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      // A new instance is made before decoding, so nothing from an object held earlier is mixed
      // into this value.
      this.poAdaptInfo = new QAsnPtpAdaptInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.poAdaptInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      // Read as a full BigInteger, unlike the other integers, which go through
      // deserializeIntegerAsInt.
      this.poOneID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.currentClockID = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      this.poTimeMask = dec.deserializeIntegerAsInt();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes a header, then one field per line indented by indent + 2 spaces, and ends with '}'
   * indented by indent and no trailing newline. Nested values are printed with indent + 2, so
   * their own lines sit one level deeper.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnClockDevice --");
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
    os.print("ptpClockType = ");
    os.print(this.ptpClockType);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("clockDomain = ");
    os.print(this.clockDomain);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("clockSourceList = ");
    this.clockSourceList.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("clockPortList = ");
    this.clockPortList.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("clockSyncState = ");
    os.print(this.clockSyncState);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("timeSyncState = ");
    os.print(this.timeSyncState);
    os.println(',');
    if (this.poOperMask != -1) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poOperMask = ");
      os.print(this.poOperMask);
    }
    // The comma line is written whether or not the optional field above it was, so an absent field
    // leaves a line holding only a comma.
    os.println(',');
    if (this.poSearchMode != -1) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poSearchMode = ");
      os.print(this.poSearchMode);
    }
    os.println(',');
    if (this.poClockLockState != -1) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poClockLockState = ");
      os.print(this.poClockLockState);
    }
    os.println(',');
    if (this.poTimeLockState != -1) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poTimeLockState = ");
      os.print(this.poTimeLockState);
    }
    os.println(',');
    if (this.poValidStep != -1) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poValidStep = ");
      os.print(this.poValidStep);
    }
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("clockDevType = ");
    os.print(this.clockDevType);
    os.println(',');
    if (this.poAdaptInfo != null) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poAdaptInfo = ");
      this.poAdaptInfo.print(os, indent + 2);
    }
    os.println(',');
    if (this.poOneID != null) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poOneID = ");
      os.print(this.poOneID.toString());
    }
    os.println(',');
    if (this.currentClockID != null) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("currentClockID = ");
      try {
        // The bytes go through FormatedOutputStream; if that throws IOException, placeholder text
        // is printed instead, so print does not fail on this field.
        FormatedOutputStream fos = new FormatedOutputStream(os);
        fos.write(this.currentClockID);
      }
      catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println(',');
    if (this.poTimeMask != -1) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poTimeMask = ");
      os.print(this.poTimeMask);
    }
    // The last field ends with a newline rather than a comma, just before the closing brace.
    os.println();
    for (ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Prints at the outermost level, with no indentation.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }
}
