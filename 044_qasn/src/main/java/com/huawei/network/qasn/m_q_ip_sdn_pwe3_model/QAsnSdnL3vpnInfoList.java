/*
 * Keeps QAsnSdnL3vpnInfo records in a Vector and encodes them as a sequence-of in index order.
 * deserialize reads records until finishedBy signals the end of that sequence-of. print lists the
 * records separated by commas.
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

public class QAsnSdnL3vpnInfoList extends Vector
  implements FStruct
{
  public QAsnSdnL3vpnInfoList()
  {
  }

  public QAsnSdnL3vpnInfoList(QAsnSdnL3vpnInfoList other)
  {
    // Shallow copy: both lists refer to the same QAsnSdnL3vpnInfo objects, unlike that class's own
    // copy constructor, which copies its fields.
    Enumeration items = other.elements();
    while (items.hasMoreElements())
      addElement((QAsnSdnL3vpnInfo)items.nextElement());
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqOfNr = encoder.serializeSequenceOf();

    for (Enumeration items = elements(); items.hasMoreElements(); ) {
      ((QAsnSdnL3vpnInfo)items.nextElement()).serialize(encoder);
    }
    encoder.finishedBy(seqOfNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqOfNr = decoder.deserializeSequenceOf();

    // finishedBy is checked before each record, so an empty sequence-of adds nothing; decoded
    // records are appended after any the list already holds.
    while (!decoder.finishedBy(seqOfNr)) {
      QAsnSdnL3vpnInfo info = new QAsnSdnL3vpnInfo();
      info.deserialize(decoder);
      addElement(info);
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
      ((QAsnSdnL3vpnInfo)items.nextElement()).print(out, indent + 2);
      // The newline after the final record puts the closing brace on its own line, indented by
      // indent spaces.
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
