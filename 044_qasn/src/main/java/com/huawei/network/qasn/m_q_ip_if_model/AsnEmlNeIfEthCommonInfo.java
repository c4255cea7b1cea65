/*
 * Groups three optional parts, a BPDU record, an isolate record and a list, into one sequence that
 * an Encoder writes and a Decoder reads, and also copies and prints it. Each part carries its own
 * tag, built from (2, 0), (2, 1) and (2, 2) in that order, and serialize, deserialize and print
 * handle the parts in that same order. An absent part writes nothing and prints nothing.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfEthCommonInfo implements FStruct
{
  public AsnEmlNeIfBpduInfo poBpdu;
  public AsnEmlNeIfIsolateInfo poIsolate;
  public AsnEmlNeIfL2TunelPktInfoList polstL2TunnelPkt;

  /**
   * All three parts start absent, so a fresh instance serializes as an empty sequence.
   */
  public AsnEmlNeIfEthCommonInfo()
  {
    this.poBpdu = null;

    this.poIsolate = null;

    this.polstL2TunnelPkt = null;
  }

  /**
   * Each part present in init is copied through its own copy constructor; parts absent in init
   * stay null in the copy too.
   */
  public AsnEmlNeIfEthCommonInfo(AsnEmlNeIfEthCommonInfo init)
  {
    if (init.poBpdu != null) {
      this.poBpdu = new AsnEmlNeIfBpduInfo(init.poBpdu);
    }
    if (init.poIsolate != null) {
      this.poIsolate = new AsnEmlNeIfIsolateInfo(init.poIsolate);
    }
    if (init.polstL2TunnelPkt != null) this.polstL2TunnelPkt = new AsnEmlNeIfL2TunelPktInfoList(init.polstL2TunnelPkt); 
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The sequence number must be passed to finishedBy after the last optional part so the encoder
    // closes this frame and not a nested one.
    int seq_nr = enc.serializeSequence();
    if (this.poBpdu != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poBpdu.serialize(enc);
    }
    if (this.poIsolate != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poIsolate.serialize(enc);
    }
    if (this.polstL2TunnelPkt != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.polstL2TunnelPkt.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Each check uses the same tag the encoder attached to that part. A part is built and read
    // only when isNextOptional returns false, so parts that are not in the stream stay null in a
    // fresh instance.
    if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
      this.poBpdu = new AsnEmlNeIfBpduInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poBpdu.deserialize(dec);
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
      this.poIsolate = new AsnEmlNeIfIsolateInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poIsolate.deserialize(dec);
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
      this.polstL2TunnelPkt = new AsnEmlNeIfL2TunelPktInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.polstL2TunnelPkt.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Only present parts are printed. The first two lines end with a comma and the list line does
   * not, so with only poBpdu set at indent 0 the output is the header, "  poBpdu = ...," and a
   * newline, then "}".
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (this.poBpdu != null) {
      int ii = 0;
      while (ii < indent + 2) {
        os.print(' ');

        ii++;
      }
      os.print("poBpdu = ");
      this.poBpdu.print(os, indent + 2);
      os.println(',');
    }
    if (this.poIsolate != null) {
      int ii = 0;
      while (ii < indent + 2) {
        os.print(' ');

        ii++;
      }
      os.print("poIsolate = ");
      this.poIsolate.print(os, indent + 2);
      os.println(',');
    }
    if (this.polstL2TunnelPkt != null) {
      int ii = 0;
      while (ii < indent + 2) {
        os.print(' ');

        ii++;
      }
      os.print("polstL2TunnelPkt = ");
      this.polstL2TunnelPkt.print(os, indent + 2);
      os.println();
    }
    int ii = 0;
    while (ii < indent) {
      os.print(' ');

      ii++;
    }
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
