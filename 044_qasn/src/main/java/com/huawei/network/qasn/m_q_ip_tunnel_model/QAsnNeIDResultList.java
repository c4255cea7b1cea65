/*
 * Holds QAsnNeIDResult records in a raw Vector and encodes, decodes and prints them as one
 * sequence, with each element handled by its own methods.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIDResultList extends Vector
  implements FStruct
{
  public QAsnNeIDResultList()
  {
  }

  /**
   * Copies references only, so both lists share the same result objects. A non-QAsnNeIDResult
   * element raises ClassCastException.
   */
  public QAsnNeIDResultList(QAsnNeIDResultList source)
  {
    Enumeration enums = source.elements();
    while (enums.hasMoreElements())
      addElement((QAsnNeIDResult)enums.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration enums = elements();
    while (enums.hasMoreElements()) {
      QAsnNeIDResult tmp = (QAsnNeIDResult)enums.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Adds decoded results after any existing elements, looping until finishedBy signals the end of
   * the sequence opened by deserializeSequenceOf.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    while (!dec.finishedBy(seq_of_nr)) {
      QAsnNeIDResult tmp = new QAsnNeIDResult();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * With two elements at indent 0, it prints the header line, then two spaces and the first
   * element followed by ",". It then prints a newline, two spaces and the second element, another
   * newline, and finally "}".
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration enums = elements();
    while (enums.hasMoreElements()) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      QAsnNeIDResult tmp = (QAsnNeIDResult)enums.nextElement();
      tmp.print(os, indent + 2);

      if (!enums.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
