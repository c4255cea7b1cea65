/*
 * Carries two big-integer fields and a byte string that are encoded and decoded in a fixed order
 * inside one sequence. print lays the fields out one per line, and toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfRefreshIf implements FStruct
{
  public BigInteger iResID;
  public BigInteger iIfIndex;
  public byte[] strDescr;

  public AsnEmlNeIfRefreshIf()
  {
  }

  /**
   * Expects other.strDescr to be non-null. The bytes are copied into a fresh array, so a later
   * change to one object's array does not reach the other; the BigInteger fields are shared, which
   * is enough because BigInteger is immutable.
   */
  public AsnEmlNeIfRefreshIf(AsnEmlNeIfRefreshIf other)
  {
    this.iResID = other.iResID;
    this.iIfIndex = other.iIfIndex;
    this.strDescr = new byte[other.strDescr.length];
    System.arraycopy(other.strDescr, 0, this.strDescr, 0, other.strDescr.length);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here must be handed to finishedBy so the encoder closes the same
    // sequence it opened.
    int seq_nr = enc.serializeSequence();

    // The field order iResID, iIfIndex, strDescr must stay the same as in deserialize, or the
    // decoder will read values into the wrong fields.
    enc.serializeInteger(this.iResID);

    enc.serializeInteger(this.iIfIndex);

    enc.serializeOctetString(this.strDescr);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.iResID = dec.deserializeInteger();

    this.iIfIndex = dec.deserializeInteger();

    this.strDescr = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /**
   * Expects all three fields to be set, since each one is converted to text. Fields are indented
   * by indent+2 and the closing brace by indent, and no newline follows the brace, so an enclosing
   * printer can add a comma.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iResID = ");
    os.print(this.iResID.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iIfIndex = ");
    os.print(this.iIfIndex.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("strDescr = ");
    os.print(FStruFormat.convertToString(this.strDescr));
    os.println();

    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
