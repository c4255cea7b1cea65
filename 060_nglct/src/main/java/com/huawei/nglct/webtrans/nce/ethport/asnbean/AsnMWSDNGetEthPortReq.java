/*
 * Carries an optional missionID, a userID and a list of BigInteger values through an FStruct
 * Encoder or Decoder as one SEQUENCE, in that order. missionID is written with an implicit tag
 * only when it is set, and on decoding the same tag decides whether it is read. print and toString
 * render the fields as indented text.
 */
package com.huawei.nglct.webtrans.nce.ethport.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNGetEthPortReq
    implements FStruct {
  public BigInteger missionID = null;
  public BigInteger userID;
  public AsnNEIDList neList = new AsnNEIDList();

  public AsnMWSDNGetEthPortReq() {
  }

  public AsnMWSDNGetEthPortReq (AsnMWSDNGetEthPortReq arg) {
    if (arg.missionID != null)
      missionID = arg.missionID;
    userID = arg.userID;
    // neList becomes a new list holding the same BigInteger objects as arg's list, so adding to
    // one list does not change the other.
    neList = new AsnNEIDList(arg.neList);
  }

  public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (missionID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(missionID);
    }
    enc.serializeInteger(userID);
    neList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // When isNextOptional returns true for the tag built from (2, 1), nothing is read, and
    // missionID keeps its current value, which is null on a new object.
    if (!dec.isNextOptional(
            Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      missionID = dec.deserializeInteger();
    }
    userID = dec.deserializeInteger();
    neList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (missionID != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("missionID = ");
      os.print(missionID.toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("userID = ");
    // userID must be non-null before printing, because toString is called on it directly.
    os.print(userID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("neList = ");
    neList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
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
