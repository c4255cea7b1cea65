/*
 * Keeps QAsnNameAndLockSateInfo records in a Vector and encodes them as one sequence-of in Vector
 * order; deserialize creates one record per encoded entry until the decoder closes the
 * sequence-of. print and toString show the records in that order, separated by commas, with each
 * record indented two spaces deeper.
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

public class QAsnNameAndLockSateInfoList extends Vector implements FStruct {
    public QAsnNameAndLockSateInfoList() {
      super();
    }

    /**
     * Copies references only, so both lists then share the same record objects.
     */
    public QAsnNameAndLockSateInfoList(QAsnNameAndLockSateInfoList arg) {
      super();
      
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
        addElement((QAsnNameAndLockSateInfo)(QAsnNameAndLockSateInfo)e.nextElement());
      }
      
    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();

      Enumeration e = elements();
      while (e.hasMoreElements()) {
        QAsnNameAndLockSateInfo tmp = (QAsnNameAndLockSateInfo)e.nextElement();
        ((QAsnNameAndLockSateInfo)tmp).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
      QAsnNameAndLockSateInfo tmp;

      int seq_of_nr = dec.deserializeSequenceOf();

      // finishedBy is checked before each record, so an empty encoded list leaves the list
      // unchanged; decoded records are added after any existing ones.
      while (!dec.finishedBy(seq_of_nr)) {
        tmp = new QAsnNameAndLockSateInfo();
        tmp.deserialize(dec);
        this.addElement(tmp);
      }

    }

    public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;

      os.println("{ -- SEQUENCE OF --");

      Enumeration e = elements();
      while (e.hasMoreElements()) {

        // nonePrinted suppresses the comma before the first record, so commas fall only between
        // records and the last record ends with a newline.
        if (!nonePrinted) {
            os.println(',');
        }

        nonePrinted = false;

        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        ((QAsnNameAndLockSateInfo)(QAsnNameAndLockSateInfo)e.nextElement()).print(os, indent + 2);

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
