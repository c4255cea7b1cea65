/*
 * Holds one submap record as public fields and converts it to and from an encoded SEQUENCE through
 * an Encoder and Decoder; print and toString give a readable dump. Fourteen required elements are
 * written first, in a fixed order. Up to eight optional ones follow, each written only when its
 * field is non-null and marked by its own context tag numbered 0 through 7. serialize and
 * deserialize must keep exactly the same order, because the decoder reads required elements by
 * position and checks optional ones by tag. Nested values use their own serialize, deserialize,
 * print and copy methods.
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

public class AsnSubmapTab implements FStruct {
  public byte[] strParentSubmapID;
  public byte[] strSubmapID;
  public byte[] strLabel;
  public byte[] strSymbolType;
  public BigInteger iSubmapType;
  /**
   * These three nested values are created eagerly so deserialize can fill them in place. Setting
   * one to null makes serialize, deserialize, print and the copy constructor throw
   * NullPointerException.
   */
  public AsnSubmapTabInt iLayoutType = new AsnSubmapTabInt();
  public AsnSubmapTabInt1 iFixFlag = new AsnSubmapTabInt1();
  public AsnTopoStatus oStatus = new AsnTopoStatus();
  public BigInteger iLevel;
  public BigInteger iAppProcID;
  public BigInteger iPosX;
  public BigInteger iPosY;
  public byte[] strBackground;
  public byte[] strComment;
  /**
   * Null marks a nested table as absent: serialize writes nothing for it and print leaves it out.
   * deserialize creates one only when the encoding carries its tag.
   */
  public AsnSubnetTab oSubnet = null;
  public AsnContainerTab oContainer = null;
  public AsnShelfTab oShelf = null;

  // Optional fields, encoded with context-specific tags
  public BigInteger iViewID = null;

  public BigInteger iUserID = null;
  public byte[] strProductFDN = null;
  public byte[] strParentFDN = null;

  /**
   * Last optional element, tag 7.
   */
  public AsnMAPTMKEY2SVAL asnKey2Val = null;

  /**
   * Leaves every byte array and BigInteger null. print calls toString on each required BigInteger,
   * so those must be set before printing.
   */
  public AsnSubmapTab() {
  }

  // Copy constructor
  public AsnSubmapTab(AsnSubmapTab arg) {
    // Each required byte array is copied into a new array, so later edits to one object's bytes do
    // not show in the other. A null required array throws NullPointerException here.
    strParentSubmapID = new byte[arg.strParentSubmapID.length];
    System.arraycopy(arg.strParentSubmapID, 0, this.strParentSubmapID, 0,
        arg.strParentSubmapID.length);
    strSubmapID = new byte[arg.strSubmapID.length];
    System.arraycopy(arg.strSubmapID, 0, this.strSubmapID, 0, arg.strSubmapID.length);
    strLabel = new byte[arg.strLabel.length];
    System.arraycopy(arg.strLabel, 0, this.strLabel, 0, arg.strLabel.length);
    strSymbolType = new byte[arg.strSymbolType.length];
    System.arraycopy(arg.strSymbolType, 0, this.strSymbolType, 0, arg.strSymbolType.length);
    // BigInteger is immutable, so sharing the reference is enough.
    this.iSubmapType = arg.iSubmapType;
    this.iLayoutType = new AsnSubmapTabInt(arg.iLayoutType);
    this.iFixFlag = new AsnSubmapTabInt1(arg.iFixFlag);
    this.oStatus = new AsnTopoStatus(arg.oStatus);
    this.iLevel = arg.iLevel;
    this.iAppProcID = arg.iAppProcID;
    this.iPosX = arg.iPosX;
    this.iPosY = arg.iPosY;
    strBackground = new byte[arg.strBackground.length];
    System.arraycopy(arg.strBackground, 0, this.strBackground, 0, arg.strBackground.length);
    strComment = new byte[arg.strComment.length];
    System.arraycopy(arg.strComment, 0, this.strComment, 0, arg.strComment.length);
    // Optional tables are copied only when present; absent ones stay null in the copy.
    if (arg.oSubnet != null) {
      this.oSubnet = new AsnSubnetTab(arg.oSubnet);
    }
    if (arg.oContainer != null) {
      this.oContainer = new AsnContainerTab(arg.oContainer);
    }
    if (arg.oShelf != null) {
      this.oShelf = new AsnShelfTab(arg.oShelf);
    }

    if (arg.iViewID != null) {
      this.iViewID = arg.iViewID;
    }

    if (arg.iUserID != null) {
      this.iUserID = arg.iUserID;
    }
    // A present optional byte array gets a fresh copy, the same as the required ones.
    if (arg.strProductFDN != null) {
      this.strProductFDN = new byte [arg.strProductFDN.length];
      System.arraycopy(arg.strProductFDN, 0, this.strProductFDN, 0,
                       arg.strProductFDN.length);
    }
    if (arg.strParentFDN != null) {
      this.strParentFDN = new byte[arg.strParentFDN.length];
      System.arraycopy(arg.strParentFDN,
                       0, this.strParentFDN, 0,
                       arg.strParentFDN.length);
    }
    if (arg.asnKey2Val != null) {
      this.asnKey2Val = new AsnMAPTMKEY2SVAL(arg.asnKey2Val);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // serializeSequence opens the enclosing SEQUENCE and returns a number that must be handed back
    // to finishedBy once every element is written.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strParentSubmapID);
    enc.serializeOctetString(strSubmapID);
    enc.serializeOctetString(strLabel);
    enc.serializeOctetString(strSymbolType);
    enc.serializeInteger(iSubmapType);
    iLayoutType.serialize(enc);
    iFixFlag.serialize(enc);
    oStatus.serialize(enc);
    enc.serializeInteger(iLevel);
    enc.serializeInteger(iAppProcID);
    enc.serializeInteger(iPosX);
    enc.serializeInteger(iPosY);
    enc.serializeOctetString(strBackground);
    enc.serializeOctetString(strComment);
    // setNextImplicit is called with an element's tag just before that element is written, so it
    // carries that tag instead of its usual one. For example, with only oShelf and iUserID set,
    // the output holds tag 2 and then tag 4, and the missing tags are left out.
    if (oSubnet != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      oSubnet.serialize(enc);
    }
    if (oContainer != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      oContainer.serialize(enc);
    }
    if (oShelf != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      oShelf.serialize(enc);
    }
    if (iViewID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(iViewID);
    }
    if (iUserID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(iUserID);
    }

    if (strProductFDN != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(strProductFDN);
    }

    if (strParentFDN != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeOctetString(strParentFDN);
    }

    if (asnKey2Val != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      asnKey2Val.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Reads the required elements in the order serialize writes them. The three nested values are
    // filled in place, so they must be non-null.
    int seq_nr = dec.deserializeSequence();
    strParentSubmapID = dec.deserializeOctetString();
    strSubmapID = dec.deserializeOctetString();
    strLabel = dec.deserializeOctetString();
    strSymbolType = dec.deserializeOctetString();
    iSubmapType = dec.deserializeInteger();
    iLayoutType.deserialize(dec);
    iFixFlag.deserialize(dec);
    oStatus.deserialize(dec);
    iLevel = dec.deserializeInteger();
    iAppProcID = dec.deserializeInteger();
    iPosX = dec.deserializeInteger();
    iPosY = dec.deserializeInteger();
    strBackground = dec.deserializeOctetString();
    strComment = dec.deserializeOctetString();
    // An optional element is read only when isNextOptional reports false for its tag;
    // setNextImplicit then makes the decoder accept that tag for the following element. A field
    // whose element is missing keeps its current value, which is null on a new instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      oSubnet = new AsnSubnetTab();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      oSubnet.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      oContainer = new AsnContainerTab();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      oContainer.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      oShelf = new AsnShelfTab();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      oShelf.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)) ){

      dec.setNextImplicit(Decoder.buildTag(2, 3));
      iViewID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)) ) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      iUserID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      strProductFDN = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      strParentFDN = dec.deserializeOctetString();
    }

    // New nested objects are created only for elements that are present.
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      asnKey2Val = new AsnMAPTMKEY2SVAL();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      asnKey2Val.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes a brace-delimited dump with one "name = value" line per field, indented by indent + 2.
   * Nested values print with that deeper indent, so their closing brace lines up with their field
   * name. The final brace gets no newline, so the caller ends the line.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strParentSubmapID = ");
    os.print(FStruFormat.convertToString(strParentSubmapID));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strSubmapID = ");
    os.print(FStruFormat.convertToString(strSubmapID));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strLabel = ");
    os.print(FStruFormat.convertToString(strLabel));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strSymbolType = ");
    os.print(FStruFormat.convertToString(strSymbolType));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iSubmapType = ");
    // Required BigIntegers are printed through toString, so a null one throws
    // NullPointerException.
    os.print(iSubmapType.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iLayoutType = ");
    iLayoutType.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iFixFlag = ");
    iFixFlag.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oStatus = ");
    oStatus.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iLevel = ");
    os.print(iLevel.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iAppProcID = ");
    os.print(iAppProcID.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iPosX = ");
    os.print(iPosX.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iPosY = ");
    os.print(iPosY.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strBackground = ");
    os.print(FStruFormat.convertToString(strBackground));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strComment = ");
    os.print(FStruFormat.convertToString(strComment));
    os.println(',');

    // Optional elements appear only when non-null, in tag order.
    if (oSubnet != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("oSubnet = ");
      oSubnet.print(os, indent + 2);
      os.println(',');
    }
    if (oContainer != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("oContainer = ");
      oContainer.print(os, indent + 2);
      os.println(',');
    }
    if (oShelf != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("oShelf = ");
      oShelf.print(os, indent + 2);
      os.println(',');
    }
    //iViewID
    if (iViewID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("iViewID = ");
      os.print(iViewID.toString());
      os.println(',');
    }
    if (iUserID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("iUserID = ");
      os.print(iUserID.toString());
      os.println(',');
    }
    if (strProductFDN != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strProductFDN = ");
      os.print(FStruFormat.convertToString(strProductFDN));
      os.println(',');
    }
    if (strParentFDN != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strParentFDN = ");
      os.print(FStruFormat.convertToString(strParentFDN));
      os.println(',');
    }
    if (asnKey2Val != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("asnKey2Val = ");
      asnKey2Val.print(os, indent + 2);
      // Only this line ends without a comma, so when asnKey2Val is null the dump ends on a
      // comma-terminated line.
      os.println();
    }

    // The closing brace aligns with the caller's indent, not with the fields; at indent 0, fields
    // sit at column 2 and the brace at column 0.
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    // Captures the print output in memory. Closing the PrintStream flushes it before the bytes are
    // turned into a String with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
