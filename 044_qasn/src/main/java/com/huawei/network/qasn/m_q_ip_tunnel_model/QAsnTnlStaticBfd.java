/*
 * Encodes, decodes and prints a sequence of three optional QAsnBfdInfo members and an optional
 * integer mask. serialize writes each non-null member under its own implicit tag, (2, 0) to (2, 3)
 * in field order. deserialize reads the same tags in the same order, so the two methods must
 * change together. print shows only the members that are present, and toString captures that
 * output as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTnlStaticBfd implements FStruct
{
  public QAsnBfdInfo poBfdForTnl = null;
  public QAsnBfdInfo poBfdForLsp = null;
  public QAsnBfdInfo poBfdForLspBackup = null;
  public Integer poOperMask = null;

  public QAsnTnlStaticBfd()
  {}

  /**
   * Each present BFD member gets a new QAsnBfdInfo built from the source's, so the copy shares
   * none of those references. The Integer mask can be shared because Integer is immutable.
   */
  public QAsnTnlStaticBfd(QAsnTnlStaticBfd arg)
  {
    if (arg.poBfdForTnl != null) {
      this.poBfdForTnl =
          new QAsnBfdInfo(arg.poBfdForTnl);
    }

    if (arg.poBfdForLsp != null) {
      this.poBfdForLsp =
          new QAsnBfdInfo(arg.poBfdForLsp);
    }

    if (arg.poBfdForLspBackup != null) {
      this.poBfdForLspBackup =
          new QAsnBfdInfo(arg.poBfdForLspBackup);
    }

    if (arg.poOperMask != null) {
      this.poOperMask = arg.poOperMask;
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The number returned here must be passed to finishedBy after the last member to close the
    // sequence.
    int seq_nr = enc.serializeSequence();
    if (this.poBfdForTnl != null) {
      // The tag is set right before its member is written, and its second value (0 to 3) is what
      // tells the optional members apart.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poBfdForTnl.serialize(enc);
    }
    if (this.poBfdForLsp != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poBfdForLsp.serialize(enc);
    }
    if (this.poBfdForLspBackup != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.poBfdForLspBackup.serialize(enc);
    }
    if (this.poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(this.poOperMask));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A member is created and read only when isNextOptional reports false for its tag; otherwise
    // the field keeps whatever value it already held.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poBfdForTnl =
          new QAsnBfdInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poBfdForTnl.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.poBfdForLsp =
          new QAsnBfdInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poBfdForLsp.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.poBfdForLspBackup =
          new QAsnBfdInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poBfdForLspBackup.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      // The mask is preset to 0 so it stays 0 if deserializeInteger returns null. intValue keeps
      // only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
      this.poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) this.poOperMask = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    if (this.poBfdForTnl != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poBfdForTnl = ");
      this.poBfdForTnl.print(os, indent + 2);
      os.println(',');
    }
    if (this.poBfdForLsp != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poBfdForLsp = ");
      this.poBfdForLsp.print(os, indent + 2);
      os.println(',');
    }
    if (this.poBfdForLspBackup != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poBfdForLspBackup = ");
      this.poBfdForLspBackup.print(os, indent + 2);
      os.println(',');
    }
    if (this.poOperMask != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println();
    }
    // The closing brace gets no newline, which leaves the end of the line to the caller, as the
    // comma printed after each nested print above relies on.
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
