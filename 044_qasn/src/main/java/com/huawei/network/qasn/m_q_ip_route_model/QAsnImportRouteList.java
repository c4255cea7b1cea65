/*
 * Holds an ordered list of QAsnImportRoute elements and converts it to and from the fstru encoding
 * as a sequence-of. Each element encodes or decodes itself between the list's opening call and its
 * finishedBy marker. print writes the list as indented text by handing each element to its own
 * print, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnImportRouteList extends Vector implements FStruct{

  public QAsnImportRouteList() {
  }

  /**
   * Adds the source's element objects themselves, so both lists share the same QAsnImportRoute
   * instances; a source element of any other type causes a ClassCastException at the cast.
   */
  public QAsnImportRouteList(QAsnImportRouteList _src) {
    Enumeration e  = _src.elements();
    while(e.hasMoreElements()){
      addElement((QAsnImportRoute)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e  = elements(); e.hasMoreElements();) {
      ((QAsnImportRoute)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until the decoder reports that the sequence-of opened above has ended; an
    // empty encoded list adds nothing, and decoded items are appended after any elements already
    // in this list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnImportRoute tmp = new QAsnImportRoute();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent_) {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e  = elements(); e.hasMoreElements();) {
      // A comma goes before every element except the first, and a newline after the last one.
      // Example with indent_ 0 and two elements: the header line, two spaces, element one, a comma
      // line, two spaces, element two, a newline, then "}". An empty list prints the header line
      // and then "}".
      if (!none_printed) {
        os.println(',');
      }
      none_printed = false;
            for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      ((QAsnImportRoute)e.nextElement()).print(os, indent_ + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
      for (int ii = 0; ii < indent_; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0);  }

    /**
     * 方法: toString <br>
     * 说明: 将对象转化成字符串 <br>
     * 参数: 无 <br>
     * 返回值类型: String <br>
     *
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
