/*
 * Holds one record of four values: a nested service identifier and three integer status fields,
 * where -1 means the field has not been set. serialize and deserialize handle the fields as one
 * sequence in a fixed order: identifier, working status, other working status, sum status. Both
 * methods must keep that same order, or a decoded record will put values in the wrong fields.
 * print renders the record as an indented text block, and toString captures that text as a string.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwMplsState implements FStruct
{
  /**
   * Never null after construction, because deserialize fills this object in place rather than
   * replacing it.
   */
  public QAsnPwServiceID pwID = new QAsnPwServiceID();
  public int pwMplsWorkingStatus = -1;
  public int pwMplsOtherWorkingStatus = -1;
  public int pwMplsSumWorkingStatus = -1;
  public QAsnPwMplsState()
  {
  }

  /**
   * Makes a deep copy: the identifier is rebuilt through its own copy constructor, and the int
   * statuses are copied by value.
   */
  public QAsnPwMplsState(QAsnPwMplsState arg)
  {
    this.pwID = new QAsnPwServiceID(arg.pwID);
    this.pwMplsWorkingStatus = arg.pwMplsWorkingStatus;
    this.pwMplsOtherWorkingStatus = arg.pwMplsOtherWorkingStatus;

    this.pwMplsSumWorkingStatus = arg.pwMplsSumWorkingStatus;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here must be passed to finishedBy after the last field, so the encoder
    // can close this sequence.
    int seq_nr = enc.serializeSequence();
    this.pwID.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.pwMplsWorkingStatus));
    enc.serializeInteger(BigInteger.valueOf(this.pwMplsOtherWorkingStatus));
    enc.serializeInteger(BigInteger.valueOf(this.pwMplsSumWorkingStatus));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.pwID.deserialize(dec);
    // If the decoder returns null, the field keeps its current value, which is -1 on a freshly
    // built object; the same rule applies to the next two reads.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.pwMplsWorkingStatus = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      this.pwMplsOtherWorkingStatus = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      this.pwMplsSumWorkingStatus = bi.intValue();
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the opening line with a newline and each field on its own line indented by indent+2.
   * The closing brace goes at indent with no newline, so a caller can append a comma. With indent
   * 0, fields start at column 2 and the nested pwID's fields start at column 4.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("pwID = ");
    this.pwID.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("pwMplsWorkingStatus = ");
    os.print(this.pwMplsWorkingStatus);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("pwMplsOtherWorkingStatus = ");
    os.print(this.pwMplsOtherWorkingStatus);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("pwMplsSumWorkingStatus = ");
    os.print(this.pwMplsSumWorkingStatus);

    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    // The stream is closed before the buffer is read, so all printed text is in it.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
