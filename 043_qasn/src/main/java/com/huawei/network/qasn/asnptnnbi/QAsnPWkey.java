/*
 * Holds three integer identifiers and converts them to and from an encoded SEQUENCE of three
 * integers, in the fixed order pwID, pwType, pwExtendID, through the Encoder and Decoder passed
 * in. print writes the same fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.asnptnnbi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPWkey
  implements FStruct
{
  /**
   * -1 is the starting value, and it remains after deserialize whenever the decoder returns null
   * for that member.
   */
  public int pwID = -1;
  public int pwType = -1;
  public int pwExtendID = -1;

  public QAsnPWkey()
  {
  }

  public QAsnPWkey(QAsnPWkey arg)
  {
    this.pwID = arg.pwID;
    this.pwType = arg.pwType;
    this.pwExtendID = arg.pwExtendID;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The field order here must match deserialize, because only position identifies each integer.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(this.pwID));
    enc.serializeInteger(BigInteger.valueOf(this.pwType));
    enc.serializeInteger(BigInteger.valueOf(this.pwExtendID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    BigInteger tmp_pwID = dec.deserializeInteger();
    if (null != tmp_pwID)
    {
      // intValue keeps only the low 32 bits of the decoded number, so values beyond the int range
      // wrap.
      this.pwID = tmp_pwID.intValue();
    }
    BigInteger tmp_pwType = dec.deserializeInteger();
    if (null != tmp_pwType)
    {
      this.pwType = tmp_pwType.intValue();
    }
    BigInteger tmp_pwExtendID = dec.deserializeInteger();
    if (null != tmp_pwExtendID)
    {
      this.pwExtendID = tmp_pwExtendID.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream out, int indent)
  {
    // At indent 0 the output is "{ -- SEQUENCE --", then "  pwID = 1,", "  pwType = 2,", "
    // pwExtendID = 3", and finally "}" with no trailing newline.
    out.println("{ -- SEQUENCE --");

    int i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("pwID = ");
    out.print(this.pwID);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("pwType = ");
    out.print(this.pwType);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("pwExtendID = ");
    out.print(this.pwExtendID);
    out.println();
    for (int k = 0; k < indent; k++)
    {
      out.print(' ');
    }
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  @Override
  public String toString()
  {
    // close flushes the PrintStream so the buffer holds all printed text before it is converted
    // using the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream out = new PrintStream(baos);
    print(out);
    out.close();
    return baos.toString();
  }
}
