/*
 * Bundles an authentication-mode enumeration with two optional login records into an encoded
 * SEQUENCE. The mode is always written. Each login record is written only when it is non-null,
 * under its own implicit tag, and the decoder uses that tag to decide whether the record is
 * present. serialize and deserialize must keep the same field order and tag pairs, because the
 * decoder reads the fields in sequence.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfPPPAuthenticationInfo implements FStruct {

  // public methods : constructor(s)
  public AsnEmlNeIfPPPAuthenticationInfo() {
  }

  /**
   * Null login records stay null in the copy. Present ones are deep-copied through the login
   * record's own copy constructor.
   */
  public AsnEmlNeIfPPPAuthenticationInfo(final AsnEmlNeIfPPPAuthenticationInfo arg) {
    this.iAuthenticationMode = new AsnEmlNeIfAuthenticationModeEnum(arg.iAuthenticationMode);
    if (arg.poChapLoginInfo != null)
      this.poChapLoginInfo = new AsnEmlNeIfLoginInfo(arg.poChapLoginInfo);
    if (arg.poPapLoginInfo != null)
      this.poPapLoginInfo = new AsnEmlNeIfLoginInfo(arg.poPapLoginInfo);
  }

  public void serialize(final Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.iAuthenticationMode.serialize(enc);
    if (this.poChapLoginInfo != null) {
      // The implicit tag replaces the nested record's own SEQUENCE tag, so the decoder can tell
      // the two optional records apart.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poChapLoginInfo.serialize(enc);
    }
    if (this.poPapLoginInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poPapLoginInfo.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iAuthenticationMode.deserialize(dec);
    // When isNextOptional reports false for this tag, the record is treated as present: a new
    // object is created, the matching implicit tag is set, and the record is decoded. When the
    // record is absent, the field keeps its previous value and is not reset to null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poChapLoginInfo = new AsnEmlNeIfLoginInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poChapLoginInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.poPapLoginInfo = new AsnEmlNeIfLoginInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poPapLoginInfo.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("iAuthenticationMode = ");
    this.iAuthenticationMode.print(os, indent + 2);
    os.println(',');
    if (this.poChapLoginInfo != null) {
      for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
      os.print("poChapLoginInfo = ");
      this.poChapLoginInfo.print(os, indent + 2);
      os.println(',');
    }
    if (this.poPapLoginInfo != null) {
      for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
      os.print("poPapLoginInfo = ");
      this.poPapLoginInfo.print(os, indent + 2);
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
  public AsnEmlNeIfAuthenticationModeEnum iAuthenticationMode = new AsnEmlNeIfAuthenticationModeEnum();
  public AsnEmlNeIfLoginInfo poChapLoginInfo = null;
  public AsnEmlNeIfLoginInfo poPapLoginInfo = null;
};
