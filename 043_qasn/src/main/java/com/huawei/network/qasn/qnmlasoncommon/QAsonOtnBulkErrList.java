/*
 * Stores an ordered list of QAsonOtnBulkErr entries and moves it through the Encoder/Decoder as a
 * sequence-of, one element after another in list order. print lists the entries inside braces, and
 * toString returns that text.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonOtnBulkErrList extends Vector implements FStruct {
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Serializing fails with ClassCastException if the Vector holds anything other than
        // QAsonOtnBulkErr.
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsonOtnBulkErr) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each decoded entry starts from the no-argument constructor, so its result is -1 unless
        // an integer is decoded. Entries are appended after any existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsonOtnBulkErr tmp = new QAsonOtnBulkErr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((QAsonOtnBulkErr) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }


    /**
     * Closing the stream flushes print's output before the bytes are turned into a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsonOtnBulkErrList() {
    }

    /**
     * New list, shared elements: a change made to an entry through one list shows in the other.
     */
    public QAsonOtnBulkErrList(QAsonOtnBulkErrList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsonOtnBulkErr) e.nextElement());
        }
    }
}
