/*
 * Holds a rule type, a begin value and an end value, all arbitrary-precision integers, as an ASN.1
 * SEQUENCE. serialize writes ruleType, beginValue and endValue in that order between a sequence
 * open and the close that uses its handle. deserialize reads them back in the same order, so any
 * field added or moved must change both methods. print lays the three fields out one per line at
 * indent + 2, separated by commas, and toString collects that output into a String.
 */
package com.huawei.nglct.webtrans.asnrpcbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>ASN.1 SEQUENCE class AsnPartitionRule</p>.
 */
public class AsnPartitionRule
    implements FStruct
{
  public BigInteger ruleType;
  public BigInteger beginValue;
  public BigInteger endValue;

  /**
   * Construct AsnPartitionRule.
   */
  public AsnPartitionRule()
  {
  }

  /**
   * Construct and initialise AsnPartitionRule.
   *
   * @param arg Deep copy of arg into this instance.
   */
  public AsnPartitionRule(AsnPartitionRule arg)
  {
    // Copying references is enough here because BigInteger values cannot change.
    ruleType = arg.ruleType;
    beginValue = arg.beginValue;
    endValue = arg.endValue;
  }

  /**
   * Serializes this instance with the given encoder.
   */
  @Override
  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(ruleType);
    enc.serializeInteger(beginValue);
    enc.serializeInteger(endValue);
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserializes this instance from the given decoder.
   */
  @Override
  public void deserialize(Decoder dec)
      throws FStruException
  {
    // Each field is replaced with a newly decoded value; nothing held before the call is kept.
    int seq_nr = dec.deserializeSequence();
    ruleType = dec.deserializeInteger();
    beginValue = dec.deserializeInteger();
    endValue = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("ruleType = ");
    // All three fields must be non-null to print; an unset one throws NullPointerException.
    os.print(ruleType.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("beginValue = ");
    os.print(beginValue.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("endValue = ");
    os.print(endValue.toString());
    os.println();
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    // No newline follows the brace, so an enclosing print can add a comma or newline after it.
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
