/*
 * Holds one QAsnSdnModifySap record as public fields and converts it to and from a tagged sequence
 * through Encoder and Decoder, plus an indented text dump. serialize and deserialize walk the
 * fields in the same order: uuid, optional name, description, then optional fields under tags
 * buildTag(2, 1) through buildTag(2, 10). Nested values (the three QAsnIntList fields, the tunnel
 * list and the diff-serv mode) get the same encoder or decoder and write or read their own content
 * inline. print produces the text that toString returns.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnModifySap implements FStruct
{
  /**
   * Required: serialize writes it with no presence check and no tag, and the copy constructor
   * reads its length, so it must be non-null in both.
   */
  public byte[] uuid;
  /**
   * Optional like every field initialised to null here; null means serialize leaves out its tagged
   * element entirely.
   */
  public byte[] name = null;
  /**
   * Required like uuid; it sits between name and poOperMask in the encoding, with no tag of its
   * own.
   */
  public byte[] description;
  /**
   * Each optional Integer is written as a BigInteger; on decoding, a value wider than 32 bits
   * keeps only its low 32 bits through intValue, so 4294967301 becomes 5.
   */
  public Integer poOperMask = null;
  public byte[] srvUuid = null;
  public QAsnIntList poDot1qVlanBitmap = null;
  public QAsnIntList poQinqSvlanBitmap = null;
  public QAsnIntList poQinqCvlanBitmap = null;
  public QAsnSdnL2ProtocolTunnelList poLstL2ProtocolTunnel = null;
  public Integer mtu = null;
  public Integer adminStatus = null;
  public Integer poStatisticEnable = null;
  public QAsnSdnDiffServMode poSdnDiffServMode = null;

  public QAsnSdnModifySap()
  {
  }

  /**
   * Deep-copies the byte arrays and nested objects so the copy shares no arrays or lists with arg,
   * while Integer fields share the same immutable boxed value. arg.uuid and arg.description must
   * be non-null; any other null field stays null in the copy.
   */
  public QAsnSdnModifySap(QAsnSdnModifySap arg)
  {
    this.uuid = new byte[arg.uuid.length];

    System.arraycopy(arg.uuid, 0, this.uuid, 0, arg.uuid.length);
    if (arg.name != null) {
      this.name = new byte[arg.name.length];

      System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    }

    this.description = new byte[arg.description.length];

    System.arraycopy(arg.description, 0, this.description, 0, arg.description.length);
    if (arg.poOperMask != null) {
      this.poOperMask = arg.poOperMask;
    }
    if (arg.srvUuid != null) {
      this.srvUuid = new byte[arg.srvUuid.length];

      System.arraycopy(arg.srvUuid, 0, this.srvUuid, 0, arg.srvUuid.length);
    }

    if (arg.poDot1qVlanBitmap != null) {
      this.poDot1qVlanBitmap = new QAsnIntList(arg.poDot1qVlanBitmap);
    }

    if (arg.poQinqSvlanBitmap != null) {
      this.poQinqSvlanBitmap = new QAsnIntList(arg.poQinqSvlanBitmap);
    }

    if (arg.poQinqCvlanBitmap != null) {
      this.poQinqCvlanBitmap = new QAsnIntList(arg.poQinqCvlanBitmap);
    }

    if (arg.poLstL2ProtocolTunnel != null) {
      this.poLstL2ProtocolTunnel = new QAsnSdnL2ProtocolTunnelList(arg.poLstL2ProtocolTunnel);
    }

    if (arg.mtu != null) {
      this.mtu = arg.mtu;
    }
    if (arg.adminStatus != null) {
      this.adminStatus = arg.adminStatus;
    }
    if (arg.poStatisticEnable != null) {
      this.poStatisticEnable = arg.poStatisticEnable;
    }
    if (arg.poSdnDiffServMode != null)
      this.poSdnDiffServMode = new QAsnSdnDiffServMode(arg.poSdnDiffServMode);
  }

  /**
   * Opens a sequence, writes the fields in declaration order and closes it with the number that
   * serializeSequence returned. Each non-null optional field gets setNextImplicit with its tag
   * right before its own value, so the tag applies to that one value only. Reordering these blocks
   * or changing a tag number breaks decoding by deserialize, which expects the same order and
   * tags.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(this.uuid);
    if (name != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));

      enc.serializeOctetString(name);
    }

    enc.serializeOctetString(this.description);
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));

      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    if (srvUuid != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));

      enc.serializeOctetString(srvUuid);
    }
    if (poDot1qVlanBitmap != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));

      this.poDot1qVlanBitmap.serialize(enc);
    }
    if (poQinqSvlanBitmap != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));

      this.poQinqSvlanBitmap.serialize(enc);
    }
    if (poQinqCvlanBitmap != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));

      this.poQinqCvlanBitmap.serialize(enc);
    }
    if (poLstL2ProtocolTunnel != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));

      this.poLstL2ProtocolTunnel.serialize(enc);
    }
    if (mtu != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));

      enc.serializeInteger(BigInteger.valueOf(mtu.intValue()));
    }
    if (adminStatus != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));

      enc.serializeInteger(BigInteger.valueOf(adminStatus.intValue()));
    }
    if (poStatisticEnable != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 9));

      enc.serializeInteger(BigInteger.valueOf(poStatisticEnable.intValue()));
    }
    if (poSdnDiffServMode != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 10));

      this.poSdnDiffServMode.serialize(enc);
    }
    // Must get the seq_nr from the start of this method; nested serialize calls open and close
    // their own sequences in between.
    enc.finishedBy(seq_nr);
  }

  /**
   * Mirrors serialize: required fields are read by position, and each optional tag is checked with
   * isNextOptional, where a false answer means the element is there, so the tag is set as implicit
   * and the value read. Fields whose element is absent are not touched, so decoding into a reused
   * object keeps its earlier values there; a fresh instance gives a clean result.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.uuid = dec.deserializeOctetString();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      this.name = dec.deserializeOctetString();
    }

    this.description = dec.deserializeOctetString();
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // Preset to 0 so the field counts as present even if deserializeInteger returns null; a
      // non-null result replaces it. mtu, adminStatus and poStatisticEnable follow the same
      // pattern.
      this.poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poOperMask = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));

      this.srvUuid = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      // The nested object is created first, then the tag is set and the object reads its whole
      // element from the same decoder.
      this.poDot1qVlanBitmap = new QAsnIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));

      this.poDot1qVlanBitmap.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      this.poQinqSvlanBitmap = new QAsnIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 4));

      this.poQinqSvlanBitmap.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      this.poQinqCvlanBitmap = new QAsnIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 5));

      this.poQinqCvlanBitmap.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      this.poLstL2ProtocolTunnel = new QAsnSdnL2ProtocolTunnelList();
      dec.setNextImplicit(Decoder.buildTag(2, 6));

      this.poLstL2ProtocolTunnel.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      this.mtu = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 7));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.mtu = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      this.adminStatus = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 8));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.adminStatus = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      this.poStatisticEnable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 9));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poStatisticEnable = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      this.poSdnDiffServMode = new QAsnSdnDiffServMode();
      dec.setNextImplicit(Decoder.buildTag(2, 10));

      this.poSdnDiffServMode.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Writes "{ -- SEQUENCE --", then one "name = value" line for each present field at indent + 2
   * spaces, and a closing brace at indent spaces with no newline, so the caller decides what
   * follows. With indent 4, field lines start after 6 spaces and the brace after 4.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("uuid = ");

    // Byte arrays go through FStruFormat.convertToString, not the array's own toString.
    os.print(FStruFormat.convertToString(this.uuid));
    os.println(',');
    if (this.name != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("name = ");

      os.print(FStruFormat.convertToString(this.name));
      os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("description = ");

    os.print(FStruFormat.convertToString(this.description));
    os.println(',');
    if (this.poOperMask != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("poOperMask = ");

      os.print(this.poOperMask.toString());
      os.println(',');
    }
    if (this.srvUuid != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("srvUuid = ");

      os.print(FStruFormat.convertToString(this.srvUuid));
      os.println(',');
    }
    if (this.poDot1qVlanBitmap != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("poDot1qVlanBitmap = ");

      // The nested value gets indent + 2 so its own field lines sit deeper than this record's.
      this.poDot1qVlanBitmap.print(os, indent + 2);
      os.println(',');
    }
    if (this.poQinqSvlanBitmap != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("poQinqSvlanBitmap = ");

      this.poQinqSvlanBitmap.print(os, indent + 2);
      os.println(',');
    }
    if (this.poQinqCvlanBitmap != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("poQinqCvlanBitmap = ");

      this.poQinqCvlanBitmap.print(os, indent + 2);
      os.println(',');
    }
    if (this.poLstL2ProtocolTunnel != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("poLstL2ProtocolTunnel = ");

      this.poLstL2ProtocolTunnel.print(os, indent + 2);
      os.println(',');
    }
    if (this.mtu != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("mtu = ");

      os.print(this.mtu.toString());
      os.println(',');
    }
    if (this.adminStatus != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("adminStatus = ");

      os.print(this.adminStatus.toString());
      os.println(',');
    }
    if (this.poStatisticEnable != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("poStatisticEnable = ");

      os.print(this.poStatisticEnable.toString());
      os.println(',');
    }
    if (this.poSdnDiffServMode != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("poSdnDiffServMode = ");

      // The last field ends with a bare newline instead of a comma.
      this.poSdnDiffServMode.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  /**
   * Top-level form with no indentation.
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Collects print output in memory; closing ps flushes it before the bytes become a String in the
   * platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    PrintStream ps = new PrintStream(baos);

    print(ps);
    ps.close();
    return baos.toString();
  }
}
