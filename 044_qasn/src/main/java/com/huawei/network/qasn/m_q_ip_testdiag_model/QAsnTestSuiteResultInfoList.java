/*
 * Stores an ordered, raw Vector of QAsnTestSuiteResultInfo elements and maps it to a SEQUENCE OF
 * through the encoder and decoder it is given. Each element does its own encoding, decoding and
 * printing, while this class adds the open and close markers and the separators between elements.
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

public class QAsnTestSuiteResultInfoList
extends Vector
implements FStruct {
    public QAsnTestSuiteResultInfoList() {
    }

    /**
     * Shares element objects with the source instead of copying them; an element of any other type
     * fails the cast with ClassCastException.
     */
    public QAsnTestSuiteResultInfoList(QAsnTestSuiteResultInfoList _source) {
        Enumeration e = _source.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnTestSuiteResultInfo)
                ((QAsnTestSuiteResultInfo) e.nextElement()));
        }
    }

    public void serialize(Encoder _enc)
    throws FStruException {
        // The number from serializeSequenceOf must be passed back to finishedBy after the last
        // element to close the list.
        int seq_of_nr = _enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTestSuiteResultInfo) e.nextElement()).serialize(_enc);
        }
        _enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder _dec)
    throws FStruException {
        int seq_of_nr = _dec.deserializeSequenceOf();
        // finishedBy is asked before every element whether the SEQUENCE OF is done, so an empty
        // encoding leaves the list unchanged; otherwise decoded elements are added at the end.
        while (!_dec.finishedBy(seq_of_nr)) {
            QAsnTestSuiteResultInfo tmp = new QAsnTestSuiteResultInfo();
            tmp.deserialize(_dec);
            addElement(tmp);
        }
    }

    /**
     * nonePrinted stops a comma line from appearing before the first element; the trailing newline
     * is printed only after the last element, so an empty list shows the header and then the
     * brace.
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
            ((QAsnTestSuiteResultInfo) e.nextElement()).print(os, indent + 2);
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
