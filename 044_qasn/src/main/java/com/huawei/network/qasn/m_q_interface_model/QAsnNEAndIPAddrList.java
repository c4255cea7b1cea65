/*
 * Holds an ordered list of QAsnNEAndIPAddr pairs in a raw Vector and encodes it as a sequence-of.
 * Each pair is written through its own serialize in Vector order. Decoding builds new pairs and
 * appends them until finishedBy reports that the sequence has ended. print nests each pair's block
 * two spaces inside the list's braces, with commas between blocks.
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

public class QAsnNEAndIPAddrList extends Vector implements FStruct {

    public QAsnNEAndIPAddrList() {
    }

    /**
     * The new list shares the QAsnNEAndIPAddr objects of arg rather than copying them, so editing
     * a pair affects both lists. Other element types fail the cast.
     */
    public QAsnNEAndIPAddrList(QAsnNEAndIPAddrList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(((QAsnNEAndIPAddr) e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnNEAndIPAddr tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnNEAndIPAddr) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty sequence leaves the list unchanged. Pairs are added after any existing entries,
        // so clear the list first when it is reused.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNEAndIPAddr tmp = new QAsnNEAndIPAddr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        QAsnNEAndIPAddr tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Separators come before each element after the first, and a newline after the last.
            // An empty list prints the header line and then "}" at indent.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            tmp = (QAsnNEAndIPAddr) e.nextElement();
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
     * Returns the same text print(os) would write with indent 0, captured through an in-memory
     * stream.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
