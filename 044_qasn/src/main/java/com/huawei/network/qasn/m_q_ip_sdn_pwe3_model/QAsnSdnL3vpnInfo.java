/*
 * Holds a record of byte-string identifiers, three integer settings and nested structures, and
 * converts it to and from an encoded sequence, copies it deeply and pretty-prints it. serialize
 * writes the fields in declaration order and deserialize reads them in that same order, so the two
 * must change together. Mandatory fields carry no tag. Each optional field is written only when
 * non-null, under its own implicit tag built from (2, 0) through (2, 4), and deserialize tests
 * that tag with isNextOptional before reading it.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnL3vpnInfo
  implements FStruct
{
  /**
   * Required: the copy constructor and serialize use it without a null check.
   */
  public byte[] strId;
  public byte[] strVpnName;
  public byte[] postrUserlabel = null;
  /**
   * Stays -1 until a value is decoded; deserialize overwrites it only when the decoder returns a
   * non-null integer.
   */
  public int iAdminStatus = -1;
  public int iServiceMode = -1;
  public int iFrr = -1;
  public QAsnSdnNeInfoList polstNeInfo = null;
  /**
   * Always encoded and decoded with no tag, so it starts non-null rather than null like the
   * optional nested fields.
   */
  public QAsnSdnAcInfoList lstAcInfo = new QAsnSdnAcInfoList();

  public QAsnSdnTopoService poTopoService = null;
  public QAsnSdnAcProtectInfo poAcProtect = null;
  public QAsnSdnTunnelService poTunnelService = null;

  public QAsnSdnL3vpnInfo() {
  }

  public QAsnSdnL3vpnInfo(QAsnSdnL3vpnInfo other)
  {
    // Precondition: other.strId and other.strVpnName are non-null, since their lengths are read
    // unconditionally; each array is copied into a new one so the two objects do not share these
    // bytes.
    this.strId = new byte[other.strId.length];
    System.arraycopy(other.strId, 0, this.strId, 0, other.strId.length);
    this.strVpnName = new byte[other.strVpnName.length];
    System.arraycopy(other.strVpnName, 0, this.strVpnName, 0, other.strVpnName.length);
    if (other.postrUserlabel != null) {
      this.postrUserlabel = new byte[other.postrUserlabel.length];
      System.arraycopy(other.postrUserlabel, 0, this.postrUserlabel, 0, other.postrUserlabel.length);
    }
    this.iAdminStatus = other.iAdminStatus;
    this.iServiceMode = other.iServiceMode;
    this.iFrr = other.iFrr;
    // Nested values are rebuilt through their own copy constructors; absent ones stay null in the
    // copy.
    if (other.polstNeInfo != null)
      this.polstNeInfo = new QAsnSdnNeInfoList(other.polstNeInfo);
    this.lstAcInfo = new QAsnSdnAcInfoList(other.lstAcInfo);
    if (other.poTopoService != null)
      this.poTopoService = new QAsnSdnTopoService(other.poTopoService);
    if (other.poAcProtect != null)
      this.poAcProtect = new QAsnSdnAcProtectInfo(other.poAcProtect);
    if (other.poTunnelService != null)
      this.poTunnelService = new QAsnSdnTunnelService(other.poTunnelService);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();

    encoder.serializeOctetString(this.strId);
    encoder.serializeOctetString(this.strVpnName);

    // Optional fields are skipped entirely when null and leave no placeholder, which is why
    // deserialize must test for each tag.
    if (this.postrUserlabel != null) {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.postrUserlabel);
    }
    // The three integers are always written, so a field never set is sent as -1.
    encoder.serializeInteger(BigInteger.valueOf(this.iAdminStatus));
    encoder.serializeInteger(BigInteger.valueOf(this.iServiceMode));
    encoder.serializeInteger(BigInteger.valueOf(this.iFrr));
    if (this.polstNeInfo != null) {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      this.polstNeInfo.serialize(encoder);
    }
    this.lstAcInfo.serialize(encoder);
    if (this.poTopoService != null) {
      encoder.setNextImplicit(Encoder.buildTag(2, 2));
      this.poTopoService.serialize(encoder);
    }
    if (this.poAcProtect != null) {
      encoder.setNextImplicit(Encoder.buildTag(2, 3));
      this.poAcProtect.serialize(encoder);
    }
    if (this.poTunnelService != null) {
      encoder.setNextImplicit(Encoder.buildTag(2, 4));
      this.poTunnelService.serialize(encoder);
    }
    encoder.finishedBy(seqNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    BigInteger value = null;
    int seqNr = decoder.deserializeSequence();
    this.strId = decoder.deserializeOctetString();
    this.strVpnName = decoder.deserializeOctetString();

    // When isNextOptional returns false the field is read, after setNextImplicit with the same tag
    // serialize used.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.postrUserlabel = decoder.deserializeOctetString();
    }

    // If the decoder yields null the field keeps its current value, which for a fresh object is
    // -1.
    value = decoder.deserializeInteger();
    if (null != value)
      this.iAdminStatus = value.intValue();
    value = decoder.deserializeInteger();
    if (null != value)
      this.iServiceMode = value.intValue();
    value = decoder.deserializeInteger();
    if (null != value)
      this.iFrr = value.intValue();
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1))) {
      // A new nested object is created only when its tag is present; when the tag is absent the
      // field is left as it was, which is null on a fresh object.
      this.polstNeInfo = new QAsnSdnNeInfoList();
      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      this.polstNeInfo.deserialize(decoder);
    }
    // Decoded into the existing list object rather than a new one.
    this.lstAcInfo.deserialize(decoder);
    if (!decoder.isNextOptional(Decoder.buildTag(2, 2))) {
      this.poTopoService = new QAsnSdnTopoService();
      decoder.setNextImplicit(Decoder.buildTag(2, 2));
      this.poTopoService.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 3))) {
      this.poAcProtect = new QAsnSdnAcProtectInfo();
      decoder.setNextImplicit(Decoder.buildTag(2, 3));
      this.poAcProtect.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 4))) {
      this.poTunnelService = new QAsnSdnTunnelService();
      decoder.setNextImplicit(Decoder.buildTag(2, 4));
      this.poTunnelService.deserialize(decoder);
    }
    decoder.finishedBy(seqNr);
  }

  /**
   * Writes one field per line at indent + 2 spaces, each followed by ','. Nested values print at
   * indent + 2, so at indent 0 the fields start at column 2, a nested list's entries at column 4
   * and its closing brace at column 2. Absent optional fields produce no line.
   */
  public void print(PrintStream out, int indent) {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("strId = ");
    out.print(FStruFormat.convertToString(this.strId));
    out.println(',');

    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("strVpnName = ");
    out.print(FStruFormat.convertToString(this.strVpnName));
    out.println(',');
    if (this.postrUserlabel != null) {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("postrUserlabel = ");
      out.print(FStruFormat.convertToString(this.postrUserlabel));
      out.println(',');
    }
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("iAdminStatus = ");
    out.print(this.iAdminStatus);
    out.println(',');

    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("iServiceMode = ");
    out.print(this.iServiceMode);
    out.println(',');

    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("iFrr = ");
    out.print(this.iFrr);
    out.println(',');
    if (this.polstNeInfo != null) {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("polstNeInfo = ");
      this.polstNeInfo.print(out, indent + 2);
      out.println(',');
    }

    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("lstAcInfo = ");
    this.lstAcInfo.print(out, indent + 2);
    out.println(',');
    if (this.poTopoService != null) {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poTopoService = ");
      this.poTopoService.print(out, indent + 2);
      out.println(',');
    }
    if (this.poAcProtect != null) {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poAcProtect = ");
      this.poAcProtect.print(out, indent + 2);
      out.println(',');
    }
    if (this.poTunnelService != null) {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poTunnelService = ");
      this.poTunnelService.print(out, indent + 2);
      // The last possible field ends its line without a comma.
      out.println();
    }
    for (int i = 0; i < indent; i++) {
      out.print(' ');
    }
    out.print('}');
  }

  public void print(PrintStream out) {
    print(out, 0);
  }

  @Override
  public String toString()
  {
    // Renders print(out, 0) into memory; closing the stream flushes it, and the bytes become a
    // String in the platform default charset.
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream stream = new PrintStream(buffer);
    print(stream);
    stream.close();
    return buffer.toString();
  }
}
