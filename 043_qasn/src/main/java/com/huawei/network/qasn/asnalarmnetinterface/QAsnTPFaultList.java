/*
 * Keeps QAsnTPFault elements in list order inside a raw Vector and converts them to and from an
 * encoder stream as a sequence-of. Encoding opens a sequence-of marker, has each element serialize
 * itself in order, and closes the marker. Decoding repeatedly creates a fresh QAsnTPFault, fills
 * it from the decoder and appends it, until the marker reports the end. print lays the elements
 * out one per line, two spaces deeper than the list, and toString captures that text.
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

public class QAsnTPFaultList extends Vector implements FStruct {
    public QAsnTPFaultList() {
    }

    /**
     * Element references are shared with arg, not cloned. Any element that is not a QAsnTPFault
     * fails the cast with ClassCastException.
     */
    public QAsnTPFaultList(QAsnTPFaultList arg) {
        for (@SuppressWarnings("rawtypes")
        Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnTPFault) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (@SuppressWarnings("rawtypes")
        Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnTPFault) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop checks for the end before each element, so an empty encoded list adds nothing.
        // Existing entries are kept, and new ones go after them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTPFault tmp = new QAsnTPFault();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Commas go between elements only: nonePrinted suppresses one before the first, and the last
     * is followed by a bare newline. An empty list prints the header line, then indent spaces and
     * "}".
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
            ((QAsnTPFault) e.nextElement()).print(os, indent + 2);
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
     * The PrintStream is closed before the buffer is read so its output is flushed. Bytes are
     * turned back into text with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
