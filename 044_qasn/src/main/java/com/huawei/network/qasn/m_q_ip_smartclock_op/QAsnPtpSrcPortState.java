/*
 * Holds one record made of a mandatory byte-string name plus seventeen optional fields: byte
 * strings, integers and a nested QAsnNVSList. It converts that record to and from an encoded form
 * through the FStruct serialize/deserialize pair. serialize writes the present fields in
 * declaration order, each optional one under its own implicit tag numbered 0 to 16, and
 * deserialize reads them back in that same order, so the field list and both methods must be
 * changed together. print renders a readable nested dump, which toString captures as a String.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPtpSrcPortState
   implements FStruct
{
  /**
   * Mandatory field. serialize writes it untagged and unconditionally, and the copy constructor
   * reads its length without a null check, so it must be non-null before either is used.
   */
  public byte[] ptpClkSrcName;
  /**
   * Every field from here on is optional, and null means absent. serialize skips a null field,
   * print omits it, and deserialize sets it only when the field's tag is found.
   */
  public byte[] poPtpClkSrcFDN = null;
  public Integer poPtpPacketVlan = null;
  public Integer poPtpPacketVlanPri = null;
  public Integer poPtpPacketVlanDscp = null;
  public Integer poPtpPacketEnc = null;
  public byte[] poPtpPacketDestMacAddr = null;
  public byte[] poPtpPacketSrcIpAddr = null;
  public byte[] poPtpPacketDestIpAddr = null;
  public Integer poPtpPreSetState = null;
  public Integer poPtpRealPortState = null;
  public Integer poPtpSetPortState = null;
  public Integer poPtpStepMode = null;
  public Integer poPtpPortEnable = null;
  public Integer poPtpNotSlave = null;
  public Integer poPtpLocalPriority = null;
  public Integer poMask = null;
  public QAsnNVSList poExtendAttrs = null;
  /**
   * Leaves ptpClkSrcName null, so it must be set, or deserialize called, before serialize or the
   * copy constructor use this object.
   */
  public QAsnPtpSrcPortState()
  {
  }

  /**
   * Byte arrays are copied into new arrays, so the copy and arg never share them. The Integer
   * fields share the same immutable boxes, and poExtendAttrs goes through the QAsnNVSList copy
   * constructor. Fields that are null in arg stay null here.
   */
  public QAsnPtpSrcPortState(QAsnPtpSrcPortState arg) {
    this.ptpClkSrcName = new byte[arg.ptpClkSrcName.length];
    System.arraycopy(arg.ptpClkSrcName, 0, this.ptpClkSrcName, 0, arg.ptpClkSrcName.length);
    if (arg.poPtpClkSrcFDN != null) {
      this.poPtpClkSrcFDN = new byte[arg.poPtpClkSrcFDN.length];
      System.arraycopy(arg.poPtpClkSrcFDN, 0, this.poPtpClkSrcFDN, 0, arg.poPtpClkSrcFDN.length);
    }
    if (arg.poPtpPacketVlan != null) {
      this.poPtpPacketVlan = arg.poPtpPacketVlan;
    }
    if (arg.poPtpPacketVlanPri != null) {
      this.poPtpPacketVlanPri = arg.poPtpPacketVlanPri;
    }
    if (arg.poPtpPacketVlanDscp != null) {
      this.poPtpPacketVlanDscp = arg.poPtpPacketVlanDscp;
    }
    if (arg.poPtpPacketEnc != null) {
      this.poPtpPacketEnc = arg.poPtpPacketEnc;
    }
    if (arg.poPtpPacketDestMacAddr != null) {
      this.poPtpPacketDestMacAddr = new byte[arg.poPtpPacketDestMacAddr.length];
      System.arraycopy(arg.poPtpPacketDestMacAddr, 0, this.poPtpPacketDestMacAddr, 0, arg.poPtpPacketDestMacAddr.length);
    }
    if (arg.poPtpPacketSrcIpAddr != null) {
      this.poPtpPacketSrcIpAddr = new byte[arg.poPtpPacketSrcIpAddr.length];
      System.arraycopy(arg.poPtpPacketSrcIpAddr, 0, this.poPtpPacketSrcIpAddr, 0, arg.poPtpPacketSrcIpAddr.length);
    }
    if (arg.poPtpPacketDestIpAddr != null) {
      this.poPtpPacketDestIpAddr = new byte[arg.poPtpPacketDestIpAddr.length];
      System.arraycopy(arg.poPtpPacketDestIpAddr, 0, this.poPtpPacketDestIpAddr, 0, arg.poPtpPacketDestIpAddr.length);
    }
    if (arg.poPtpPreSetState != null) {
      this.poPtpPreSetState = arg.poPtpPreSetState;
    }
    if (arg.poPtpRealPortState != null) {
      this.poPtpRealPortState = arg.poPtpRealPortState;
    }
    if (arg.poPtpSetPortState != null) {
      this.poPtpSetPortState = arg.poPtpSetPortState;
    }
    if (arg.poPtpStepMode != null) {
      this.poPtpStepMode = arg.poPtpStepMode;
    }
    if (arg.poPtpPortEnable != null) {
      this.poPtpPortEnable = arg.poPtpPortEnable;
    }
    if (arg.poPtpNotSlave != null) {
      this.poPtpNotSlave = arg.poPtpNotSlave;
    }
    if (arg.poPtpLocalPriority != null) {
      this.poPtpLocalPriority = arg.poPtpLocalPriority;
    }
    if (arg.poMask != null) {
      this.poMask = arg.poMask;
    }
    if (arg.poExtendAttrs != null)
      this.poExtendAttrs = new QAsnNVSList(arg.poExtendAttrs);
  }

  /**
   * Writes a sequence holding the name and then each non-null optional field. Absent fields
   * produce no output at all. The second number of each tag, 0 to 16, is what lets deserialize
   * tell which optional field comes next.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // seq_nr identifies the sequence opened here, and finishedBy(seq_nr) at the end closes it, so
    // every field write must sit between those two calls.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.ptpClkSrcName);
    if (this.poPtpClkSrcFDN != null) {
      // The implicit tag is set immediately before the write it applies to, replacing that write's
      // default tag with this field's tag. Any other write placed in between would change which
      // value gets the tag.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.poPtpClkSrcFDN);
    }
    if (this.poPtpPacketVlan != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      // The boxed int is widened to a BigInteger for the encoder, so for example 100 is written as
      // BigInteger 100. A null field never reaches this line because of the check above.
      enc.serializeInteger(BigInteger.valueOf(this.poPtpPacketVlan.intValue()));
    }
    if (this.poPtpPacketVlanPri != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(this.poPtpPacketVlanPri.intValue()));
    }
    if (this.poPtpPacketVlanDscp != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(this.poPtpPacketVlanDscp.intValue()));
    }
    if (this.poPtpPacketEnc != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(this.poPtpPacketEnc.intValue()));
    }
    if (this.poPtpPacketDestMacAddr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(this.poPtpPacketDestMacAddr);
    }
    if (this.poPtpPacketSrcIpAddr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeOctetString(this.poPtpPacketSrcIpAddr);
    }
    if (this.poPtpPacketDestIpAddr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeOctetString(this.poPtpPacketDestIpAddr);
    }
    if (this.poPtpPreSetState != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(BigInteger.valueOf(this.poPtpPreSetState.intValue()));
    }
    if (this.poPtpRealPortState != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(BigInteger.valueOf(this.poPtpRealPortState.intValue()));
    }
    if (this.poPtpSetPortState != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeInteger(BigInteger.valueOf(this.poPtpSetPortState.intValue()));
    }
    if (this.poPtpStepMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeInteger(BigInteger.valueOf(this.poPtpStepMode.intValue()));
    }
    if (this.poPtpPortEnable != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeInteger(BigInteger.valueOf(this.poPtpPortEnable.intValue()));
    }
    if (this.poPtpNotSlave != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      enc.serializeInteger(BigInteger.valueOf(this.poPtpNotSlave.intValue()));
    }
    if (this.poPtpLocalPriority != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      enc.serializeInteger(BigInteger.valueOf(this.poPtpLocalPriority.intValue()));
    }
    if (this.poMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 15));
      enc.serializeInteger(BigInteger.valueOf(this.poMask.intValue()));
    }
    if (this.poExtendAttrs != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 16));
      // The nested list encodes itself, under tag 16, through its own serialize.
      this.poExtendAttrs.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads fields in exactly the order serialize writes them. Fields not found keep whatever value
   * they held before the call, so decoding into a reused object can leave values from an earlier
   * decode. A fresh object ends with null in each absent optional field.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.ptpClkSrcName = dec.deserializeOctetString();
    // The field is read only when isNextOptional returns false for its tag. The implicit tag is
    // then set so that the tagged octet string is accepted in place of the default tag.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poPtpClkSrcFDN = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // The placeholder 0 stays if deserializeInteger returns null, so a field that was found
      // never ends up null.
      this.poPtpPacketVlan = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi = dec.deserializeInteger();
      // intValue keeps only the low 32 bits. For example, a decoded 4294967301 (2^32 + 5) becomes
      // 5, and 2147483648 becomes -2147483648.
      if (null != bi)
        this.poPtpPacketVlan = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.poPtpPacketVlanPri = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poPtpPacketVlanPri = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      this.poPtpPacketVlanDscp = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poPtpPacketVlanDscp = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      this.poPtpPacketEnc = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poPtpPacketEnc = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.poPtpPacketDestMacAddr = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.poPtpPacketSrcIpAddr = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.poPtpPacketDestIpAddr = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      this.poPtpPreSetState = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poPtpPreSetState = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      this.poPtpRealPortState = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poPtpRealPortState = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      this.poPtpSetPortState = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poPtpSetPortState = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      this.poPtpStepMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poPtpStepMode = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
      this.poPtpPortEnable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poPtpPortEnable = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
      this.poPtpNotSlave = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poPtpNotSlave = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
      this.poPtpLocalPriority = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poPtpLocalPriority = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
      this.poMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 15));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        this.poMask = Integer.valueOf(bi.intValue());
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
      // An empty list is created first because its own deserialize fills the receiving object in
      // place.
      this.poExtendAttrs = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 16));
      this.poExtendAttrs.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints an opening line, then one line per non-null field indented by indent + 2 spaces and
   * ending in a comma. It finishes with the closing brace at indent spaces and no newline, leaving
   * the caller to decide what follows. With indent 0 and only the name set, the output is the
   * header line, the indented ptpClkSrcName line, and then the closing brace.
   */
  public void print(PrintStream os, int indent)
  {
    // No leading spaces are printed here because the caller has already placed the cursor, for
    // instance after "poExtendAttrs = " or after the list's indentation.
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("ptpClkSrcName = ");
    os.print(FStruFormat.convertToString(this.ptpClkSrcName));
    os.println(',');
    if (this.poPtpClkSrcFDN != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpClkSrcFDN = ");
      os.print(FStruFormat.convertToString(this.poPtpClkSrcFDN));
      os.println(',');
    }
    if (this.poPtpPacketVlan != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpPacketVlan = ");
      os.print(this.poPtpPacketVlan.toString());
      os.println(',');
    }
    if (this.poPtpPacketVlanPri != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpPacketVlanPri = ");
      os.print(this.poPtpPacketVlanPri.toString());
      os.println(',');
    }
    if (this.poPtpPacketVlanDscp != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpPacketVlanDscp = ");
      os.print(this.poPtpPacketVlanDscp.toString());
      os.println(',');
    }
    if (this.poPtpPacketEnc != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpPacketEnc = ");
      os.print(this.poPtpPacketEnc.toString());
      os.println(',');
    }
    if (this.poPtpPacketDestMacAddr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpPacketDestMacAddr = ");
      os.print(FStruFormat.convertToString(this.poPtpPacketDestMacAddr));
      os.println(',');
    }
    if (this.poPtpPacketSrcIpAddr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpPacketSrcIpAddr = ");
      os.print(FStruFormat.convertToString(this.poPtpPacketSrcIpAddr));
      os.println(',');
    }
    if (this.poPtpPacketDestIpAddr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpPacketDestIpAddr = ");
      os.print(FStruFormat.convertToString(this.poPtpPacketDestIpAddr));
      os.println(',');
    }
    if (this.poPtpPreSetState != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpPreSetState = ");
      os.print(this.poPtpPreSetState.toString());
      os.println(',');
    }
    if (this.poPtpRealPortState != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpRealPortState = ");
      os.print(this.poPtpRealPortState.toString());
      os.println(',');
    }
    if (this.poPtpSetPortState != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpSetPortState = ");
      os.print(this.poPtpSetPortState.toString());
      os.println(',');
    }
    if (this.poPtpStepMode != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpStepMode = ");
      os.print(this.poPtpStepMode.toString());
      os.println(',');
    }
    if (this.poPtpPortEnable != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpPortEnable = ");
      os.print(this.poPtpPortEnable.toString());
      os.println(',');
    }
    if (this.poPtpNotSlave != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpNotSlave = ");
      os.print(this.poPtpNotSlave.toString());
      os.println(',');
    }
    if (this.poPtpLocalPriority != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPtpLocalPriority = ");
      os.print(this.poPtpLocalPriority.toString());
      os.println(',');
    }
    if (this.poMask != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poMask = ");
      os.print(this.poMask.toString());
      os.println(',');
    }
    if (this.poExtendAttrs != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poExtendAttrs = ");
      // The nested list prints its own braces at indent + 2 and ends without a newline, hence the
      // println that follows. Unlike the other fields, no comma is printed after it.
      this.poExtendAttrs.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream ps) {
    print(ps, 0);
  }

  /**
   * Captures the print output in memory; closing the PrintStream flushes it before the bytes are
   * read. The bytes are turned into text with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
