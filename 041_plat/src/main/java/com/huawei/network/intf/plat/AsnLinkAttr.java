/*
 * Defines one link's attribute record and converts it to and from an encoded stream through the
 * Encoder and Decoder interface, with a readable text dump for logs. The record has five required
 * fields, which are always written, followed by seven optional fields. Each optional field is
 * written only when it is non-null and carries its own tag. serialize and deserialize walk the
 * fields in the same fixed order with the same tags, so any field added, removed or reordered must
 * change both methods together. toString reuses print to render the record into memory.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnLinkAttr implements FStruct {
  /**
   * strLinkID through iRightObjType are required: serialize writes them and the copy constructor
   * and print use them without null checks, so all five must be set before any of these calls.
   */
  public byte[] strLinkID;

  public byte[] strLeftObjID;
  public BigInteger iLeftObjType;
  public byte[] strRightObjID;
  public BigInteger iRightObjType;
  /**
   * From strLabel down, every field is optional and null means absent; each one is tagged (2, n),
   * with n counting from 0 for strLabel to 6 for iStatusDmPID in declaration order.
   */
  public byte[] strLabel = null;
  public byte[] strComment = null;
  public BigInteger iViewID = null;
  public BigInteger iLineWidth = null;
  public BigInteger iLineType = null;
  public BigInteger iDirection = null;
  public BigInteger iStatusDmPID = null;


  public AsnLinkAttr() {
  }

  /**
   * Each byte array is copied into a new array, so editing the copy's bytes leaves arg untouched;
   * BigInteger values are immutable, so sharing the reference is enough.
   */
  public AsnLinkAttr(AsnLinkAttr arg) {
    strLinkID = new byte[arg.strLinkID.length];
    System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
    strLeftObjID = new byte[arg.strLeftObjID.length];
    System.arraycopy(arg.strLeftObjID, 0, strLeftObjID, 0, arg.strLeftObjID.length);
    iLeftObjType = arg.iLeftObjType;
    strRightObjID = new byte[arg.strRightObjID.length];
    System.arraycopy(arg.strRightObjID, 0, strRightObjID, 0, arg.strRightObjID.length);
    iRightObjType = arg.iRightObjType;
    // Optional fields that are null in arg stay null here, which keeps them absent when the copy
    // is serialized.
    if (arg.strLabel != null) {
      strLabel = new byte[arg.strLabel.length];
      System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
    }
    if (arg.strComment != null) {
      strComment = new byte[arg.strComment.length];
      System.arraycopy(arg.strComment, 0, strComment, 0, arg.strComment.length);
    }
    if (arg.iViewID != null) {
      iViewID = arg.iViewID;
    }
    if (arg.iLineWidth != null) {
      iLineWidth = arg.iLineWidth;
    }
    if (arg.iLineType != null) {
      iLineType = arg.iLineType;
    }
    if (arg.iDirection != null) {
      iDirection = arg.iDirection;
    }
    if (arg.iStatusDmPID != null) {
      iStatusDmPID = arg.iStatusDmPID;
    }
  }

  /**
   * serializeSequence opens a sequence and returns a number that finishedBy uses to close it;
   * every field written in between belongs to that sequence.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strLinkID);
    enc.serializeOctetString(strLeftObjID);
    enc.serializeInteger(iLeftObjType);
    enc.serializeOctetString(strRightObjID);
    enc.serializeInteger(iRightObjType);
    // setNextImplicit is called immediately before the write it applies to, so the tag lands on
    // this field's value and on no other.
    if (strLabel != null) {
      enc.setNextImplicit(Encoder.buildTag
                          (2, 0));
      enc.serializeOctetString(strLabel);
    }
    if (strComment != null) {
      enc.setNextImplicit(Encoder.buildTag
                          (2, 1));
      enc.serializeOctetString(strComment);
    }
    if (iViewID != null) {
      enc.setNextImplicit(Encoder.buildTag
                          (2, 2));
      enc.serializeInteger(iViewID);
    }
    if (iLineWidth != null) {
      enc.setNextImplicit(Encoder.buildTag
                          (2, 3));
      enc.serializeInteger(iLineWidth);
    }
    if (iLineType != null) {
      enc.setNextImplicit(Encoder.buildTag
                          (2, 4));
      enc.serializeInteger(iLineType);
    }
    if (iDirection != null) {
      enc.setNextImplicit(Encoder.buildTag
                          (2, 5));
      enc.serializeInteger(iDirection);
    }
    if (iStatusDmPID != null) {
      enc.setNextImplicit(Encoder.buildTag
                          (2, 6));
      enc.serializeInteger(iStatusDmPID);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads fields in exactly the order serialize writes them; reading a required field out of order
   * would misread every field that follows it.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strLinkID = dec.deserializeOctetString();
    strLeftObjID = dec.deserializeOctetString();
    iLeftObjType = dec.deserializeInteger();
    strRightObjID = dec.deserializeOctetString();
    iRightObjType = dec.deserializeInteger();
    // An optional field is read only when isNextOptional reports false for its tag. Otherwise the
    // field is not assigned and keeps whatever value the object already held, so decoding into a
    // fresh instance is the way to get null for absent fields.
    if (!dec.isNextOptional(Decoder.buildTag
                            (2, 0))) {
      dec.setNextImplicit(Decoder.buildTag
                          (2, 0));
      strLabel = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag
                            (2, 1))) {
      dec.setNextImplicit(Decoder.buildTag
                          (2, 1));
      strComment = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag
                            (2, 2))) {
      dec.setNextImplicit(Decoder.buildTag
                          (2, 2));
      iViewID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag
                            (2, 3))) {
      dec.setNextImplicit(Decoder.buildTag
                          (2, 3));
      iLineWidth = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag
                            (2, 4))) {
      dec.setNextImplicit(Decoder.buildTag
                          (2, 4));
      iLineType = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag
                            (2, 5))) {
      dec.setNextImplicit(Decoder.buildTag
                          (2, 5));
      iDirection = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag
                            (2, 6))) {
      dec.setNextImplicit(Decoder.buildTag
                          (2, 6));
      iStatusDmPID = dec.deserializeInteger();
    }
    // Closes the sequence opened at the top of deserialize, using the number that
    // deserializeSequence returned.
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening line is printed without indent because the caller has already placed the cursor.
   * Fields go at indent + 2 and the closing brace at indent, with no newline after it. For
   * example, with indent 2 the fields start with four spaces and the brace with two, so a parent
   * can follow it with a comma.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("strLinkID = ");
    os.print(FStruFormat.convertToString(strLinkID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("strLeftObjID = ");
    os.print(FStruFormat.convertToString(strLeftObjID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("iLeftObjType = ");
    os.print(iLeftObjType.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("strRightObjID = ");
    os.print(FStruFormat.convertToString(strRightObjID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("iRightObjType = ");
    os.print(iRightObjType.toString());
    os.println(',');
    // Optional fields appear only when non-null, matching what serialize would write.
    if (strLabel != null) {
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      os.print("strLabel = ");
      os.print(FStruFormat.convertToString(strLabel));
      os.println(',');
    }
    if (strComment != null) {
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      os.print("strComment = ");
      os.print(FStruFormat.convertToString(strComment));
      os.println(',');
    }
    if (iViewID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      os.print("iViewID = ");
      os.print(iViewID.toString());
      os.println(',');
    }
    if (iLineWidth != null) {
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      os.print("iLineWidth = ");
      os.print(iLineWidth.toString());
      os.println(',');
    }
    if (iLineType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      os.print("iLineType = ");
      os.print(iLineType.toString());
      os.println(',');
    }
    if (iDirection != null) {
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      os.print("iDirection = ");
      os.print(iDirection.toString());
      os.println(',');
    }
    if (iStatusDmPID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      os.print("iStatusDmPID = ");
      os.print(iStatusDmPID.toString());
      // The last optional field ends its line without a comma, unlike the fields before it.
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders through print into an in-memory buffer; closing the PrintStream flushes it before the
   * bytes are turned into a String with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
