/*
 * Holds one node's attribute record, converts it to and from an encoded SEQUENCE through the
 * FStruct Encoder and Decoder, and prints it as an indented text dump. The two identifier byte
 * arrays are written first and untagged. The nine optional fields follow in a fixed order, each
 * marked with its own implicit tag numbered 0 to 8 and skipped when null. serialize and
 * deserialize must keep the same field order and tag numbers, because the decoder tests each
 * optional tag in turn. The role list and the key-to-value map use their own serialize,
 * deserialize and print methods.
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

public class AsnNodeAttr implements FStruct {
  /**
   * Mandatory, like strNodeID: serialize writes it without a null check and the copy constructor
   * reads its length, so both must be set before either is used.
   */
  public byte[] strParentSubmapID;
  public byte[] strNodeID;
  /**
   * The remaining fields are optional; null means absent, so serialize skips them and print omits
   * their lines.
   */
  public byte[] strLabel = null;
  public byte[] strSymbolType = null;
  public BigInteger iFixFlag = null;
  public byte[] strComment = null;
  public ASNULList iRoleType = null;
  public byte[] strNodeType = null;
  public BigInteger iViewID = null;
  public byte[] strNodeAlias = null;
  public AsnMAPTMKEY2SVAL asnKey2Val = null;

  public AsnNodeAttr(){}

  // for deep copy
  public AsnNodeAttr(AsnNodeAttr arg) {
    // The mandatory arrays are copied without a check, so a null field in arg throws
    // NullPointerException here.
    this.strParentSubmapID = new byte[arg.strParentSubmapID.length];
    System.arraycopy(arg.strParentSubmapID,0,this.strParentSubmapID,0,arg.strParentSubmapID.length);
    this.strNodeID = new byte[arg.strNodeID.length];
    System.arraycopy(arg.strNodeID,0,this.strNodeID,0,arg.strNodeID.length);
    if (arg.strLabel != null) {
      this.strLabel = new byte[arg.strLabel.length];
      System.arraycopy(arg.strLabel,0,this.strLabel,0,arg.strLabel.length);
    }
    if (arg.strSymbolType != null) {
      this.strSymbolType = new byte[arg.strSymbolType.length];
      System.arraycopy(arg.strSymbolType,0,this.strSymbolType,0,arg.strSymbolType.length);
    }
    if (arg.iFixFlag != null) {
      // BigInteger is immutable, so sharing the reference has the same effect as copying it.
      this.iFixFlag = arg.iFixFlag;
    }
    if (arg.strComment != null) {
      this.strComment = new byte[arg.strComment.length];
      System.arraycopy(arg.strComment,0,this.strComment,0,arg.strComment.length);
    }
    if (arg.iRoleType != null) {
      this.iRoleType = new ASNULList(arg.iRoleType);
    }
    if (arg.strNodeType != null) {
      this.strNodeType = new byte[arg.strNodeType.length];
      System.arraycopy(arg.strNodeType,0,this.strNodeType,0,arg.strNodeType.length);
    }
    if (arg.iViewID != null) {
      this.iViewID = arg.iViewID;
    }
    if (arg.strNodeAlias != null) {
      this.strNodeAlias = new byte[arg.strNodeAlias.length];
      System.arraycopy(arg.strNodeAlias,0,this.strNodeAlias,0,arg.strNodeAlias.length);
    }
    if (arg.asnKey2Val != null) {
      this.asnKey2Val = new AsnMAPTMKEY2SVAL(arg.asnKey2Val);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // The returned marker is what finishedBy uses to close this SEQUENCE, so every field must be
    // written between the two calls.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strParentSubmapID);
    enc.serializeOctetString(strNodeID);
    if (strLabel != null) {
      // setNextImplicit applies only to the next serialize call, so it must come directly before
      // the field it tags; numbers 0 to 8 follow field order and must match deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(strLabel);
    }
    if (strSymbolType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(strSymbolType);
    }
    if (iFixFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(iFixFlag);
    }
    if (strComment != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(strComment);
    }
    if (iRoleType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      iRoleType.serialize(enc);
    }
    if (strNodeType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(strNodeType);
    }
    if (iViewID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(iViewID);
    }
    if (strNodeAlias != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeOctetString(strNodeAlias);
    }
    if (asnKey2Val != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      asnKey2Val.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Reads in the order serialize writes. A false result from isNextOptional means the tagged
    // element is present, and the field is then read; otherwise the field keeps its current value,
    // which is null on a fresh instance. Example: input holding only the two identifiers plus tag
    // 6 leaves every optional field except iViewID null.
    int seq_nr = dec.deserializeSequence();
    strParentSubmapID = dec.deserializeOctetString();
    strNodeID = dec.deserializeOctetString();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      strLabel = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      strSymbolType = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      iFixFlag = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      strComment = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      // The holder is created before the tag is set because its deserialize fills an existing
      // instance rather than returning a new one.
      iRoleType = new ASNULList();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      iRoleType.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      strNodeType = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      iViewID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      strNodeAlias = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      asnKey2Val = new AsnMAPTMKEY2SVAL();
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      asnKey2Val.deserialize(dec);
    }
    // Closes the SEQUENCE whose marker came from deserializeSequence.
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints a header line, then each present field on its own line indented indent+2 spaces, then
   * the closing brace indented indent spaces with no newline after it. Example with indent 0:
   * field lines such as "  strNodeID = ...," start at two spaces and "}" sits at column 0.
   */
  public void print(PrintStream os,
                    int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("strParentSubmapID = ");
    os.print(FStruFormat.convertToString(strParentSubmapID));
    os.println(',');
    for (ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("strNodeID = ");
    os.print(FStruFormat.convertToString(strNodeID));
    os.println(',');
    if (strLabel != null) {
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("strLabel = ");
      os.print(FStruFormat.convertToString(strLabel));
      os.println(',');
    }
    if (strSymbolType != null) {
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("strSymbolType = ");
      os.print(FStruFormat.convertToString(strSymbolType));
      os.println(',');
    }
    if (iFixFlag != null) {
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("iFixFlag = ");
      os.print(iFixFlag.toString());
      os.println(',');
    }
    if (strComment != null) {
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("strComment = ");
      os.print(FStruFormat.convertToString(strComment));
      os.println(',');
    }
    if (iRoleType != null) {
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("iRoleType = ");
      // Nested values get indent+2 so their own fields and closing brace line up one level deeper
      // than this block.
      iRoleType.print(os,indent+2);
      os.println(',');
    }
    if (strNodeType != null) {
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("strNodeType = ");
      os.print(FStruFormat.convertToString(strNodeType));
      os.println(',');
    }
    if (iViewID != null) {
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("iViewID = ");
      os.print(iViewID.toString());
      os.println(',');
    }
    if (strNodeAlias != null) {
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("strNodeAlias = ");
      os.print(FStruFormat.convertToString(strNodeAlias));
      os.println(',');
    }
    if (asnKey2Val != null) {
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("asnKey2Val = ");
      asnKey2Val.print(os,indent+2);
      // asnKey2Val is last in field order, so its line ends with a plain newline instead of a
      // comma.
      os.println();
    }
    for (ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }

  public String toString() {
    // Renders through print into an in-memory buffer; closing the PrintStream flushes it before
    // the bytes become a String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
