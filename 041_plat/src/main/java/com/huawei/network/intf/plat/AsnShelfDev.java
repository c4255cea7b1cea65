/*
 * Maps a SEQUENCE of an integer ID, an optional list of frame nodes and a required resource table
 * onto public fields. The list is encoded under an implicit tag only when non-null, and
 * deserialize uses that tag to decide whether to create and fill a list, so null stands for absent
 * throughout. The resource table is nested and always present.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1数据结构“AsnShelfDev”映射
 *
 */
public class AsnShelfDev implements FStruct {

  public BigInteger iSheftID;
  public AsnShelfDevSeqOf oFrameNodeLst;
  public AsnResourceTabEx resResTab;

  /**
   * The resource table must exist because every path calls into it; the frame list starts absent.
   */
  public AsnShelfDev() {
    this.oFrameNodeLst = null;
    this.resResTab = new AsnResourceTabEx();
  }

  /**
   * Copies the list only when present and always copies the table; iSheftID shares its immutable
   * reference.
   */
  public AsnShelfDev(AsnShelfDev arg) {
    this.iSheftID = arg.iSheftID;
    if (arg.oFrameNodeLst != null) {
      this.oFrameNodeLst = new AsnShelfDevSeqOf(arg.oFrameNodeLst);
    }
    this.resResTab = new AsnResourceTabEx(arg.resResTab);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(this.iSheftID);
    if (this.oFrameNodeLst != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.oFrameNodeLst.serialize(enc);
    }
    this.resResTab.serialize(enc);
    enc.finishedBy(seq_nr);

  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iSheftID = dec.deserializeInteger();
    // When the tagged list is absent, the field keeps its current value, which is null after the
    // default constructor; when the list is present, a new list replaces the old one.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.oFrameNodeLst = new AsnShelfDevSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.oFrameNodeLst.deserialize(dec);
    }
    this.resResTab.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream ps, int indent) {
    ps.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("iSheftID = ");
    ps.print(this.iSheftID.toString());
    ps.println(',');

    if (this.oFrameNodeLst != null) {
      for (int i = 0; i < indent + 2; i++) {
        ps.print(' ');
      }
      ps.print("oFrameNodeLst = ");
      this.oFrameNodeLst.print(ps, indent + 2);
      ps.println(',');

    }

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("resResTab = ");
    this.resResTab.print(ps, indent + 2);
    ps.println();

    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
  }

  public void print(PrintStream ps) {
    print(ps, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream print = new PrintStream(baos);
    print(print);
    print.close();
    return baos.toString();
  }
}
