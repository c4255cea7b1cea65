/*
 * Pairs two integers, attribName and attribValue, as one encoded sequence, decodes them in the
 * same order and prints them as two indented lines. The list class in this package builds, decodes
 * and prints its entries through these methods.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwAttribTemplate implements FStruct {
  public int attribName;
  public int attribValue;

  /**
   * -1 survives into a decoded object for any field whose integer the decoder returns as null.
   */
  public QAsnPwAttribTemplate()
  {
    attribName = -1;
    attribValue = -1;
  }

  public QAsnPwAttribTemplate(QAsnPwAttribTemplate arg)
  {
    attribName = arg.attribName;
    attribValue = arg.attribValue;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(attribName));

    enc.serializeInteger(BigInteger.valueOf(attribValue));

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // The sequence number from the open is handed to finishedBy after both integers, and the
    // result of that call is not used here.
    int seq_nr = dec.deserializeSequence();

    BigInteger attribNameValue = dec.deserializeInteger();
    if (null != attribNameValue)
      attribName = attribNameValue.intValue();

    BigInteger attribValueValue = dec.deserializeInteger();
    if (null != attribValueValue)
      attribValue = attribValueValue.intValue();


    dec.finishedBy(seq_nr);
  }

  /**
   * With attribName 3 and attribValue 7 at indent 2, this prints "{ -- SEQUENCE --", "
   * attribName = 3,", "    attribValue = 7" and then "  }" with no trailing newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("attribName = ");
    os.print(attribName);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("attribValue = ");
    os.print(attribValue);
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
