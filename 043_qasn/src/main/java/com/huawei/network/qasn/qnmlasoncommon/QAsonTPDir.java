/*
 * Carries three int coordinates and three BigInteger values, encoded by serialize as one sequence
 * of six integers in declaration order and read back in that order by deserialize. The int fields
 * are widened with BigInteger.valueOf for encoding and narrowed with intValue on decoding, while
 * the BigInteger fields pass through unchanged. print and toString give an indented text form.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonTPDir
  implements FStruct
{
  /**
   * -1 marks a value never set; deserialize keeps it when the decoder returns no integer.
   */
  public int neID = -1;

  public int slot = -1;

  public int port = -1;
  public BigInteger highTS;
  public BigInteger lowTS;
  public BigInteger direct;

  public QAsonTPDir()
  {
  }

  /**
   * Field-by-field copy; sharing the BigInteger references is enough because BigInteger is
   * immutable.
   */
  public QAsonTPDir(QAsonTPDir other)
  {
    this.neID = other.neID;
    this.slot = other.slot;
    this.port = other.port;
    this.highTS = other.highTS;
    this.lowTS = other.lowTS;
    this.direct = other.direct;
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
    enc.serializeInteger(this.direct);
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
    // Unlike the three ints, these are stored exactly as returned, with no -1 fallback.
    this.highTS = dec.deserializeInteger();
    this.lowTS = dec.deserializeInteger();
    this.direct = dec.deserializeInteger();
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
    // highTS, lowTS and direct must be non-null here, since toString is called on each.
    out.print(this.highTS.toString());
    out.println(',');

    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("lowTS = ");
    out.print(this.lowTS.toString());
    out.println(',');

    for (int j = 0; j < inner; j++) out.print(' ');
    out.print("direct = ");
    out.print(this.direct.toString());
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
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
