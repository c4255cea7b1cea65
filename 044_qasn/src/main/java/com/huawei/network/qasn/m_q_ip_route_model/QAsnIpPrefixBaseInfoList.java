/*
 * Holds an ordered list of QAsnIpPrefixBaseInfo entries and converts it to and from the fstru
 * encoding as a sequence-of. Each entry writes or reads itself between the list's opening call and
 * its finishedBy marker. print writes the list as indented text by delegating to each entry's
 * print, and toString captures that text as a String.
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

public class QAsnIpPrefixBaseInfoList extends Vector implements FStruct{

  public QAsnIpPrefixBaseInfoList() {
  }

  /**
   * Adds the source's entry objects themselves rather than copies, so a change to an entry shows
   * in both lists; an element of another type makes the cast throw ClassCastException.
   */
  public QAsnIpPrefixBaseInfoList(QAsnIpPrefixBaseInfoList _src) {
    Enumeration e  = _src.elements();
    while(e.hasMoreElements()){
      addElement((QAsnIpPrefixBaseInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e  = elements(); e.hasMoreElements();) {
      ((QAsnIpPrefixBaseInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // Loops until the decoder says the sequence-of opened above has ended, building a fresh entry
    // for each item. An empty encoded list adds nothing, and entries are appended after any
    // already held.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnIpPrefixBaseInfo tmp = new QAsnIpPrefixBaseInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent_) {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e  = elements(); e.hasMoreElements();) {
      // Separators: a comma line before every entry except the first, and a newline after the
      // last. Example with indent_ 2 and one entry: the header, four spaces, the entry printed at
      // indent 4, a newline, then two spaces and "}".
      if (!none_printed) {
        os.println(',');
      }
      none_printed = false;
            for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      ((QAsnIpPrefixBaseInfo)e.nextElement()).print(os, indent_ + 2);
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
        // The PrintStream is closed, which flushes it, before the buffer is read back with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
