/*
 * Holds an ordered list of QAsonPortUsedTs entries and encodes or decodes it as a SEQUENCE OF,
 * handing each element to that element's own serialize, deserialize and print. toString returns
 * the same indented text that print produces.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_qrylsp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonPortUsedTsList extends Vector implements FStruct
{
  public QAsonPortUsedTsList() {
  }
  /**
   * Only references are copied, so the new list and arg share the same QAsonPortUsedTs objects.
   */
  public QAsonPortUsedTsList(QAsonPortUsedTsList arg) {
    Enumeration _enum = arg.elements();
    while (_enum.hasMoreElements()) {
      addElement((QAsonPortUsedTs)_enum.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration _enum = elements();
    // Each element is encoded in list order before finishedBy closes the sequence number obtained
    // above.
    while (_enum.hasMoreElements()) {
      ((QAsonPortUsedTs)_enum.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until the decoder reports the sequence finished; nothing is added for an empty
    // sequence, and decoded entries are appended after any already present.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsonPortUsedTs tmp = new QAsonPortUsedTs();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean _none_printed = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration _enum = this.elements();
    while (_enum.hasMoreElements()) {
      // Separator logic: a comma precedes every element except the first, and only the last
      // element is followed by a newline. An empty list prints just the header line, then indent
      // spaces and the closing brace.
      if (!_none_printed)
        os.println(','); 
      _none_printed = false;
      for (int _ii = 0; _ii < indent + 2; _ii++) os.print(' ');
      ((QAsonPortUsedTs)_enum.nextElement()).print(os, indent + 2);
      if (!_enum.hasMoreElements()) {
        os.println();
      }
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
