/*
 * Stores QAsnOMPXcInfo entries in a raw Vector and converts them to and from an encoder stream as
 * a sequence-of. serialize wraps the elements, written in list order, in one sequence-of marker.
 * deserialize keeps creating, decoding and appending fresh elements until the decoder reports that
 * marker finished. print writes the elements one per line at indent + 2, and toString returns that
 * rendering.
 */
package com.huawei.network.qasn.asnomp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOMPXcInfoList extends Vector implements FStruct {
    public QAsnOMPXcInfoList() {
    }

    /**
     * The copy shares element objects with arg. Only the Vector itself is new.
     */
    public QAsnOMPXcInfoList(QAsnOMPXcInfoList arg) {
        for (@SuppressWarnings("rawtypes")
        Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnOMPXcInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (@SuppressWarnings("rawtypes")
        Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnOMPXcInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check comes before each element, so an empty encoded list leaves this list
        // unchanged. Otherwise the decoded entries follow any existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOMPXcInfo tmp = new QAsnOMPXcInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Example at indent 2 with one element x: the header, then four spaces and x followed by a
     * newline, then two spaces and "}". No comma is printed, because x is both first and last.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (@SuppressWarnings("rawtypes")
        Enumeration e = elements(); e.hasMoreElements();) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnOMPXcInfo) e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements()) {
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
     * Closing the stream flushes it. The buffer is then decoded with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
