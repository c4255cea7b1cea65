/*
 * Describes a location by oneID, neID, cpSlot, subSlot and portID plus two optional path IDs, and
 * encodes them as a SEQUENCE in that order through the fstru Encoder and Decoder. The two ints are
 * widened to BigInteger for encoding and narrowed with intValue on decoding, while the other
 * numbers stay BigInteger throughout. pathId1 and pathId2 are written only when non-null, each
 * under its own implicit tag, and deserialize probes for those tags to decide which are present.
 * print lists fields one per line, skipping absent optionals, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLocationInfo implements FStruct
{
  public int oneID;
  public int neID;
  /**
   * cpSlot, subSlot and portID are required and start null, so they must be set before print,
   * which calls toString on each.
   */
  public BigInteger cpSlot;
  public BigInteger subSlot;
  public BigInteger portID;
  /**
   * pathId1 and pathId2 are optional; null marks each as absent from the encoding and the
   * printout.
   */
  public BigInteger pathId1;
  public BigInteger pathId2;
  public AsnLocationInfo() {
    oneID = -1;
    neID = -1;
    pathId1 = null;
    pathId2 = null;
  }
  /**
   * Shares the BigInteger references with arg; the null checks only leave absent path IDs null.
   */
  public AsnLocationInfo(AsnLocationInfo arg) {
    oneID = arg.oneID;
    neID = arg.neID;
    cpSlot = arg.cpSlot;
    subSlot = arg.subSlot;
    portID = arg.portID;
    if (arg.pathId1 != null) {
      pathId1 = arg.pathId1;
    }
    if (arg.pathId2 != null) {
      pathId2 = arg.pathId2;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(oneID));
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(cpSlot);
    enc.serializeInteger(subSlot);
    enc.serializeInteger(portID);
    // The two optional integers get different tags, from (2, 0) and (2, 1), so either may appear
    // alone: with pathId1 null and pathId2 set to 7, only the (2, 1) element is written, and
    // deserialize skips pathId1 and reads 7 into pathId2.
    if (pathId1 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(pathId1);
    }
    if (pathId2 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(pathId2);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // A null integer leaves oneID, and below it neID, at -1 or its previous value; non-null values
    // are narrowed with intValue, which keeps only the low 32 bits.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {

      oneID = bi.intValue();
    }
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {

      neID = bi1.intValue();
    }
    cpSlot = dec.deserializeInteger();
    subSlot = dec.deserializeInteger();
    portID = dec.deserializeInteger();
    // The tag checks must run in the same order serialize writes the optionals; an absent optional
    // leaves its field unchanged.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      pathId1 = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      pathId2 = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("oneID = ");
    os.print(oneID);
    os.println(',');


    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("neID = ");
    os.print(neID);
    os.println(',');


    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("cpSlot = ");
    os.print(cpSlot.toString());
    os.println(',');


    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("subSlot = ");
    os.print(subSlot.toString());
    os.println(',');


    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("portID = ");
    os.print(portID.toString());
    os.println(',');


    // The pathId1 line ends with a comma even when pathId2 is absent, and the portID line keeps
    // its comma when both are absent.
    if (pathId1 != null) {
      for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("pathId1 = ");
      os.print(pathId1.toString());
      os.println(',');
    }

    if (pathId2 != null) {
      for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("pathId2 = ");
      os.print(pathId2.toString());
      os.println();
    }

    for (int _ii = 0; _ii < indent; _ii++) os.print(' '); os.print('}');
  }
  public void print(PrintStream os) {
    print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps); ps.close();
    return baos.toString();
  }
}
