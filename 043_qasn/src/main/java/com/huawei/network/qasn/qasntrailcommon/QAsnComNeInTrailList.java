/*
 * Keeps an ordered, growable collection of QAsnComNeInTrail records by extending Vector, and
 * encodes it as one SEQUENCE OF. serialize writes each element in Vector order between the open
 * and close markers. deserialize reads elements until the decoder reports the end of that SEQUENCE
 * OF, so element order survives a round trip. print and toString give the indented text form.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnComNeInTrailList
extends Vector
implements FStruct {
    public QAsnComNeInTrailList() {
    }

    /**
     * Adds the same element objects that arg holds, not copies, so a change made through an
     * element of one list shows through the other. An element that is not a QAsnComNeInTrail
     * throws ClassCastException.
     */
    public QAsnComNeInTrailList(QAsnComNeInTrailList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnComNeInTrail)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int i_SequenceOf = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnComNeInTrail)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(i_SequenceOf);
    }

    /**
     * Appends to whatever the list already holds, so only an empty list ends up with just the
     * decoded elements. Each pass builds a new record, so elements never share state.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int i_SequenceOf = dec.deserializeSequenceOf();
        while (!dec.finishedBy(i_SequenceOf)) {
            QAsnComNeInTrail tmp = new QAsnComNeInTrail();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * A comma and newline come before every element after the first, and one newline follows the
     * last. For example, two elements print the header, the first element, a comma, the second
     * element, a newline, and then the brace. An empty list prints only the header line and the
     * closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnComNeInTrail)e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements()) continue;
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
