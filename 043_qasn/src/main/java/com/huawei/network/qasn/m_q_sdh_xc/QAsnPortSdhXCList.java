/*
 * Stores QAsnPortSdhXC entries in a Vector and encodes them one after another inside a single
 * sequence-of; deserialize reads entries back until the decoder reports the end. print renders the
 * entries separated by commas at two more spaces of indent, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortSdhXCList extends Vector implements FStruct {
    public QAsnPortSdhXCList() {
      super();
    }

    /**
     * The copy shares element objects with arg rather than duplicating each QAsnPortSdhXC.
     */
    public QAsnPortSdhXCList(QAsnPortSdhXCList arg) {
      super();

      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
        addElement((QAsnPortSdhXC) (QAsnPortSdhXC) e.nextElement());
      }

    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      Enumeration e = elements();
      while (e.hasMoreElements()) {
        QAsnPortSdhXC tmp = (QAsnPortSdhXC) e.nextElement();
        ((QAsnPortSdhXC) tmp).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
      QAsnPortSdhXC tmp;

      int seq_of_nr = dec.deserializeSequenceOf();

      // Each pass builds a new QAsnPortSdhXC with default values before decoding into it, so
      // members absent in the input keep those defaults; existing list contents are kept.
      while (!dec.finishedBy(seq_of_nr)) {
        tmp = new QAsnPortSdhXC();
        tmp.deserialize(dec);
        this.addElement(tmp);
      }

    }

    public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;

      os.println("{ -- SEQUENCE OF --");

      Enumeration e = elements();
      while (e.hasMoreElements()) {

        if (!nonePrinted) {
          os.println(',');
        }

        nonePrinted = false;

        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        ((QAsnPortSdhXC) (QAsnPortSdhXC) e.nextElement()).print(os, indent + 2);

        // The last entry gets a newline instead of a comma; an empty list prints only the header
        // line and the closing brace.
        if (!e.hasMoreElements()) {
          os.println();
        }

      }

      for (int ii = 0; ii < indent; ii++) {
        os.print(' ');
      }
      os.print('}');
    }

    public void print(PrintStream os) {
      print(os, 0);
    }

    /** Method for getting string representation. It uses print method to get it. */
    public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
    }
}
