/*
 * Models one record as a fixed run of ten mandatory fields followed by one optional nested
 * AsnEmlNeIfDs0ChannelInfo. It moves the record through an Encoder or Decoder, a copy constructor
 * and an indented text printer. serialize and deserialize must visit the fields in the same order,
 * because the stream carries them by position. Only the optional field is tagged, and both sides
 * mark it with the same tag built from (2, 0). toString works through print.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfDs1PhysicalPtp
  implements FStruct
{
  public BigInteger iParentIfIndex;
  public AsnEmlNeIfDs1ParentIfTypeEnum iParentIfType;
  public BigInteger iChannelID;
  public AsnEmlNeIfDs1TypeEnum iDs1Type;
  public AsnEmlNeIfStatusEnum iChannelized;
  public AsnEmlNeIfCodeModeEnum iCodeMode;
  public AsnEmlNeIfCableModeEnum iCableMode;
  public AsnEmlNeIfClockModeEnum iClockMode;
  public AsnEmlNeIfFrameFormatEnum iFrameFormat;
  public AsnEmlNeIfCheckModeEnum iCheckMode;
  public AsnEmlNeIfDs0ChannelInfo poDs0Channel;

  /**
   * Every enumeration wrapper is created here so that deserialize can fill it in place.
   * iParentIfIndex and iChannelID stay null, so callers must set both before print, which calls
   * toString on them.
   */
  public AsnEmlNeIfDs1PhysicalPtp()
  {
    this.iParentIfType = new AsnEmlNeIfDs1ParentIfTypeEnum();

    this.iDs1Type = new AsnEmlNeIfDs1TypeEnum();

    this.iChannelized = new AsnEmlNeIfStatusEnum();

    this.iCodeMode = new AsnEmlNeIfCodeModeEnum();

    this.iCableMode = new AsnEmlNeIfCableModeEnum();

    this.iClockMode = new AsnEmlNeIfClockModeEnum();

    this.iFrameFormat = new AsnEmlNeIfFrameFormatEnum();

    this.iCheckMode = new AsnEmlNeIfCheckModeEnum();

    this.poDs0Channel = null;
  }

  /**
   * The BigInteger fields are shared, and because BigInteger is immutable neither copy can change
   * the other's value. Each enumeration wrapper is rebuilt from init's value, so later edits to
   * one copy's codes do not reach the other.
   */
  public AsnEmlNeIfDs1PhysicalPtp(AsnEmlNeIfDs1PhysicalPtp init)
  {
    this.iParentIfIndex = init.iParentIfIndex;
    this.iParentIfType = new AsnEmlNeIfDs1ParentIfTypeEnum(init.iParentIfType);

    this.iChannelID = init.iChannelID;
    this.iDs1Type = new AsnEmlNeIfDs1TypeEnum(init.iDs1Type);

    this.iChannelized = new AsnEmlNeIfStatusEnum(init.iChannelized);

    this.iCodeMode = new AsnEmlNeIfCodeModeEnum(init.iCodeMode);

    this.iCableMode = new AsnEmlNeIfCableModeEnum(init.iCableMode);

    this.iClockMode = new AsnEmlNeIfClockModeEnum(init.iClockMode);

    this.iFrameFormat = new AsnEmlNeIfFrameFormatEnum(init.iFrameFormat);

    this.iCheckMode = new AsnEmlNeIfCheckModeEnum(init.iCheckMode);
    // The nested channel info is copied through its own copy constructor only when present;
    // otherwise this copy keeps it null.
    if (init.poDs0Channel != null) {
      this.poDs0Channel = new AsnEmlNeIfDs0ChannelInfo(init.poDs0Channel);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here identifies this sequence and must be handed to finishedBy at the
    // end so the encoder closes the matching frame.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(this.iParentIfIndex);
    this.iParentIfType.serialize(enc);
    enc.serializeInteger(this.iChannelID);
    this.iDs1Type.serialize(enc);
    this.iChannelized.serialize(enc);
    this.iCodeMode.serialize(enc);
    this.iCableMode.serialize(enc);
    this.iClockMode.serialize(enc);
    this.iFrameFormat.serialize(enc);
    this.iCheckMode.serialize(enc);
    if (this.poDs0Channel != null) {
      // setNextImplicit must come directly before the nested serialize so that the tag applies to
      // that value. When poDs0Channel is null nothing is written, and the decoder treats the field
      // as absent.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poDs0Channel.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.iParentIfIndex = dec.deserializeInteger();
    this.iParentIfType.deserialize(dec);
    this.iChannelID = dec.deserializeInteger();
    this.iDs1Type.deserialize(dec);
    this.iChannelized.deserialize(dec);
    this.iCodeMode.deserialize(dec);
    this.iCableMode.deserialize(dec);
    this.iClockMode.deserialize(dec);
    this.iFrameFormat.deserialize(dec);
    this.iCheckMode.deserialize(dec);
    // The optional field is read only when isNextOptional returns false for the tag the encoder
    // used. Otherwise poDs0Channel keeps its current value, which after the no-arg constructor is
    // null.
    if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
      this.poDs0Channel = new AsnEmlNeIfDs0ChannelInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poDs0Channel.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    int ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    // At indent 0 with iParentIfIndex equal to 7, this block writes two spaces, "iParentIfIndex =
    // 7," and a newline. Nested values are printed at indent + 2.
    os.print("iParentIfIndex = ");
    os.print(this.iParentIfIndex.toString());
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iParentIfType = ");
    this.iParentIfType.print(os, indent + 2);
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iChannelID = ");
    os.print(this.iChannelID.toString());
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iDs1Type = ");
    this.iDs1Type.print(os, indent + 2);
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iChannelized = ");
    this.iChannelized.print(os, indent + 2);
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iCodeMode = ");
    this.iCodeMode.print(os, indent + 2);
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iCableMode = ");
    this.iCableMode.print(os, indent + 2);
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iClockMode = ");
    this.iClockMode.print(os, indent + 2);
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iFrameFormat = ");
    this.iFrameFormat.print(os, indent + 2);
    os.println(',');

    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');

      ii++;
    }
    os.print("iCheckMode = ");
    this.iCheckMode.print(os, indent + 2);
    os.println(',');
    // Every mandatory line ends with a comma, so iCheckMode keeps its comma even when poDs0Channel
    // is absent. The optional line, when printed, ends with a plain newline instead.
    if (this.poDs0Channel != null) {
      ii = 0;
      while (ii < indent + 2) {
        os.print(' ');

        ii++;
      }
      os.print("poDs0Channel = ");
      this.poDs0Channel.print(os, indent + 2);
      os.println();
    }
    ii = 0;
    while (ii < indent) {
      os.print(' ');

      ii++;
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
