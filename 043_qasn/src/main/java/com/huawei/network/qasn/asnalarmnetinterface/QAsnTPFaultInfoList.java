/*
 * Holds an ordered list of QAsnTPFaultInfo elements in a raw Vector and converts it to and from an
 * encoder stream as a sequence-of. serialize opens a sequence-of marker, has each element write
 * itself in list order, then closes that marker. deserialize does the reverse: it builds and
 * appends elements until the decoder reports the marker finished. print and toString render the
 * list as indented text, and each element prints its own body.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPFaultInfoList extends Vector implements FStruct {
    public QAsnTPFaultInfoList() {
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change to an element
     * through one list shows in the other. An element of any other type in arg makes the cast
     * throw ClassCastException.
     */
    public QAsnTPFaultInfoList(QAsnTPFaultInfoList arg) {
        for (@SuppressWarnings("rawtypes")
        Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnTPFaultInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (@SuppressWarnings("rawtypes")
        Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnTPFaultInfo) e.nextElement()).serialize(enc);
        }
        // The marker number from serializeSequenceOf is passed back here so the encoder closes
        // this list and not a nested one.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after any already present, so decoding into a non-empty
        // list keeps the old entries in front.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTPFaultInfo tmp = new QAsnTPFaultInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Example at indent 0 with elements a and b: the header line, then "  a," and a newline, then
     * "  b" and a newline, then "}". With no elements, only the header line and "}" are printed.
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
            ((QAsnTPFaultInfo) e.nextElement()).print(os, indent + 2);
            // The last element gets a plain newline instead of a comma, so the closing brace
            // starts on its own line.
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
