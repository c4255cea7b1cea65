/*
 * Holds any number of QAsnNEXCAttemptNo entries in a Vector and encodes them as one sequence-of,
 * each element serialized in Vector order. deserialize builds a fresh element per entry until the
 * decoder reports the sequence-of finished, and print lists the elements separated by commas.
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

public class QAsnNEXCAttemptNoList extends Vector implements FStruct {
    public QAsnNEXCAttemptNoList() {
      super();
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change to an element
     * through either list is seen by both.
     */
    public QAsnNEXCAttemptNoList(QAsnNEXCAttemptNoList arg) {
      super();
      
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
        addElement((QAsnNEXCAttemptNo)(QAsnNEXCAttemptNo)e.nextElement());
      }
      
    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      Enumeration e = elements();
      while (e.hasMoreElements()) {
        QAsnNEXCAttemptNo tmp = (QAsnNEXCAttemptNo)e.nextElement();
        ((QAsnNEXCAttemptNo)tmp).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
      QAsnNEXCAttemptNo tmp;

      int seq_of_nr = dec.deserializeSequenceOf();

      // Reads entries until finishedBy reports the end, so an empty encoded list adds nothing; new
      // entries are appended after any the list already holds.
      while (!dec.finishedBy(seq_of_nr)) {
        tmp = new QAsnNEXCAttemptNo();
        tmp.deserialize(dec);
        this.addElement(tmp);
      }

    }

    public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;

      os.println("{ -- SEQUENCE OF --");

      Enumeration e = elements();
      while (e.hasMoreElements()) {

        // A comma ends each element except the last, which gets a plain newline instead; with two
        // entries at indent 0 the output is the header, the first entry after two spaces followed
        // by a comma, the second entry the same way followed by a newline, and then "}".
        if (!nonePrinted) {
            os.println(',');
        }

        nonePrinted = false;

        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        ((QAsnNEXCAttemptNo)(QAsnNEXCAttemptNo)e.nextElement()).print(os, indent + 2);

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
