/*
 * Holds one link record between two port identifiers and converts it to and from a sequence of
 * eleven fields. serialize opens a sequence, nests src and snk as their own structures, writes
 * five integers and four octet strings, then closes with finishedBy on the number the opening call
 * returned. deserialize reads the same fields in the same order, so reordering one method without
 * the other breaks round trips. print and toString render the record as indented text.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsonTELink
  implements FStruct
{
  /**
   * These start as fresh port identifiers so a default-built instance can deserialize straight
   * into them; the integer and byte-array fields stay null until set or decoded.
   */
  public QAsonPortID src = new QAsonPortID();
  public QAsonPortID snk = new QAsonPortID();
  public BigInteger direct;
  public BigInteger proType;
  public BigInteger maxLinkBw;
  public BigInteger distance;
  public BigInteger linkState;
  public byte[] srlgInfo;
  public byte[] owner;
  public byte[] userLabel;
  public byte[] uniqueID;

  public QAsonTELink()
  {
  }

  /**
   * Deep copy: the port identifiers and all four byte arrays are duplicated, and the immutable
   * BigInteger values are shared. Every byte array of other must be non-null, or reading its
   * length throws NullPointerException.
   */
  public QAsonTELink(QAsonTELink other)
  {
    this.src = new QAsonPortID(other.src);
    this.snk = new QAsonPortID(other.snk);
    this.direct = other.direct;
    this.proType = other.proType;
    this.maxLinkBw = other.maxLinkBw;
    this.distance = other.distance;
    this.linkState = other.linkState;
    this.srlgInfo = new byte[other.srlgInfo.length];
    System.arraycopy(other.srlgInfo, 0, this.srlgInfo, 0, other.srlgInfo.length);
    this.owner = new byte[other.owner.length];
    System.arraycopy(other.owner, 0, this.owner, 0, other.owner.length);
    this.userLabel = new byte[other.userLabel.length];
    System.arraycopy(other.userLabel, 0, this.userLabel, 0, other.userLabel.length);
    this.uniqueID = new byte[other.uniqueID.length];
    System.arraycopy(other.uniqueID, 0, this.uniqueID, 0, other.uniqueID.length);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The returned number identifies this open sequence and must be handed to finishedBy once
    // every field is written.
    int seqNr = enc.serializeSequence();

    this.src.serialize(enc);
    this.snk.serialize(enc);
    enc.serializeInteger(this.direct);
    enc.serializeInteger(this.proType);
    enc.serializeInteger(this.maxLinkBw);
    enc.serializeInteger(this.distance);
    enc.serializeInteger(this.linkState);
    enc.serializeOctetString(this.srlgInfo);
    enc.serializeOctetString(this.owner);
    enc.serializeOctetString(this.userLabel);
    enc.serializeOctetString(this.uniqueID);
    enc.finishedBy(seqNr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqNr = dec.deserializeSequence();

    // src and snk decode into the existing port objects rather than new ones.
    this.src.deserialize(dec);
    this.snk.deserialize(dec);
    this.direct = dec.deserializeInteger();
    this.proType = dec.deserializeInteger();
    this.maxLinkBw = dec.deserializeInteger();
    this.distance = dec.deserializeInteger();
    this.linkState = dec.deserializeInteger();
    this.srlgInfo = dec.deserializeOctetString();
    this.owner = dec.deserializeOctetString();
    this.userLabel = dec.deserializeOctetString();
    this.uniqueID = dec.deserializeOctetString();
    dec.finishedBy(seqNr);
  }

  public void print(PrintStream out, int indent)
  {
    // Fields indent two spaces deeper than the braces; with indent 0 each field line starts at
    // column 2 and the closing brace at column 0.
    int inner = indent + 2;

    out.println("{ -- SEQUENCE --");

    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("src = ");
    this.src.print(out, inner);
    out.println(',');
    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("snk = ");
    this.snk.print(out, inner);
    out.println(',');
    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("direct = ");
    // The BigInteger fields must be non-null here, since toString is called on each.
    out.print(this.direct.toString());
    out.println(',');
    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("proType = ");
    out.print(this.proType.toString());
    out.println(',');
    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("maxLinkBw = ");
    out.print(this.maxLinkBw.toString());
    out.println(',');
    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("distance = ");
    out.print(this.distance.toString());
    out.println(',');
    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("linkState = ");
    out.print(this.linkState.toString());
    out.println(',');
    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("srlgInfo = ");
    out.print(FStruFormat.convertToString(this.srlgInfo));
    out.println(',');
    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("owner = ");
    out.print(FStruFormat.convertToString(this.owner));
    out.println(',');
    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("userLabel = ");
    out.print(FStruFormat.convertToString(this.userLabel));
    out.println(',');
    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("uniqueID = ");
    out.print(FStruFormat.convertToString(this.uniqueID));
    // The last field ends without a comma, and the closing brace gets no newline so an enclosing
    // print can follow it with a comma.
    out.println();
    for (int j = 0; j < indent; j++) out.print(' ');
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Print output goes into an in-memory buffer; closing the stream flushes it before the bytes
    // become a String in the platform default charset.
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
