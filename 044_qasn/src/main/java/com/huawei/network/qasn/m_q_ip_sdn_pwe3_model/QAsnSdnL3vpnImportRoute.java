/*
 * Wraps one optional integer, poiMed, as a sequence that can be encoded, decoded, copied and
 * pretty-printed. serialize and deserialize must agree on the field. The value is written only
 * when non-null, under the implicit tag built from (2, 0). It is read back only when the decoder
 * reports that tag present.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnL3vpnImportRoute
  implements FStruct
{
  /**
   * Null means absent: serialize skips it and print leaves out its line.
   */
  public Integer poiMed = null;

  public QAsnSdnL3vpnImportRoute() {
  }

  public QAsnSdnL3vpnImportRoute(QAsnSdnL3vpnImportRoute other)
  {
    if (other.poiMed != null)
      this.poiMed = other.poiMed;
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();

    if (this.poiMed != null) {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeInteger(BigInteger.valueOf(this.poiMed.intValue()));
    }

    encoder.finishedBy(seqNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();

    if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
      // Placeholder, so a present field whose integer decodes as null still reads as 0 rather than
      // null; a decoded 7 replaces it with 7.
      this.poiMed = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger value = decoder.deserializeInteger();
      if (null != value) {
        this.poiMed = Integer.valueOf(value.intValue());
      }
    }

    decoder.finishedBy(seqNr);
  }

  public void print(PrintStream out, int indent) {
    out.println("{ -- SEQUENCE --");

    if (this.poiMed != null) {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poiMed = ");
      out.print(this.poiMed.toString());
      out.println();
    }

    for (int i = 0; i < indent; i++) {
      out.print(' ');
    }
    // No newline after the brace, so an enclosing print can follow it with ',' or a newline.
    out.print('}');
  }

  public void print(PrintStream out) {
    print(out, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream stream = new PrintStream(buffer);
    print(stream);
    stream.close();
    return buffer.toString();
  }
}
