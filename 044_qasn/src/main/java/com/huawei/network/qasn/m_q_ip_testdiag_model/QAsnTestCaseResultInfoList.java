/*
 * Keeps an ordered, raw Vector of QAsnTestCaseResultInfo elements and encodes it as a SEQUENCE OF,
 * with each element serializing, deserializing and printing itself. Decoding appends elements
 * until the decoder reports that the sequence is finished. Printing gives each element its own
 * indented block.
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

public class QAsnTestCaseResultInfoList
extends Vector
implements FStruct {
    public QAsnTestCaseResultInfoList() {
    }

    /**
     * Adds each source element unchanged, so both lists refer to the same element objects; any
     * element of another type throws ClassCastException.
     */
    public QAsnTestCaseResultInfoList(QAsnTestCaseResultInfoList _source) {
        Enumeration e = _source.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnTestCaseResultInfo)
                ((QAsnTestCaseResultInfo) e.nextElement()));
        }
    }

    public void serialize(Encoder _enc)
    throws FStruException {
        int seq_of_nr = _enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTestCaseResultInfo) e.nextElement()).serialize(_enc);
        }
        _enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder _dec)
    throws FStruException {
        int seq_of_nr = _dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing, and new
        // elements go after any the list already holds.
        while (!_dec.finishedBy(seq_of_nr)) {
            QAsnTestCaseResultInfo tmp = new QAsnTestCaseResultInfo();
            tmp.deserialize(_dec);
            addElement(tmp);
        }
    }

    /**
     * A comma line separates elements, and a newline follows only the last one. An empty list
     * prints just the header line and then the brace.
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
            ((QAsnTestCaseResultInfo) e.nextElement()).print(os, indent + 2);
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
