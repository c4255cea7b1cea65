/*
 * Holds two octet strings, a center frequency and a frequency width, and encodes and decodes them
 * in that order as one fstru SEQUENCE. Printing writes each byte array through a
 * FormatedOutputStream wrapped around the given stream, and falls back to placeholder text when
 * that write throws IOException.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class QAsnFrequencyData implements FStruct
{
  /**
   * Raw bytes as decoded; the class sets no length or format rule on them.
   */
  public byte[] centerFrequency;
  public byte[] frequencyWidth;

  public QAsnFrequencyData()
  {
  }

  /**
   * The copy allocates new arrays and copies every byte, so later changes to the source's arrays
   * do not reach the copy; both source arrays must be non-null for the length reads to succeed.
   */
  public QAsnFrequencyData(QAsnFrequencyData arg)
  {
    this.centerFrequency = new byte[arg.centerFrequency.length];
    System.arraycopy(arg.centerFrequency, 0, this.centerFrequency, 0, arg.centerFrequency.length);
    this.frequencyWidth = new byte[arg.frequencyWidth.length];
    System.arraycopy(arg.frequencyWidth, 0, this.frequencyWidth, 0, arg.frequencyWidth.length);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(centerFrequency);
    enc.serializeOctetString(frequencyWidth);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    centerFrequency = dec.deserializeOctetString();
    frequencyWidth = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnFrequencyData" + " --");
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("centerFrequency = ");
      try
      {
        // A new wrapper is made for each field, and an IOException from its write is replaced by
        // placeholder text so printing carries on to the next field.
        FormatedOutputStream fos = new FormatedOutputStream(os);
        fos.write(centerFrequency);
      }
      catch (IOException ex)
      {
        os.print("( unprintable OCTET STRING value )");
      }
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("frequencyWidth = ");
      try
      {
        FormatedOutputStream fos = new FormatedOutputStream(os);
        fos.write(frequencyWidth);
      }
      catch (IOException ex)
      {
        os.print("( unprintable OCTET STRING value )");
      }
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
