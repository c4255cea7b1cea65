/*
 * Carries a record with one required byte-array ID and eight optional attributes, two integers and
 * six byte arrays, where null marks an absent attribute. serialize opens a sequence and writes the
 * ID. It then writes each present optional attribute under its own implicit tag, built from (2, 0)
 * through (2, 7) in declaration order. deserialize reads the ID and then tests for each tag in
 * that same order. The copy constructor and print treat null the same way and skip absent
 * attributes.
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

public class AsnSubmapAttr implements FStruct{
  public byte[] strSubmapID;
  /**
   * This and every field below default to null, which the copy constructor, serialize and print
   * treat as absent.
   */
  public byte[] strLabel = null;
  public byte[] strSymbolType = null;
  public BigInteger iLayoutType = null;
  public BigInteger iFixFlag = null;
  public byte[] strBackground = null;
  public byte[] strComment = null;
  public byte[] strAlias = null;
  public byte[] strProductFDN = null;

  public AsnSubmapAttr() {
  }

  /**
   * Only strSubmapID is required, so arg.strSubmapID must be non-null. Present arrays are copied
   * into new arrays, present integers are shared because BigInteger is immutable, and absent
   * attributes stay null.
   */
  public AsnSubmapAttr(AsnSubmapAttr arg) {
    this.strSubmapID = new byte[arg.strSubmapID.length];
    System.arraycopy(arg.strSubmapID, 0, this.strSubmapID, 0, arg.strSubmapID.length);

    if (arg.strLabel != null) {
      this.strLabel = new byte[arg.strLabel.length];
      System.arraycopy(arg.strLabel, 0, this.strLabel, 0, arg.strLabel.length);
    }

    if (arg.strSymbolType != null) {
      this.strSymbolType = new byte[arg.strSymbolType.length];
      System.arraycopy(arg.strSymbolType, 0, this.strSymbolType, 0, arg.strSymbolType.length);
    }

    if (arg.iLayoutType != null)
      this.iLayoutType = arg.iLayoutType;

    if (arg.iFixFlag != null)
      this.iFixFlag = arg.iFixFlag;

    if (arg.strBackground != null) {
      this.strBackground = new byte[arg.strBackground.length];
      System.arraycopy(arg.strBackground, 0, this.strBackground, 0, arg.strBackground.length);
    }

    if (arg.strComment != null) {
      this.strComment = new byte[arg.strComment.length];
      System.arraycopy(arg.strComment, 0, this.strComment, 0, arg.strComment.length);
    }

    if (arg.strAlias != null) {
      this.strAlias = new byte[arg.strAlias.length];
      System.arraycopy(arg.strAlias, 0, this.strAlias, 0, arg.strAlias.length);
    }

    if (arg.strProductFDN != null) {
      this.strProductFDN = new byte[arg.strProductFDN.length];
      System.arraycopy(arg.strProductFDN, 0, this.strProductFDN, 0, arg.strProductFDN.length);
    }
  }

  /**
   * The tag index is the attribute's position among the optional fields. For example, a record
   * with only strComment and strAlias set writes the ID, then strComment tagged (2, 5), then
   * strAlias tagged (2, 6). The decoder relies on both these numbers and this order, so a new
   * optional field needs the next free index in both methods.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    seq_nr = enc.serializeSequence();

    enc.serializeOctetString(strSubmapID);

    if (strLabel != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(strLabel);
    }

    if (strSymbolType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(strSymbolType);
    }

    if (iLayoutType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(iLayoutType);
    }

    if (iFixFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(iFixFlag);
    }

    if (strBackground != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeOctetString(strBackground);
    }

    if (strComment != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(strComment);
    }

    if (strAlias != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeOctetString(strAlias);
    }

    if (strProductFDN != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeOctetString(strProductFDN);
    }

    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the required ID, then checks each optional tag in ascending order. When isNextOptional
   * returns false for a tag, that attribute is read under the same implicit tag. When it returns
   * true, the field is left unchanged, so reusing an object for a second decode can keep
   * attributes from the first.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr;
    seq_nr = dec.deserializeSequence();

    strSubmapID = dec.deserializeOctetString();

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
      iLayoutType = dec.deserializeInteger();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      iFixFlag = dec.deserializeInteger();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      strBackground = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      strComment = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      strAlias = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      strProductFDN = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Prints strSubmapID first, then only the non-null optional attributes, each on its own line at
   * indent + 2 spaces. The opening brace stays on the caller's line, and the closing brace is
   * written at indent spaces without a newline. strAlias and strProductFDN end with a plain
   * newline, while the earlier attributes end with a comma.
   */
  public void print(PrintStream os, int indent) {
    int ii;
os.println("{ -- SEQUENCE --");

for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("strSubmapID = ");
os.print(FStruFormat.convertToString(strSubmapID));
 os.println(',');

if (this.strLabel != null)
      {
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("strLabel = ");
os.print(FStruFormat.convertToString(strLabel));
 os.println(',');
      }

if (this.strSymbolType != null)
      {
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("strSymbolType = ");
os.print(FStruFormat.convertToString(strSymbolType));
 os.println(',');
      }

if (this.iLayoutType != null)
      {
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iLayoutType = ");
os.print(iLayoutType.toString());
 os.println(',');
      }

if (this.iFixFlag != null)
      {
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iFixFlag = ");
os.print(iFixFlag.toString());
 os.println(',');
      }

if (this.strBackground != null)
      {
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("strBackground = ");
os.print(FStruFormat.convertToString(strBackground));
 os.println(',');
      }

if (this.strComment != null)
      {
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("strComment = ");
os.print(FStruFormat.convertToString(strComment));
 os.println(',');
      }

if (this.strAlias != null)
      {
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("strAlias = ");
os.print(FStruFormat.convertToString(strAlias));
 os.println();
      }

if (this.strProductFDN != null)
      {
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("strProductFDN = ");
os.print(FStruFormat.convertToString(strProductFDN));
 os.println();
      }
for (ii=0; ii<indent; ii++) os.print(' ');
os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Buffers the print output in memory and, after close flushes the stream, converts it to a
   * String with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
