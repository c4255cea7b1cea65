/*
 * Identifies a point by three int coordinates and two BigInteger values, optionally followed by a
 * path list and a byte-array name, encoded as one sequence. The five leading integers are written
 * and read in a fixed order. The two optional members are written only when non-null, each under
 * an implicit tag, and deserialize checks the same tag with isNextOptional before reading. print
 * skips absent members, matching the encoding.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsonTPID
  implements FStruct
{
  public int neID = -1;

  public int slot = -1;

  public int port = -1;
  public BigInteger highTS;
  public BigInteger lowTS;
  /**
   * null means absent: serialize writes nothing for the member and print skips it.
   */
  public QAsnOTNLevelPathList oPathIDList = null;
  public byte[] cliname = null;

  public QAsonTPID()
  {
  }

  /**
   * Optional members are copied only when present, the path list through its own copy constructor,
   * so a copy of a record without them keeps them null.
   */
  public QAsonTPID(QAsonTPID other)
  {
    this.neID = other.neID;
    this.slot = other.slot;
    this.port = other.port;
    this.highTS = other.highTS;
    this.lowTS = other.lowTS;
    if (other.oPathIDList != null)
      this.oPathIDList = new QAsnOTNLevelPathList(other.oPathIDList);
    if (other.cliname != null) {
      this.cliname = new byte[other.cliname.length];
      System.arraycopy(other.cliname, 0, this.cliname, 0, other.cliname.length);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seqNr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    enc.serializeInteger(BigInteger.valueOf(this.slot));
    enc.serializeInteger(BigInteger.valueOf(this.port));
    enc.serializeInteger(this.highTS);
    enc.serializeInteger(this.lowTS);
    // optional fields carry implicit context tags 0 and 1
    QAsnOTNLevelPathList pathList;
    if (this.oPathIDList != null) {
      // The implicit tag is set just before the member is written so that it applies to it; tag
      // numbers must match those checked in deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      pathList = this.oPathIDList;
      pathList.serialize(enc);
    }
    if (this.cliname != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.cliname);
    }
    enc.finishedBy(seqNr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqNr = dec.deserializeSequence();

    // absent integers keep their default of -1
    BigInteger value = dec.deserializeInteger();
    if (null != value)
      this.neID = value.intValue();
    value = dec.deserializeInteger();
    if (null != value)
      this.slot = value.intValue();
    value = dec.deserializeInteger();
    if (null != value)
      this.port = value.intValue();
    this.highTS = dec.deserializeInteger();
    this.lowTS = dec.deserializeInteger();
    // The member is decoded only when isNextOptional returns false; checks go tag 0 then tag 1,
    // the order serialize writes them.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // A new list is made only here, so when the member is absent the field stays null or keeps
      // any earlier value.
      this.oPathIDList = new QAsnOTNLevelPathList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.oPathIDList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.cliname = dec.deserializeOctetString();
    }
    dec.finishedBy(seqNr);
  }

  public void print(PrintStream out, int indent)
  {
    int inner = indent + 2;

    out.println("{ -- SEQUENCE --");

    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("neID = ");
    out.print(this.neID);
    out.println(',');

    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("slot = ");
    out.print(this.slot);
    out.println(',');

    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("port = ");
    out.print(this.port);
    out.println(',');

    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("highTS = ");
    out.print(this.highTS.toString());
    out.println(',');

    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("lowTS = ");
    out.print(this.lowTS.toString());
    out.println(',');
    if (this.oPathIDList != null) {
      for (int j = 0; j < inner; j++) out.print(' ');
      out.print("oPathIDList = ");
      this.oPathIDList.print(out, inner);
      // A comma follows the path list even when cliname is absent; the cliname line ends without
      // one.
      out.println(',');
    }
    if (this.cliname != null) {
      for (int j = 0; j < inner; j++) out.print(' ');
      out.print("cliname = ");
      out.print(FStruFormat.convertToString(this.cliname));
      out.println();
    }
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
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
