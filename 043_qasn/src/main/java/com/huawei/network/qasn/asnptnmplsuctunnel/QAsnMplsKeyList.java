/*
 * Stores QAsnMplsKey elements in a raw Vector and encodes them as a SEQUENCE OF, with each element
 * writing or reading itself in turn through the fstru Encoder and Decoder. deserialize appends to
 * whatever the list already holds, so decoding into a used list keeps the old elements in front.
 * print and toString give a bracketed text form with the elements separated by commas.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMplsKeyList extends Vector implements FStruct {

    /** Create a new QAsnMplsKeyList object with default values. */
    public QAsnMplsKeyList() {
    }

    /**
     * Create a new QAsnMplsKeyList object from a given QAsnMplsKeyList object.
     *
     * @param arg the QAsnMplsKeyList object to get the values from.
     */
    public QAsnMplsKeyList(QAsnMplsKeyList arg) {
        // Adds the same element references, so both lists share the QAsnMplsKey objects. An
        // element of another type makes the cast throw ClassCastException.
        QAsnMplsKey tmp;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnMplsKey) e.nextElement();
            addElement(tmp);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // The loop body is empty: the update clause serializes each element, in Vector order.
        for (Enumeration e = elements(); e.hasMoreElements();
            ((QAsnMplsKey) e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy also acts as the end test, so elements are read until it reports that the
        // SEQUENCE OF is done. An empty encoding adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnMplsKey tmp = new QAsnMplsKey();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {

            // A comma and newline go before every element but the first. For example, two elements
            // at indent 0 print the header line, then two spaces and the first element with a
            // comma, then two spaces and the second element, then "}".
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnMplsKey) e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a newline, so an empty list prints the header
            // line and then the closing brace.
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

    /** return a string representation of this objects. */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
