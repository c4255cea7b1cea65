/*
 * Holds an ordered list of port-setting records and encodes it as a sequence-of in which each
 * element encodes itself in turn. Elements sit as plain Object in the inherited Vector, so every
 * read casts them back to the record type, and an element of another type throws
 * ClassCastException there.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnSTPPortParamList extends java.util.Vector
  implements FStruct
{
  public QAsnSTPPortParamList()
  {
    super();
  }

  /**
   * Copies element references, not the records themselves, so both lists share the same
   * port-setting objects.
   */
  public QAsnSTPPortParamList(com.huawei.network.qasn.m_q_ipstp.QAsnSTPPortParamList arg) {
    super();
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((com.huawei.network.qasn.m_q_ipstp.QAsnSTPPortParam)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws net.quarania.fstru.FStruException {
    java.util.Enumeration e = null;
    int seq_of_nr = enc.serializeSequenceOf();
    com.huawei.network.qasn.m_q_ipstp.QAsnSTPPortParam item = null;
    e = elements();
    while (e.hasMoreElements()) {
      item = (com.huawei.network.qasn.m_q_ipstp.QAsnSTPPortParam)e.nextElement();

      item.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends to whatever the list already holds. finishedBy is checked before each element, so the
   * loop stops as soon as it reports true for this sequence, and an empty sequence adds nothing.
   */
  public void deserialize(Decoder dec)
    throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (true) {
      if (dec.finishedBy(seq_of_nr))
      {
        break;
      }
      com.huawei.network.qasn.m_q_ipstp.QAsnSTPPortParam tmp = 
        new com.huawei.network.qasn.m_q_ipstp.QAsnSTPPortParam();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Separates items with a comma line and ends the last item with a newline, so an empty list
   * prints only the header line and the closing brace.
   */
  public void print(PrintStream os, int indent) {
    java.util.Enumeration e = null;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    e = elements();
    com.huawei.network.qasn.m_q_ipstp.QAsnSTPPortParam item = null;
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      item = (com.huawei.network.qasn.m_q_ipstp.QAsnSTPPortParam)e.nextElement();

      item.print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
