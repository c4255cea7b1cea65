/*
 * Holds a portKey resource ID with two optional parts, poLag and poMcLag, and encodes them as one
 * sequence. portKey goes first, then each optional part under its own implicit tag, buildTag(2, 0)
 * for poLag and buildTag(2, 1) for poMcLag, and each is written only when non-null. deserialize
 * reads the fields in the same order and builds each optional part only when isNextOptional
 * returns false for its tag. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QasnPort2LagModel implements FStruct
{
  public QAsnUniResID portKey;
  public QAsnLagPortComInfo poLag;
  public QAsnMCLAGInfo poMcLag;

  public QasnPort2LagModel()
  {
    this.portKey = new QAsnUniResID();

    // Both optional parts start null, so a new model encodes portKey alone until they are set.
    this.poLag = null;

    this.poMcLag = null;
  }

  public QasnPort2LagModel(QasnPort2LagModel arg) {
    this.portKey = new QAsnUniResID(arg.portKey);
    // Each optional part is copied only when arg has it; a null arg throws NullPointerException.
    if (arg.poLag != null)
      this.poLag = new QAsnLagPortComInfo(arg.poLag);
    if (arg.poMcLag != null)
      this.poMcLag = new QAsnMCLAGInfo(arg.poMcLag);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.portKey.serialize(enc);

    if (this.poLag != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poLag.serialize(enc);
    }

    // Kept after poLag because deserialize checks the tags in this same order; swapping them
    // breaks decoding.
    if (this.poMcLag != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poMcLag.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.portKey.deserialize(dec);

    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poLag = new QAsnLagPortComInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poLag.deserialize(dec);
    }

    // If this tag is absent from the input, poMcLag keeps whatever value it already had.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poMcLag = new QAsnMCLAGInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poMcLag.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("portKey = ");
    this.portKey.print(os, indent + 2);
    os.println(',');

    if (this.poLag != null)
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poLag = ");
      this.poLag.print(os, indent + 2);
      os.println(',');
    }

    if (this.poMcLag != null)
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poMcLag = ");
      this.poMcLag.print(os, indent + 2);
      os.println();
    }
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
