/*
 * Carries a request keyed by neID with four optional filters (a relay type, two byte strings and a
 * BigInteger) and encodes or decodes it as one sequence. Each optional field gets its own implicit
 * tag, (2, 0) through (2, 3), set just before it is written or read. serialize and deserialize
 * keep the same field order so the tags line up. A field left null is not encoded, and print skips
 * it too.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvModelGetTunnelPathsReq implements FStruct {
  public int neID;
  public Integer poiRelayType;
  public byte[] postrTunnelIfName;
  public byte[] postrFec;
  public BigInteger poiFecMask;

  public QAsnPvModelGetTunnelPathsReq() {
    neID = -1;
    poiRelayType = null;
    postrTunnelIfName = null;
    postrFec = null;
    poiFecMask = null;
  }

  /**
   * Each byte array is copied into a new array, so the copy and the source share no bytes; Integer
   * and BigInteger are immutable, so sharing those references is enough.
   */
  public QAsnPvModelGetTunnelPathsReq(QAsnPvModelGetTunnelPathsReq arg) {
    neID = arg.neID;
    if (arg.poiRelayType != null) poiRelayType = arg.poiRelayType;
    if (arg.postrTunnelIfName != null) {
      postrTunnelIfName = new byte[arg.postrTunnelIfName.length];
      System.arraycopy(arg.postrTunnelIfName, 0, postrTunnelIfName, 0, arg.postrTunnelIfName.length);
    }
    if (arg.postrFec != null) {
      postrFec = new byte[arg.postrFec.length];
      System.arraycopy(arg.postrFec, 0, postrFec, 0, arg.postrFec.length);
    }
    if (arg.poiFecMask != null) poiFecMask = arg.poiFecMask;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(neID));
      // setNextImplicit applies to the next element written, so it must come directly before the
      // value it tags.
      if (poiRelayType != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeInteger(BigInteger.valueOf(poiRelayType.intValue()));
      }
      if (postrTunnelIfName != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeOctetString(postrTunnelIfName);
      }
      if (postrFec != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        enc.serializeOctetString(postrFec);
      }
      if (poiFecMask != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 3));
        enc.serializeInteger(poiFecMask);
      }
    enc.finishedBy(seq_nr);
  }

  /**
   * A field whose tag check reports it optional is left untouched, so decoding into a reused
   * object keeps any value it held before rather than resetting it to null.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) neID = (int)bi.longValue();
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        // Presetting 0 means that a present field whose integer decodes as null ends up as 0, not
        // null, and print then shows poiRelayType = 0.
        poiRelayType = new Integer(0); 
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        BigInteger relayType = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded 4294967297 gives 1.
        if (null != relayType) poiRelayType = new Integer(relayType.intValue());
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        postrTunnelIfName = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        postrFec = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
        dec.setNextImplicit(Decoder.buildTag(2, 3));
        poiFecMask = dec.deserializeInteger();
      }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
      if (poiRelayType != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poiRelayType = ");
        os.print(poiRelayType.toString());
        os.println(',');
      }
      if (postrTunnelIfName != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("postrTunnelIfName = ");
        os.print(FStruFormat.convertToString(postrTunnelIfName));
        os.println(',');
      }
      if (postrFec != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("postrFec = ");
        os.print(FStruFormat.convertToString(postrFec));
        os.println(',');
      }
      // poiFecMask is the last field, so its line ends with a bare line break; every earlier field
      // line ends with a comma.
      if (poiFecMask != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poiFecMask = ");
        os.print(poiFecMask.toString());
        os.println();
      }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  /**
   * Renders through print with indent 0 into a byte buffer; closing the stream flushes it before
   * the bytes are turned into a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
