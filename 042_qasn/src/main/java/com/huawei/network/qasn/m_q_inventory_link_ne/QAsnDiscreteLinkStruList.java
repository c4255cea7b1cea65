/*
 * Holds an ordered, growable list of QAsnDiscreteLinkStru entries and converts it to and from an
 * encoded SEQUENCE OF. serialize writes each element in list order between serializeSequenceOf and
 * finishedBy. deserialize keeps creating and decoding new elements until finishedBy reports the
 * end of the sequence. print and toString show the entries comma-separated in a braced block.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDiscreteLinkStruList extends Vector implements FStruct {
    public QAsnDiscreteLinkStruList() {
    }

    /**
     * Adds the same element objects that arg holds, so changes to an element show up in both
     * lists. A non-QAsnDiscreteLinkStru element makes the cast throw.
     */
    public QAsnDiscreteLinkStruList(QAsnDiscreteLinkStruList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnDiscreteLinkStru)e.nextElement());
        }
    }

    /**
     * An empty list still produces an empty sequence. Any element that is not a
     * QAsnDiscreteLinkStru causes a ClassCastException.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnDiscreteLinkStru)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends when finishedBy returns true, so an empty sequence adds nothing. Decoded
        // elements are appended after any existing contents, which are not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDiscreteLinkStru tmp;
            tmp = new QAsnDiscreteLinkStru();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * The comma is printed before each entry except the first. Only the last entry gets a plain
     * newline, so a trailing comma never appears.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnDiscreteLinkStru)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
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
