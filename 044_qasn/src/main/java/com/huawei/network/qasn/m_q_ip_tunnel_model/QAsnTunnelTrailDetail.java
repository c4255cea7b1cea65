/*
 * Holds one tunnel trail record, made of a required base trail and sixteen optional attributes,
 * and converts it to and from an encoded sequence and into readable text. serialize writes the
 * base trail first, then each non-null optional field under its own tag, numbered 0 through 15 in
 * declaration order. deserialize reads the fields back in that same order, probing each tag before
 * reading it. A null field means the attribute is absent on the wire, and print skips it. The copy
 * constructor, serialize, deserialize and print all walk the fields in this one order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelTrailDetail
  implements FStruct
{
  /**
   * The only field with no tag and no null check anywhere below. It is created here so that
   * deserialize can decode straight into it, and so that the copy constructor and print can
   * dereference it.
   */
  public QAsnTunnelTrail tunnelTrail =
    new QAsnTunnelTrail();

  public QAsnTunnelQosAttr qosAttr = null;

  public QAsnBandWidthAttrList lstBandWidthAttr = null;

  public QAsnFrrAttr oFrrAttr = null;

  public QAsnRsvpTeAttr oRSVPTeAttr = null;

  public QAsnBackupAttr oTunnelBackup = null;

  public QAsnLspHopList lstLspHop = null;

  /**
   * Like iBackupStatus, iForBinding, poOperMask and poOamType, this integer is written with
   * serializeInteger and read back with deserializeInteger. Null means the value is absent, and no
   * tag is written for it.
   */
  public BigInteger mtu = null;

  public QAsnTunnelIf oTunnelIf = null;

  public BigInteger iBackupStatus = null;

  public BigInteger iForBinding = null;

  public BigInteger poOperMask = null;

  public QAsnTnlTrailSectionList lstTnlTrailSection = null;

  public QAsnNVSList poExAttrList = null;

  public QAsnTunnelOAMInfo oamInfo = null;

  public BigInteger poOamType = null;

  public QAsnTPOamMegCfg poTPOamAttr = null;

  public QAsnTunnelTrailDetail() {  }

  /**
   * Builds the copy field by field. Each non-null nested structure is rebuilt through its own copy
   * constructor, and null fields stay null because they start that way.
   */
  public QAsnTunnelTrailDetail(QAsnTunnelTrailDetail arg) {
    // Replaces the instance made by the field initializer. arg.tunnelTrail is passed on without a
    // null check.
    this.tunnelTrail = new QAsnTunnelTrail(arg.tunnelTrail);
    if (arg.qosAttr != null)
      this.qosAttr = new QAsnTunnelQosAttr(arg.qosAttr);
    if (arg.lstBandWidthAttr != null)
      this.lstBandWidthAttr = new QAsnBandWidthAttrList(arg.lstBandWidthAttr);
    if (arg.oFrrAttr != null)
      this.oFrrAttr = new QAsnFrrAttr(arg.oFrrAttr);
    if (arg.oRSVPTeAttr != null)
      this.oRSVPTeAttr = new QAsnRsvpTeAttr(arg.oRSVPTeAttr);
    if (arg.oTunnelBackup != null)
      this.oTunnelBackup = new QAsnBackupAttr(arg.oTunnelBackup);
    if (arg.lstLspHop != null)
      this.lstLspHop = new QAsnLspHopList(arg.lstLspHop);
    // BigInteger is immutable, so the same object is shared with arg instead of being rebuilt. The
    // other integer fields work the same way.
    if (arg.mtu != null)
      this.mtu = arg.mtu;
    if (arg.oTunnelIf != null)
      this.oTunnelIf = new QAsnTunnelIf(arg.oTunnelIf);
    if (arg.iBackupStatus != null)
      this.iBackupStatus = arg.iBackupStatus;
    if (arg.iForBinding != null)
      this.iForBinding = arg.iForBinding;
    if (arg.poOperMask != null)
      this.poOperMask = arg.poOperMask;
    if (arg.lstTnlTrailSection != null)
      this.lstTnlTrailSection = new QAsnTnlTrailSectionList(arg.lstTnlTrailSection);
    if (arg.poExAttrList != null)
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    if (arg.oamInfo != null)
      this.oamInfo = new QAsnTunnelOAMInfo(arg.oamInfo);
    if (arg.poOamType != null)
      this.poOamType = arg.poOamType;
    if (arg.poTPOamAttr != null)
      this.poTPOamAttr = new QAsnTPOamMegCfg(arg.poTPOamAttr);
  }

  /**
   * Writes the fields as one sequence. Each optional field is written only when it is non-null,
   * and setNextImplicit must come right before that field's serialize call so the tag applies to
   * that value. Moving a field or changing a tag number breaks decoding unless deserialize is
   * changed to match.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    // The required base trail goes first with no tag set, so deserialize can read it
    // unconditionally.
    this.tunnelTrail.serialize(enc);
    if (this.qosAttr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.qosAttr.serialize(enc);
    }
    if (this.lstBandWidthAttr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.lstBandWidthAttr.serialize(enc);
    }
    if (this.oFrrAttr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.oFrrAttr.serialize(enc);
    }
    if (this.oRSVPTeAttr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      this.oRSVPTeAttr.serialize(enc);
    }
    if (this.oTunnelBackup != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      this.oTunnelBackup.serialize(enc);
    }
    if (this.lstLspHop != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      this.lstLspHop.serialize(enc);
    }
    // The encoder writes integer fields directly rather than through a nested serialize method,
    // but they still take the same tag-before-value step.
    if (this.mtu != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(this.mtu);
    }
    if (this.oTunnelIf != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      this.oTunnelIf.serialize(enc);
    }
    if (this.iBackupStatus != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(this.iBackupStatus);
    }
    if (this.iForBinding != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(this.iForBinding);
    }
    if (this.poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeInteger(this.poOperMask);
    }
    if (this.lstTnlTrailSection != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      this.lstTnlTrailSection.serialize(enc);
    }
    if (this.poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      this.poExAttrList.serialize(enc);
    }
    if (this.oamInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      this.oamInfo.serialize(enc);
    }
    if (this.poOamType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      enc.serializeInteger(this.poOamType);
    }
    if (this.poTPOamAttr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 15));
      this.poTPOamAttr.serialize(enc);
    }

    // Closes the sequence opened at the top, using the number that call returned.
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the sequence in the order serialize wrote it. For each optional tag it calls
   * isNextOptional first. Only when that returns false does it create the object, set the tag and
   * decode the value. When it returns true, the field is left untouched. A reused object can
   * therefore keep earlier values, while a fresh one leaves them null.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // Decodes into the existing instance. If a caller has set tunnelTrail to null, this call
    // throws NullPointerException.
    this.tunnelTrail.deserialize(dec);
    // Example: the input holds the base trail plus values under tags 6 and 13. The probes for tags
    // 0 to 5 return true and are skipped, mtu is read at tag 6, tags 7 to 12 are skipped, and
    // oamInfo is read at tag 13.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.qosAttr = new QAsnTunnelQosAttr();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.qosAttr.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.lstBandWidthAttr = new QAsnBandWidthAttrList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.lstBandWidthAttr.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.oFrrAttr = new QAsnFrrAttr();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.oFrrAttr.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      this.oRSVPTeAttr = new QAsnRsvpTeAttr();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.oRSVPTeAttr.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      this.oTunnelBackup = new QAsnBackupAttr();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.oTunnelBackup.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      this.lstLspHop = new QAsnLspHopList();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.lstLspHop.deserialize(dec);
    }
    // Integer fields need no object created first; the decoded BigInteger is assigned directly.
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.mtu = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      this.oTunnelIf = new QAsnTunnelIf();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.oTunnelIf.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      this.iBackupStatus = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      this.iForBinding = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      this.poOperMask = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      this.lstTnlTrailSection = new QAsnTnlTrailSectionList();
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      this.lstTnlTrailSection.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      this.poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
      this.oamInfo = new QAsnTunnelOAMInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      this.oamInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      this.poOamType = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
      this.poTPOamAttr = new QAsnTPOamMegCfg();
      dec.setNextImplicit(Decoder.buildTag(2, 15));
      this.poTPOamAttr.deserialize(dec);
    }

    // Ends the sequence opened at the top, using the number deserializeSequence returned.
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes a nested, readable form. It prints the header line, then one line per present field
   * indented by indent + 2 spaces, then the closing brace at indent spaces with no trailing
   * newline, so an enclosing print can follow it with a comma or a newline. Nested values receive
   * indent + 2, which puts their own fields two spaces further in. Example: with indent 0 and only
   * mtu 1500 set beside tunnelTrail, both field lines start at column 2 and the brace sits at
   * column 0.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("tunnelTrail = ");
    // Printed unconditionally, matching its role as the one required field.
    this.tunnelTrail.print(os, indent + 2);
    os.println(',');

    if (this.qosAttr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("qosAttr = ");
      this.qosAttr.print(os, indent + 2);
      os.println(',');
    }
    if (this.lstBandWidthAttr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("lstBandWidthAttr = ");
      this.lstBandWidthAttr.print(os, indent + 2);
      os.println(',');
    }
    if (this.oFrrAttr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("oFrrAttr = ");
      this.oFrrAttr.print(os, indent + 2);
      os.println(',');
    }
    if (this.oRSVPTeAttr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("oRSVPTeAttr = ");
      this.oRSVPTeAttr.print(os, indent + 2);
      os.println(',');
    }
    if (this.oTunnelBackup != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("oTunnelBackup = ");
      this.oTunnelBackup.print(os, indent + 2);
      os.println(',');
    }
    if (this.lstLspHop != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("lstLspHop = ");
      this.lstLspHop.print(os, indent + 2);
      os.println(',');
    }
    if (this.mtu != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("mtu = ");
      os.print(this.mtu.toString());
      os.println(',');
    }
    if (this.oTunnelIf != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("oTunnelIf = ");
      this.oTunnelIf.print(os, indent + 2);
      os.println(',');
    }
    if (this.iBackupStatus != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("iBackupStatus = ");
      os.print(this.iBackupStatus.toString());
      os.println(',');
    }
    if (this.iForBinding != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("iForBinding = ");
      os.print(this.iForBinding.toString());
      os.println(',');
    }
    if (this.poOperMask != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println(',');
    }
    if (this.lstTnlTrailSection != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("lstTnlTrailSection = ");
      this.lstTnlTrailSection.print(os, indent + 2);
      os.println(',');
    }
    if (this.poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println(',');
    }
    if (this.oamInfo != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("oamInfo = ");
      this.oamInfo.print(os, indent + 2);
      os.println(',');
    }
    if (this.poOamType != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poOamType = ");
      os.print(this.poOamType.toString());
      os.println(',');
    }
    // This field's line ends with a plain newline instead of a comma.
    if (this.poTPOamAttr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poTPOamAttr = ");
      this.poTPOamAttr.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders print(os, 0) into a memory buffer. Closing the PrintStream flushes it before the bytes
   * become a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
