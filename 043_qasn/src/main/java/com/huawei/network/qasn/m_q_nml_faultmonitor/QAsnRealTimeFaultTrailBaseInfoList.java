/*
 * Holds an ordered list of fault trail base-info records and encodes it as a sequence-of, with
 * each element serialized by its own record code. Decoding appends new records until the decoder
 * reports that the enclosing sequence is done. print lays the elements out inside one bracketed
 * block.
 */
package com.huawei.network.qasn.m_q_nml_faultmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends a raw Vector, so any object can be added. However, serialize, print and the copy
 * constructor cast each element and throw ClassCastException if one is not a
 * QAsnRealTimeFaultTrailBaseInfo.
 */
public class QAsnRealTimeFaultTrailBaseInfoList extends Vector implements FStruct {
    public QAsnRealTimeFaultTrailBaseInfoList() {
    }

    /**
     * Shallow copy: the new list holds the same element objects as source, so changing a record
     * through one list shows in the other.
     */
    public QAsnRealTimeFaultTrailBaseInfoList(QAsnRealTimeFaultTrailBaseInfoList source) {
        Enumeration enumeration = source.elements();
        while (enumeration.hasMoreElements()) {
            this.addElement((QAsnRealTimeFaultTrailBaseInfo) enumeration.nextElement());
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        int save = encoder.serializeSequenceOf();
        Enumeration enumeration = this.elements();
        while (enumeration.hasMoreElements()) {
            ((QAsnRealTimeFaultTrailBaseInfo) enumeration.nextElement()).serialize(encoder);
        }
        encoder.finishedBy(save);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int save = decoder.deserializeSequenceOf();
        // Loops until finishedBy reports that the sequence is consumed, so an empty sequence adds
        // nothing. Elements are appended, which keeps any items already in the list ahead of the
        // decoded ones.
        while (!decoder.finishedBy(save)) {
            QAsnRealTimeFaultTrailBaseInfo element = new QAsnRealTimeFaultTrailBaseInfo();
            element.deserialize(decoder);
            this.addElement(element);
        }
    }

    public void print(PrintStream printStream, int indent) {
        boolean first = true;
        printStream.println("{ -- SEQUENCE OF --");
        Enumeration enumeration = this.elements();
        while (enumeration.hasMoreElements()) {
            // A separating comma goes before every element but the first, and the last element is
            // followed by a newline. With two elements the output is the header, the first
            // element, a comma line, the second element, a newline and the closing brace.
            if (!first) {
                printStream.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                printStream.print(' ');
            }
            ((QAsnRealTimeFaultTrailBaseInfo) enumeration.nextElement()).print(printStream, indent + 2);
            if (!enumeration.hasMoreElements()) {
                printStream.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            printStream.print(' ');
        }
        printStream.print('}');
    }

    public void print(PrintStream printStream) {
        print(printStream, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
