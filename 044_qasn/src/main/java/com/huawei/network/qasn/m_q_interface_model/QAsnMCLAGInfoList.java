/*
 * Holds an ordered list of QAsnMCLAGInfo records in a raw Vector and encodes it as a sequence-of.
 * Each element is written through its own serialize in list order, and on reading, elements are
 * decoded one after another until the decoder reports the end. print lays out one indented block
 * per element, separated by commas. Any element that is not a QAsnMCLAGInfo makes encoding,
 * printing or copying throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMCLAGInfoList extends Vector implements FStruct {

    public QAsnMCLAGInfoList() {
    }

    /**
     * The new list holds the same element objects as arg, so a change made to an element shows
     * through both lists.
     */
    public QAsnMCLAGInfoList(QAsnMCLAGInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(((QAsnMCLAGInfo) e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnMCLAGInfo tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnMCLAGInfo) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence adds nothing. Decoded
        // elements are appended after whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnMCLAGInfo tmp = new QAsnMCLAGInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        QAsnMCLAGInfo tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The comma is written before every element except the first. The newline comes only
            // after the last, so no trailing comma precedes the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            tmp = (QAsnMCLAGInfo) e.nextElement();
            tmp.print(os, indent + 2);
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

    /**
     * Captures print output with indent 0 as a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
