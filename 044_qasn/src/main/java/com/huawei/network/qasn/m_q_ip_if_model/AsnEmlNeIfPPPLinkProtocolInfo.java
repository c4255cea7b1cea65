/*
 * Encodes link parameters as a SEQUENCE. A big-integer MTU and a status enumeration come first and
 * are always present. An optional authentication block and an optional link-status block follow,
 * each written under its own implicit tag only when non-null. Decoding mirrors this order and
 * creates an optional block only when the decoder says its tag comes next. The authentication
 * block in turn carries its own tagged login records.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfPPPLinkProtocolInfo implements FStruct {

  // public methods : constructor(s)
  public AsnEmlNeIfPPPLinkProtocolInfo() {
  }

  /**
   * BigInteger is immutable, so sharing the reference is enough. The enum and both optional blocks
   * are copied as new objects, and null blocks stay null.
   */
  public AsnEmlNeIfPPPLinkProtocolInfo(final AsnEmlNeIfPPPLinkProtocolInfo arg) {
    this.iIfMtu = arg.iIfMtu;
    this.iPPPMRUstatusEnum = new AsnEmlNeIfPPPMruStatusEnum(arg.iPPPMRUstatusEnum);
    if (arg.poPPPAuthenticationInfo != null)
      this.poPPPAuthenticationInfo = new AsnEmlNeIfPPPAuthenticationInfo(arg.poPPPAuthenticationInfo);
    if (arg.poLinkStatusInfo != null)
      this.poLinkStatusInfo = new AsnEmlNeIfPPPLinkStatusInfo(arg.poLinkStatusInfo);
  }

  public void serialize(final Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // iIfMtu must be non-null here and in print, which calls toString on it. Using BigInteger lets
    // MTU values beyond int range be carried.
    enc.serializeInteger(this.iIfMtu);
    this.iPPPMRUstatusEnum.serialize(enc);
    if (this.poPPPAuthenticationInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poPPPAuthenticationInfo.serialize(enc);
    }
    if (this.poLinkStatusInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poLinkStatusInfo.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iIfMtu = dec.deserializeInteger();
    this.iPPPMRUstatusEnum.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poPPPAuthenticationInfo = new AsnEmlNeIfPPPAuthenticationInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poPPPAuthenticationInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.poLinkStatusInfo = new AsnEmlNeIfPPPLinkStatusInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poLinkStatusInfo.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0, field lines start with two spaces and nested blocks get indent 2. Their fields
   * therefore start at four spaces and their closing brace at two.
   */
  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("iIfMtu = ");
    os.print(this.iIfMtu.toString());
    os.println(',');
    for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("iPPPMRUstatusEnum = ");
    this.iPPPMRUstatusEnum.print(os, indent + 2);
    os.println(',');
    if (this.poPPPAuthenticationInfo != null) {
      for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
      os.print("poPPPAuthenticationInfo = ");
      this.poPPPAuthenticationInfo.print(os, indent + 2);
      os.println(',');
    }
    if (this.poLinkStatusInfo != null) {
      for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
      os.print("poLinkStatusInfo = ");
      this.poLinkStatusInfo.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(final PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

  // public data
  public java.math.BigInteger iIfMtu;
  public AsnEmlNeIfPPPMruStatusEnum iPPPMRUstatusEnum = new AsnEmlNeIfPPPMruStatusEnum();
  public AsnEmlNeIfPPPAuthenticationInfo poPPPAuthenticationInfo = null;
  public AsnEmlNeIfPPPLinkStatusInfo poLinkStatusInfo = null;
};
