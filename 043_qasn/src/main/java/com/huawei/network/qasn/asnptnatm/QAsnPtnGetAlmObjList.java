/*
 * Keeps an ordered list of QAsnPtnGetAlmObj entries and converts it to and from an Encoder or
 * Decoder as one sequence-of, with each element writing or reading its own body. print lays the
 * list out as indented text and toString returns that text.
 */
package com.huawei.network.qasn.asnptnatm;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtnGetAlmObjList extends Vector implements FStruct {

    public QAsnPtnGetAlmObjList() {
    }

    /**
     * The copy shares the element objects of arg rather than copying them.
     */
    public QAsnPtnGetAlmObjList(QAsnPtnGetAlmObjList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnPtnGetAlmObj)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        {
            Enumeration e = elements();
            while (e.hasMoreElements()) {
                ((QAsnPtnGetAlmObj)e.nextElement()).serialize(enc);
            }
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        {
            // Decoded elements are appended to the existing contents until the decoder reports the
            // sequence-of finished.
            while (!dec.finishedBy(seq_of_nr)) {
                QAsnPtnGetAlmObj tmp = new QAsnPtnGetAlmObj();
                tmp.deserialize(dec);
                addElement(tmp);
            }
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        {
            Enumeration e = elements();
            while (e.hasMoreElements()) {
                // Commas go between elements and a newline comes only after the last, so two
                // elements at indent 0 print as the header, "  a,", "  b", then "}". An empty list
                // prints just the header and "}".
                if (!nonePrinted) {
                    os.println(',');
                }
                nonePrinted = false;
                for (int ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }
                ((QAsnPtnGetAlmObj)e.nextElement()).print(os, indent + 2);
                if (!e.hasMoreElements()) {
                    os.println();
                }
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
