/*
 * Holds seven integer settings and moves them through the Encoder and Decoder as one flat sequence
 * of integers with no optional members. It also provides an indented text form. The encode order
 * is fixed at declaration order, pwMplsCtrlWord through pwMplsAtmConcatMaxTime, and deserialize
 * assigns the values back by position in that same order. A reordering on one side therefore
 * silently swaps values on the other. print lists the fields in that order as well, and toString
 * captures print's output.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwAtmAttribInfo implements FStruct {
  public int pwMplsCtrlWord;
  public int pwMplsCtrlChananelType;
  public int pwMplsVccv;
  public int pwMplsReqVlan;
  public int pwMplsAtmConcat;
  public int pwMplsAtmConcatMaxCel;
  public int pwMplsAtmConcatMaxTime;

  /**
   * Every field starts at -1, and a field whose decoded integer comes back null keeps this value.
   * A decoded -1 may therefore come either from an encoded -1 or from a null returned by the
   * decoder.
   */
  public QAsnPwAtmAttribInfo()
  {
    pwMplsCtrlWord = -1;
    pwMplsCtrlChananelType = -1;
    pwMplsVccv = -1;
    pwMplsReqVlan = -1;
    pwMplsAtmConcat = -1;
    pwMplsAtmConcatMaxCel = -1;
    pwMplsAtmConcatMaxTime = -1;
  }

  /**
   * All seven fields are plain ints, so this copy shares nothing with arg. A null arg throws
   * NullPointerException.
   */
  public QAsnPwAtmAttribInfo(QAsnPwAtmAttribInfo arg)
  {
    pwMplsCtrlWord = arg.pwMplsCtrlWord;
    pwMplsCtrlChananelType = arg.pwMplsCtrlChananelType;
    pwMplsVccv = arg.pwMplsVccv;
    pwMplsReqVlan = arg.pwMplsReqVlan;
    pwMplsAtmConcat = arg.pwMplsAtmConcat;
    pwMplsAtmConcatMaxCel = arg.pwMplsAtmConcatMaxCel;
    pwMplsAtmConcatMaxTime = arg.pwMplsAtmConcatMaxTime;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The returned sequence number ties this opening to the finishedBy call after the last
    // integer; every integer written in between belongs to this sequence.
    int seq_nr = enc.serializeSequence();

    // BigInteger.valueOf keeps the sign, so the default -1 is encoded as a negative integer, not
    // skipped.
    enc.serializeInteger(BigInteger.valueOf(pwMplsCtrlWord));

    enc.serializeInteger(BigInteger.valueOf(pwMplsCtrlChananelType));

    enc.serializeInteger(BigInteger.valueOf(pwMplsVccv));

    enc.serializeInteger(BigInteger.valueOf(pwMplsReqVlan));

    enc.serializeInteger(BigInteger.valueOf(pwMplsAtmConcat));

    enc.serializeInteger(BigInteger.valueOf(pwMplsAtmConcatMaxCel));

    enc.serializeInteger(BigInteger.valueOf(pwMplsAtmConcatMaxTime));

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // The null check guards only the assignment: a null result leaves pwMplsCtrlWord at whatever
    // value it already held.
    BigInteger pwMplsCtrlWordValue = dec.deserializeInteger();
    if (null != pwMplsCtrlWordValue)
      pwMplsCtrlWord = pwMplsCtrlWordValue.intValue();

    BigInteger pwMplsCtrlChananelTypeValue = dec.deserializeInteger();
    if (null != pwMplsCtrlChananelTypeValue)
      pwMplsCtrlChananelType = pwMplsCtrlChananelTypeValue.intValue();

    BigInteger pwMplsVccvValue = dec.deserializeInteger();
    if (null != pwMplsVccvValue)
      pwMplsVccv = pwMplsVccvValue.intValue();

    BigInteger pwMplsReqVlanValue = dec.deserializeInteger();
    if (null != pwMplsReqVlanValue)
      pwMplsReqVlan = pwMplsReqVlanValue.intValue();

    BigInteger pwMplsAtmConcatValue = dec.deserializeInteger();
    if (null != pwMplsAtmConcatValue)
      pwMplsAtmConcat = pwMplsAtmConcatValue.intValue();

    // intValue truncates to the low 32 bits, so a cell maximum decoded as 4294967296 (2^32) is
    // stored as 0.
    BigInteger pwMplsAtmConcatMaxCelValue = dec.deserializeInteger();
    if (null != pwMplsAtmConcatMaxCelValue)
      pwMplsAtmConcatMaxCel = pwMplsAtmConcatMaxCelValue.intValue();

    BigInteger pwMplsAtmConcatMaxTimeValue = dec.deserializeInteger();
    if (null != pwMplsAtmConcatMaxTimeValue)
      pwMplsAtmConcatMaxTime = pwMplsAtmConcatMaxTimeValue.intValue();


    dec.finishedBy(seq_nr);
  }

  /**
   * For indent 4, each field line starts with six spaces, e.g. "      pwMplsCtrlWord = -1,", and
   * the closing brace gets four. The header line gets no indent of its own, so callers print any
   * leading text first, as the list and parent classes here do.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsCtrlWord = ");
    os.print(pwMplsCtrlWord);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsCtrlChananelType = ");
    os.print(pwMplsCtrlChananelType);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsVccv = ");
    os.print(pwMplsVccv);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsReqVlan = ");
    os.print(pwMplsReqVlan);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsAtmConcat = ");
    os.print(pwMplsAtmConcat);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsAtmConcatMaxCel = ");
    os.print(pwMplsAtmConcatMaxCel);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsAtmConcatMaxTime = ");
    os.print(pwMplsAtmConcatMaxTime);
    // The last field ends with a bare newline instead of a comma, so only the entries before it
    // are comma-terminated.
    os.println();

    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
