/*
 * Keeps an ordered list of link records in a raw Vector and encodes, decodes and prints it as one
 * sequence of those records. Each element's own serialize, deserialize or print does the work for
 * that element.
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

public class QAsnMplsTeLinkInfoList extends Vector
  implements FStruct
{
  public QAsnMplsTeLinkInfoList()
  {
  }

  /**
   * Shallow copy: the new list holds the same element objects as the source, so changing an
   * element through one list shows in the other. Any element that is not a QAsnMplsTeLinkInfo
   * throws ClassCastException.
   */
  public QAsnMplsTeLinkInfoList(QAsnMplsTeLinkInfoList source)
  {
    Enumeration enums = source.elements();
    while (enums.hasMoreElements())
      addElement((QAsnMplsTeLinkInfo)enums.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
 
    Enumeration enums = elements();
    while (enums.hasMoreElements()) {
      QAsnMplsTeLinkInfo tmp = (QAsnMplsTeLinkInfo)enums.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends to whatever the list already holds, reading records until finishedBy reports the end
   * of the sequence; an empty sequence adds nothing.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    while (!dec.finishedBy(seq_of_nr)) {
      QAsnMplsTeLinkInfo tmp = new QAsnMplsTeLinkInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Elements are separated by a comma and a newline, and a newline follows the last one. An empty
   * list prints only the header line and then "}" at indent spaces.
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

      QAsnMplsTeLinkInfo tmp = (QAsnMplsTeLinkInfo)enums.nextElement();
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
