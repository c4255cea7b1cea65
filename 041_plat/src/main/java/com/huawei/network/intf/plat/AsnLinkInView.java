/*
 * Pairs a link identifier with an optional list of view numbers and moves the pair through the
 * Encoder and Decoder. The list is a nested AsnLinkInViewSeqOf, so encoding, decoding, copying and
 * printing each pass to that class's matching method. The list is tagged (2, 0) and appears in the
 * encoding only when lstViewID is non-null.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnLinkInView implements FStruct {
  public byte[] strLinkID;
  public AsnLinkInViewSeqOf lstViewID = null;


  public AsnLinkInView() {
  }

  /**
   * The list is copied through AsnLinkInViewSeqOf's copy constructor, so adding or removing
   * entries in the copy does not change arg's list.
   */
  public AsnLinkInView(AsnLinkInView arg) {
    strLinkID = new byte[arg.strLinkID.length];
    System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
    if (arg.lstViewID != null) {
      lstViewID = new AsnLinkInViewSeqOf(arg.lstViewID);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strLinkID);
    // The implicit tag is set just before the nested serialize call, the same order deserialize
    // uses when reading the list back.
    if (lstViewID != null) {
      enc.setNextImplicit(Encoder.buildTag
                          (2, 0));
      lstViewID.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strLinkID = dec.deserializeOctetString();
    if (!dec.isNextOptional(Decoder.buildTag
                            (2, 0))) {
      // A fresh list is created before decoding because AsnLinkInViewSeqOf.deserialize appends to
      // existing contents; reusing an old list would mix in stale view numbers.
      lstViewID = new AsnLinkInViewSeqOf();
      dec.setNextImplicit(Decoder.buildTag
                          (2, 0));
      lstViewID.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
    os.print("strLinkID = ");
    os.print(FStruFormat.convertToString(strLinkID));
    os.println(',');
    if (lstViewID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      os.print("lstViewID = ");
      // The nested list prints at indent + 2 and ends with its closing brace, so println finishes
      // that line.
      lstViewID.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Collects the print output in memory and returns it as a String.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
