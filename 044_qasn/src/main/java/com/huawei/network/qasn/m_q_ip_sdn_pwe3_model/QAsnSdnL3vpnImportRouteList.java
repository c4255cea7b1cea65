/*
 * Holds an ordered list of QAsnSdnL3vpnImportRoute entries, inherited from Vector, and maps it to
 * a sequence-of. serialize writes each entry in index order between serializeSequenceOf and
 * finishedBy. deserialize reads entries until finishedBy reports the end, and print lays them out
 * one per line.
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

public class QAsnSdnL3vpnImportRouteList extends Vector
  implements FStruct
{
  public QAsnSdnL3vpnImportRouteList()
  {
  }

  public QAsnSdnL3vpnImportRouteList(QAsnSdnL3vpnImportRouteList other)
  {
    // The copy holds the same entry objects as other, not copies of them; an element that is not a
    // route fails the cast with ClassCastException.
    Enumeration items = other.elements();
    while (items.hasMoreElements())
      addElement((QAsnSdnL3vpnImportRoute)items.nextElement());
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqOfNr = encoder.serializeSequenceOf();

    for (Enumeration items = elements(); items.hasMoreElements(); ) {
      ((QAsnSdnL3vpnImportRoute)items.nextElement()).serialize(encoder);
    }
    encoder.finishedBy(seqOfNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqOfNr = decoder.deserializeSequenceOf();

    // Entries are appended, so decoding into a non-empty list keeps its earlier entries ahead of
    // the new ones.
    while (!decoder.finishedBy(seqOfNr)) {
      QAsnSdnL3vpnImportRoute route = new QAsnSdnL3vpnImportRoute();
      route.deserialize(decoder);
      addElement(route);
    }
  }

  public void print(PrintStream out, int indent) {
    boolean first = true;

    out.println("{ -- SEQUENCE OF --");
    for (Enumeration items = elements(); items.hasMoreElements(); ) {
      // A comma goes before every entry but the first; for two entries the output is the header
      // line, entry one, ',' and a newline, entry two, a newline, then the closing brace.
      if (!first) {
        out.println(',');
      }
      first = false;
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      ((QAsnSdnL3vpnImportRoute)items.nextElement()).print(out, indent + 2);
      if (!items.hasMoreElements()) {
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
