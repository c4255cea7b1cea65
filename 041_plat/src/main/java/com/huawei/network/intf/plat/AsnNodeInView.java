/*
 * Pairs a mandatory node identifier with an optional list of view numbers. It encodes them as a
 * SEQUENCE whose second element carries implicit tag 0 and is left out when the list is null.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNodeInView implements FStruct {
  public byte[] strNodeID;
  public AsnNodeInViewSeqOf lstViewID = null;

  public AsnNodeInView(){}

  // for deep copy
  public AsnNodeInView(AsnNodeInView arg) {
    // strNodeID must be non-null. The list copy holds the same BigInteger references, and these
    // cannot change since BigInteger is immutable.
    this.strNodeID = new byte[arg.strNodeID.length];
    System.arraycopy(arg.strNodeID,0,this.strNodeID,0,arg.strNodeID.length);
    if (arg.lstViewID != null) {
      this.lstViewID = new AsnNodeInViewSeqOf(arg.lstViewID);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strNodeID);
    if (lstViewID != null) {
      // deserialize checks for this same tag to decide whether the list is present, so the two
      // must stay equal.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      lstViewID.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strNodeID = dec.deserializeOctetString();
    // A false result means the tagged list follows; otherwise lstViewID keeps its current value,
    // null on a fresh instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      lstViewID = new AsnNodeInViewSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      lstViewID.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os,
                    int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("strNodeID = ");
    os.print(FStruFormat.convertToString(strNodeID));
    // The comma is printed even when no list line follows.
    os.println(',');
    if (lstViewID != null) {
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("lstViewID = ");
      lstViewID.print(os,indent+2);
      os.println();
    }
    for (ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
