/*
 * Holds a route record of five byte strings, four required and one optional, and converts it to
 * and from an encoded sequence, copies it deeply and pretty-prints it. serialize and deserialize
 * handle the fields in the same fixed order. The optional description is written only when
 * non-null, under the implicit tag built from (2, 0). It is read back only when isNextOptional
 * reports that tag present.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnL3vpnStaticRoute
  implements FStruct
{
  public byte[] strDestIP;
  public byte[] strDestMask;
  public byte[] strNextHop;
  /**
   * Held as raw bytes like the other fields, not as a number, and printed through
   * FStruFormat.convertToString.
   */
  public byte[] iPreference;
  /**
   * Null means absent; the four fields above it get no null check in the copy constructor or
   * serialize.
   */
  public byte[] postrRouteProDesc = null;

  public QAsnSdnL3vpnStaticRoute() {
  }

  public QAsnSdnL3vpnStaticRoute(QAsnSdnL3vpnStaticRoute other)
  {
    // Each array is copied into a new one so the copy and other do not share bytes; all four
    // required arrays must be non-null.
    this.strDestIP = new byte[other.strDestIP.length];
    System.arraycopy(other.strDestIP, 0, this.strDestIP, 0, other.strDestIP.length);
    this.strDestMask = new byte[other.strDestMask.length];
    System.arraycopy(other.strDestMask, 0, this.strDestMask, 0, other.strDestMask.length);
    this.strNextHop = new byte[other.strNextHop.length];
    System.arraycopy(other.strNextHop, 0, this.strNextHop, 0, other.strNextHop.length);
    this.iPreference = new byte[other.iPreference.length];
    System.arraycopy(other.iPreference, 0, this.iPreference, 0, other.iPreference.length);
    if (other.postrRouteProDesc != null) {
      this.postrRouteProDesc = new byte[other.postrRouteProDesc.length];
      System.arraycopy(other.postrRouteProDesc, 0, this.postrRouteProDesc, 0, other.postrRouteProDesc.length);
    }
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();

    encoder.serializeOctetString(this.strDestIP);
    encoder.serializeOctetString(this.strDestMask);
    encoder.serializeOctetString(this.strNextHop);
    encoder.serializeOctetString(this.iPreference);

    // Placed last and left out when null, so the encoded sequence then ends right after
    // iPreference.
    if (this.postrRouteProDesc != null) {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.postrRouteProDesc);
    }
    encoder.finishedBy(seqNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();

    this.strDestIP = decoder.deserializeOctetString();
    this.strDestMask = decoder.deserializeOctetString();
    this.strNextHop = decoder.deserializeOctetString();
    this.iPreference = decoder.deserializeOctetString();
    // A false result means the description's tag comes next; if the tag is absent the field keeps
    // its current value, which is null on a fresh object.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.postrRouteProDesc = decoder.deserializeOctetString();
    }
    decoder.finishedBy(seqNr);
  }

  public void print(PrintStream out, int indent) {
    out.println("{ -- SEQUENCE --");

    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("strDestIP = ");
    out.print(FStruFormat.convertToString(this.strDestIP));
    out.println(',');

    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("strDestMask = ");
    out.print(FStruFormat.convertToString(this.strDestMask));
    out.println(',');

    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("strNextHop = ");
    out.print(FStruFormat.convertToString(this.strNextHop));
    out.println(',');

    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("iPreference = ");
    out.print(FStruFormat.convertToString(this.iPreference));
    out.println(',');
    // The description is the last field, so its line ends with a bare newline rather than ','.
    if (this.postrRouteProDesc != null) {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("postrRouteProDesc = ");
      out.print(FStruFormat.convertToString(this.postrRouteProDesc));
      out.println();
    }

    for (int i = 0; i < indent; i++) {
      out.print(' ');
    }
    // The brace is printed without a newline so a containing list can follow it with ',' or a line
    // break.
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
