/*
 * Holds an ordered, growable list of QAsnTrailServerConnectionType elements and converts it to and
 * from an encoded SEQUENCE OF through the Encoder and Decoder, with each element encoding itself.
 * It can also render itself as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrailServerConnectionTypeList extends Vector implements
        FStruct {

    public QAsnTrailServerConnectionTypeList() {
    }

    /** Copy constructor (elements are shared, not cloned) */
    public QAsnTrailServerConnectionTypeList(
            QAsnTrailServerConnectionTypeList arg) {
        // Elements are appended in the source list's enumeration order; the cast throws
        // ClassCastException if the raw Vector holds any other type.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnTrailServerConnectionType) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here marks the open SEQUENCE OF and must be passed back to
        // finishedBy after the last element to close it.
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnTrailServerConnectionType e;
        for (Enumeration enu = elements(); enu.hasMoreElements();) {
            e = (QAsnTrailServerConnectionType) enu.nextElement();
            e.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are read until the decoder reports the SEQUENCE OF finished. They are appended
        // after whatever this list already holds, since it is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTrailServerConnectionType tmp = new QAsnTrailServerConnectionType();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With indent 0 and two elements, this prints the header line, then each element indented two
     * spaces with a comma line between them, then a closing brace with no trailing newline; an
     * empty list prints only the header and the brace.
     */
    public void print(PrintStream os, int indent) {

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((QAsnTrailServerConnectionType) e.nextElement()).print(os,
                    indent + 2);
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
