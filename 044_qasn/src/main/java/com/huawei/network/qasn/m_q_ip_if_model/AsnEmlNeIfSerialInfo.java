/*
 * Encodes a record made of one required base-info part followed by four optional parts, all inside
 * one sequence. A null field means its part is absent: the encoder skips it, and the decoder fills
 * the field only when the next element carries that part's tag. The copy constructor makes a new
 * object for every part that is present, and print lists only those parts.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfSerialInfo implements FStruct
{
  /**
   * Always created up front, so encode, decode and print can use it without a null check.
   */
  public AsnEmlNeIfBaseInfo oBaseInfo = new AsnEmlNeIfBaseInfo();

  /**
   * This and the three fields below stay null unless set or decoded; null means the part is left
   * out of the encoding.
   */
  public AsnEmlNeIfSerialPhysicalPtp poPhysicalPtp = null;

  public AsnEmlNeIfWANLinkProtocolCtp poWANLinkProtocolCtp = null;

  public AsnDmsUtilDevCapability poDevCapability = null;

  public AsnEmlNeIfBaseInfo poImaInfo = null;

  public AsnEmlNeIfSerialInfo()
  {
  }

  /**
   * Deep copy: every present part is rebuilt through its own copy constructor, so the copy shares
   * no part objects with other.
   */
  public AsnEmlNeIfSerialInfo(AsnEmlNeIfSerialInfo other)
  {
    this.oBaseInfo = new AsnEmlNeIfBaseInfo(other.oBaseInfo);
    if (other.poPhysicalPtp != null)
    {
      this.poPhysicalPtp = new AsnEmlNeIfSerialPhysicalPtp(other.poPhysicalPtp);
    }
    if (other.poWANLinkProtocolCtp != null)
    {
      this.poWANLinkProtocolCtp = new AsnEmlNeIfWANLinkProtocolCtp(other.poWANLinkProtocolCtp);
    }
    if (other.poDevCapability != null)
    {
      this.poDevCapability = new AsnDmsUtilDevCapability(other.poDevCapability);
    }
    if (other.poImaInfo != null)
    {
      this.poImaInfo = new AsnEmlNeIfBaseInfo(other.poImaInfo);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.oBaseInfo.serialize(enc);

    // Each optional part gets its own tag, built from (2, 0) through (2, 3), so the decoder can
    // tell which parts were sent. The parts must stay in this order to match deserialize.
    if (this.poPhysicalPtp != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));

      this.poPhysicalPtp.serialize(enc);
    }

    if (this.poWANLinkProtocolCtp != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));

      this.poWANLinkProtocolCtp.serialize(enc);
    }

    if (this.poDevCapability != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));

      this.poDevCapability.serialize(enc);
    }

    if (this.poImaInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));

      this.poImaInfo.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes into oBaseInfo in place and never resets an optional field to null. Call it on a fresh
   * instance, or a part missing from the input will keep its old value.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.oBaseInfo.deserialize(dec);

    // isNextOptional is passed the expected tag; a false result means the part is there, so an
    // empty object is created and told to read under that same tag.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poPhysicalPtp = new AsnEmlNeIfSerialPhysicalPtp();
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      this.poPhysicalPtp.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.poWANLinkProtocolCtp = new AsnEmlNeIfWANLinkProtocolCtp();
      dec.setNextImplicit(Decoder.buildTag(2, 1));

      this.poWANLinkProtocolCtp.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.poDevCapability = new AsnDmsUtilDevCapability();
      dec.setNextImplicit(Decoder.buildTag(2, 2));

      this.poDevCapability.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      this.poImaInfo = new AsnEmlNeIfBaseInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 3));

      this.poImaInfo.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Present parts are printed in encoding order at indent+2. Each line ends with a comma except
   * the poImaInfo line, which ends with a newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("oBaseInfo = ");
    this.oBaseInfo.print(os, indent + 2);
    os.println(',');

    if (this.poPhysicalPtp != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPhysicalPtp = ");
      this.poPhysicalPtp.print(os, indent + 2);
      os.println(',');

    }

    if (this.poWANLinkProtocolCtp != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poWANLinkProtocolCtp = ");
      this.poWANLinkProtocolCtp.print(os, indent + 2);
      os.println(',');

    }

    if (this.poDevCapability != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poDevCapability = ");
      this.poDevCapability.print(os, indent + 2);
      os.println(',');

    }

    if (this.poImaInfo != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poImaInfo = ");
      this.poImaInfo.print(os, indent + 2);
      os.println();

    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
