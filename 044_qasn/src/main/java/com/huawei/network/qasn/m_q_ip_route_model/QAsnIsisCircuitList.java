/*
 * Holds an ordered list of QAsnIsisCircuit entries and converts it to and from the fstru encoding
 * as a sequence-of. Each circuit writes or reads itself between the list's opening call and its
 * finishedBy marker. print writes the list as indented text by calling each circuit's print, and
 * toString returns that text as a String.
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

public class QAsnIsisCircuitList extends Vector implements FStruct{

  public QAsnIsisCircuitList() {
  }

  /**
   * Adds the same QAsnIsisCircuit objects the source holds, so edits to a circuit show through
   * both lists; an element of another type fails the cast with ClassCastException.
   */
  public QAsnIsisCircuitList(QAsnIsisCircuitList _src) {
    Enumeration e  = _src.elements();
    while(e.hasMoreElements()){
      addElement((QAsnIsisCircuit)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e  = elements(); e.hasMoreElements();) {
      ((QAsnIsisCircuit)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // Decodes circuits until the decoder reports the end of the sequence-of opened above. Each one
    // starts as a fresh object, so optionals absent in the input stay null, and results are
    // appended after existing elements.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnIsisCircuit tmp = new QAsnIsisCircuit();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent_) {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e  = elements(); e.hasMoreElements();) {
      // A comma line goes before each circuit but the first, and a newline after the last. With
      // indent_ 0 and three circuits, this gives the header, then each circuit at indent 2
      // separated by comma lines, then "}".
      if (!none_printed) {
        os.println(',');
      }
      none_printed = false;
            for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      ((QAsnIsisCircuit)e.nextElement()).print(os, indent_ + 2);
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
