/*
 * Holds an ordered, raw Vector of QAsnTestSuite elements and carries it as a SEQUENCE OF.
 * serialize, deserialize and print each loop over the elements and hand every element the same
 * Encoder, Decoder or stream. Elements appear in list order in both the encoding and the printed
 * text.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTestSuiteList
extends Vector
implements FStruct {
    public QAsnTestSuiteList() {
    }

    /**
     * Copies the element references, not the elements, so changes to a shared QAsnTestSuite show
     * in both lists.
     */
    public QAsnTestSuiteList(QAsnTestSuiteList _source) {
        Enumeration e = _source.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnTestSuite)
                ((QAsnTestSuite) e.nextElement()));
        }
    }

    public void serialize(Encoder _enc)
    throws FStruException {
        // Elements are encoded in Vector order between the open and close calls, so decoding
        // rebuilds them in the same order.
        int seq_of_nr = _enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTestSuite) e.nextElement()).serialize(_enc);
        }
        _enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder _dec)
    throws FStruException {
        int seq_of_nr = _dec.deserializeSequenceOf();
        // The end check runs before each read, so zero elements is handled; decoded suites are
        // appended after the current contents.
        while (!_dec.finishedBy(seq_of_nr)) {
            QAsnTestSuite tmp = new QAsnTestSuite();
            tmp.deserialize(_dec);
            addElement(tmp);
        }
    }

    /**
     * Each element block starts at indent + 2, and the element prints its own fields two spaces
     * further in; a comma line separates blocks.
     */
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
            ((QAsnTestSuite) e.nextElement()).print(os, indent + 2);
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
