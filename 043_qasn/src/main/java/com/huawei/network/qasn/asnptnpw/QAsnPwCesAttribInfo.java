/*
 * Holds seven integer settings, pwMplsCesRtp through pwMplsEncapcesClkMode, and carries them
 * through the Encoder and Decoder as one sequence of seven integers with no optional or nested
 * members. serialize writes them in declaration order, and deserialize assigns them back by
 * position in that same order. Inserting, removing or reordering a field must therefore be done
 * identically in serialize, deserialize, print and both constructors. print emits one line per
 * field, and toString returns print's output as a string.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwCesAttribInfo implements FStruct {
  public int pwMplsCesRtp;
  public int pwMplsCesJitter;
  public int pwMplsCesLatency;
  public int pwMplsCesClkMode;
  public int pwMplsCesEmulpara;
  public int pwMplsCesEmulSlottimeNumber;
  public int pwMplsEncapcesClkMode;

  /**
   * The -1 defaults are what a decoded object keeps for any field whose integer comes back null
   * from the decoder.
   */
  public QAsnPwCesAttribInfo()
  {
    pwMplsCesRtp = -1;
    pwMplsCesJitter = -1;
    pwMplsCesLatency = -1;
    pwMplsCesClkMode = -1;
    pwMplsCesEmulpara = -1;
    pwMplsCesEmulSlottimeNumber = -1;
    pwMplsEncapcesClkMode = -1;
  }

  /**
   * A field-by-field copy of seven ints, so nothing is shared with arg. A null arg throws
   * NullPointerException.
   */
  public QAsnPwCesAttribInfo(QAsnPwCesAttribInfo arg)
  {
    pwMplsCesRtp = arg.pwMplsCesRtp;
    pwMplsCesJitter = arg.pwMplsCesJitter;
    pwMplsCesLatency = arg.pwMplsCesLatency;
    pwMplsCesClkMode = arg.pwMplsCesClkMode;
    pwMplsCesEmulpara = arg.pwMplsCesEmulpara;
    pwMplsCesEmulSlottimeNumber = arg.pwMplsCesEmulSlottimeNumber;
    pwMplsEncapcesClkMode = arg.pwMplsEncapcesClkMode;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // Every integer below is written between this opening and the finishedBy call that receives
    // its number.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(pwMplsCesRtp));

    enc.serializeInteger(BigInteger.valueOf(pwMplsCesJitter));

    enc.serializeInteger(BigInteger.valueOf(pwMplsCesLatency));

    enc.serializeInteger(BigInteger.valueOf(pwMplsCesClkMode));

    enc.serializeInteger(BigInteger.valueOf(pwMplsCesEmulpara));

    // valueOf never fails for an int, so any value, including the -1 default, is encoded as it
    // stands.
    enc.serializeInteger(BigInteger.valueOf(pwMplsCesEmulSlottimeNumber));

    enc.serializeInteger(BigInteger.valueOf(pwMplsEncapcesClkMode));

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // A null from the decoder leaves the field untouched rather than resetting it. Reusing one
    // object for a second decode can therefore carry a value over from the first.
    BigInteger pwMplsCesRtpValue = dec.deserializeInteger();
    if (null != pwMplsCesRtpValue)
      pwMplsCesRtp = pwMplsCesRtpValue.intValue();

    BigInteger pwMplsCesJitterValue = dec.deserializeInteger();
    if (null != pwMplsCesJitterValue)
      pwMplsCesJitter = pwMplsCesJitterValue.intValue();

    BigInteger pwMplsCesLatencyValue = dec.deserializeInteger();
    if (null != pwMplsCesLatencyValue)
      pwMplsCesLatency = pwMplsCesLatencyValue.intValue();

    BigInteger pwMplsCesClkModeValue = dec.deserializeInteger();
    if (null != pwMplsCesClkModeValue)
      pwMplsCesClkMode = pwMplsCesClkModeValue.intValue();

    BigInteger pwMplsCesEmulparaValue = dec.deserializeInteger();
    if (null != pwMplsCesEmulparaValue)
      pwMplsCesEmulpara = pwMplsCesEmulparaValue.intValue();

    // intValue wraps values outside int range, so a slot count decoded as 4294967297 (2^32 + 1) is
    // stored as 1.
    BigInteger pwMplsCesEmulSlottimeNumberValue = dec.deserializeInteger();
    if (null != pwMplsCesEmulSlottimeNumberValue)
      pwMplsCesEmulSlottimeNumber = pwMplsCesEmulSlottimeNumberValue.intValue();

    BigInteger pwMplsEncapcesClkModeValue = dec.deserializeInteger();
    if (null != pwMplsEncapcesClkModeValue)
      pwMplsEncapcesClkMode = pwMplsEncapcesClkModeValue.intValue();


    // The sequence opened at the top is closed here with its number. The boolean that finishedBy
    // returns, which QAsnPwAttribTemplateList loops on, is ignored.
    dec.finishedBy(seq_nr);
  }

  /**
   * At indent 0 the field lines start with two spaces, e.g. "  pwMplsCesRtp = -1,", and the brace
   * sits at column 0. The header line has no leading spaces, since the caller positions it.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsCesRtp = ");
    os.print(pwMplsCesRtp);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsCesJitter = ");
    os.print(pwMplsCesJitter);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsCesLatency = ");
    os.print(pwMplsCesLatency);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsCesClkMode = ");
    os.print(pwMplsCesClkMode);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsCesEmulpara = ");
    os.print(pwMplsCesEmulpara);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsCesEmulSlottimeNumber = ");
    os.print(pwMplsCesEmulSlottimeNumber);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwMplsEncapcesClkMode = ");
    os.print(pwMplsEncapcesClkMode);
    // Only this last field drops the comma, so the text holds six comma-terminated field lines and
    // one bare one.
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
    // Closing the stream flushes everything print wrote before the buffer is read back with the
    // default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
