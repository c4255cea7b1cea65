/*
 * Keeps an ordered list of flow result records in a Vector and encodes it as a sequence-of, each
 * element written and read by the record's own serialize and deserialize. print nests each
 * record's dump inside a brace block.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564TestFlowResultList
  extends Vector
  implements FStruct
{
  public QAsnY1564TestFlowResultList()
  {
  }

  /**
   * Copies only the list: the new list holds the same record objects as obj, so changing a record
   * through either list shows in both.
   */
  public QAsnY1564TestFlowResultList(QAsnY1564TestFlowResultList obj)
  {
    for (Enumeration e = obj.elements(); e.hasMoreElements(); ) {
      QAsnY1564TestFlowResult entry = (QAsnY1564TestFlowResult)e.nextElement();
      addElement(entry);
    }
  }

  /**
   * Every element must be a QAsnY1564TestFlowResult, or the cast throws ClassCastException. An
   * empty list still writes an empty sequence-of.
   */
  public void serialize(Encoder buffer) throws FStruException {
    int seq_of_nr = buffer.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      QAsnY1564TestFlowResult entry = (QAsnY1564TestFlowResult)e.nextElement();
      entry.serialize(buffer);
    }

    buffer.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder buffer) throws FStruException {
    int seq_of_nr = buffer.deserializeSequenceOf();
    // finishedBy returns true once the sequence-of is exhausted, so an empty encoded list adds
    // nothing. Decoded records are appended after any elements already present.
    while (!buffer.finishedBy(seq_of_nr)) {
      QAsnY1564TestFlowResult tmp = new QAsnY1564TestFlowResult();
      tmp.deserialize(buffer);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      // A comma and line break go before every entry but the first, and a line break follows the
      // last. An empty list therefore prints the header line followed directly by the closing
      // brace.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      QAsnY1564TestFlowResult entry = (QAsnY1564TestFlowResult)e.nextElement();
      entry.print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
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
