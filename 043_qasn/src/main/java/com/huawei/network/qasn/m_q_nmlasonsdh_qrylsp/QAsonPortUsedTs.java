/*
 * Represents one port with its outgoing and incoming usage bit strings and an optional highTs
 * integer, and encodes them as a SEQUENCE in the order port, outUsed, inUsed, highTs. The optional
 * field is written only when non-null and carries an implicit tag, so the decoder can test whether
 * it is present. serialize and deserialize must keep the same field order and tag. print writes
 * one indented line per field, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_qrylsp;

import com.huawei.network.qasn.qnmlasoncommon.QAsonPortID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.BinaryString;

public class QAsonPortUsedTs implements FStruct
{
  public QAsonPortID port;
  public BinaryString outUsed;
  public BinaryString inUsed;
  /**
   * Optional; null means the field is left out of both the encoding and the printed output.
   */
  public BigInteger highTs;
  /**
   * outUsed and inUsed start null, so they must be assigned before print, which calls toString on
   * both.
   */
  public QAsonPortUsedTs() {
    port = new QAsonPortID();
    highTs = null;
  }
  /**
   * Deep-copies port through its copy constructor but shares the BinaryString and BigInteger
   * references with arg.
   */
  public QAsonPortUsedTs(QAsonPortUsedTs arg) {
    port = new QAsonPortID(arg.port);
    outUsed = arg.outUsed;
    inUsed = arg.inUsed;
    if (arg.highTs != null) {
      highTs = arg.highTs;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    port.serialize(enc);
    enc.serializeBinaryString(outUsed);
    enc.serializeBinaryString(inUsed);
    // Marks the optional integer with the tag built from (2, 0); deserialize probes for this same
    // tag to learn whether highTs was sent.
    if (highTs != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(highTs);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    port.deserialize(dec);
    outUsed = dec.deserializeBinaryString();
    inUsed = dec.deserializeBinaryString();
    // Reads highTs only when isNextOptional returns false for the tag used in serialize; otherwise
    // highTs keeps its current value, which is null on a freshly constructed object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      highTs = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("port = ");
    port.print(os, indent + 2);
    os.println(',');


    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("outUsed = ");
    os.print(outUsed.toString());
    os.println(',');


    for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("inUsed = ");
    os.print(inUsed.toString());
    os.println(',');


    // When highTs is absent, the inUsed line still ends with a comma before the closing brace.
    if (highTs != null) {
      for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' '); os.print("highTs = ");
      os.print(highTs.toString());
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
