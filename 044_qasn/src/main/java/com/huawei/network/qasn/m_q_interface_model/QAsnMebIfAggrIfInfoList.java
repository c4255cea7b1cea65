/*
 * Holds an ordered list of QAsnMebIfAggrIfInfo records in a raw Vector and maps it to and from a
 * sequence-of. Encoding writes the sequence-of header, each element's own serialize in Vector
 * order, then finishedBy with the header's number. Decoding mirrors that order and stops when
 * finishedBy reports the sequence is done. Text output nests each element's block two spaces
 * deeper than the list's braces.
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

public class QAsnMebIfAggrIfInfoList extends Vector implements FStruct {

    public QAsnMebIfAggrIfInfoList() {
    }

    /**
     * Only the element references are copied, so both lists share the same QAsnMebIfAggrIfInfo
     * objects. Elements of another type fail the cast.
     */
    public QAsnMebIfAggrIfInfoList(QAsnMebIfAggrIfInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(((QAsnMebIfAggrIfInfo) e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnMebIfAggrIfInfo tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnMebIfAggrIfInfo) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop tests for the end before reading, so zero elements is valid. Each element is a
        // fresh object appended to the existing contents, which are not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnMebIfAggrIfInfo tmp = new QAsnMebIfAggrIfInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        QAsnMebIfAggrIfInfo tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // With two elements the output is the header line, the first block, ",", a newline,
            // the second block, a newline, then "}". With none, the header line is followed
            // directly by "}" at indent.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            tmp = (QAsnMebIfAggrIfInfo) e.nextElement();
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
     * Uses the default-indent print into an in-memory stream and converts the bytes back to text.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
