/*
 * Stores QAsnSdnL3vpnStaticRoute records in a Vector and carries them as a sequence-of. serialize
 * emits each route in index order. deserialize creates and decodes routes until finishedBy reports
 * the end, and print shows them one per line, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnL3vpnStaticRouteList extends Vector
  implements FStruct
{
  public QAsnSdnL3vpnStaticRouteList()
  {
  }

  public QAsnSdnL3vpnStaticRouteList(QAsnSdnL3vpnStaticRouteList other)
  {
    Enumeration items = other.elements();
    // Elements are added by reference, so a route changed through one list is changed in the
    // other.
    while (items.hasMoreElements())
      addElement((QAsnSdnL3vpnStaticRoute)items.nextElement());
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    // Each route encodes itself as a full sequence, so the list only brackets them; an empty list
    // yields a sequence-of with no entries.
    int seqOfNr = encoder.serializeSequenceOf();

    for (Enumeration items = elements(); items.hasMoreElements(); ) {
      ((QAsnSdnL3vpnStaticRoute)items.nextElement()).serialize(encoder);
    }
    encoder.finishedBy(seqOfNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqOfNr = decoder.deserializeSequenceOf();

    while (!decoder.finishedBy(seqOfNr)) {
      QAsnSdnL3vpnStaticRoute route = new QAsnSdnL3vpnStaticRoute();
      route.deserialize(decoder);
      addElement(route);
    }
  }

  public void print(PrintStream out, int indent) {
    boolean first = true;

    out.println("{ -- SEQUENCE OF --");
    for (Enumeration items = elements(); items.hasMoreElements(); ) {
      if (!first) {
        out.println(',');
      }
      first = false;
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      ((QAsnSdnL3vpnStaticRoute)items.nextElement()).print(out, indent + 2);
      if (!items.hasMoreElements()) {
        // Example at indent 0: each route starts at column 2, its fields at column 4 and its brace
        // at column 2, and the list's closing brace sits at column 0 after the final newline.
        out.println();
      }
    }
    for (int i = 0; i < indent; i++) {
      out.print(' ');
    }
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
