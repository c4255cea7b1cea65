/*
 * Holds an ordered list of QAsnPwEthPtnQoSPlcy entries and moves it to and from an encoded
 * SEQUENCE OF, with each entry encoding itself between the list's opening and closing markers.
 * print writes an indented text dump, and toString captures that dump as a string.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 伪线以太网QoS策略列表
 */
public class QAsnPwEthPtnQoSPlcyList extends Vector implements FStruct {
    public QAsnPwEthPtnQoSPlcyList() {
    }

    /**
     * The new list shares the same entry objects with the source list rather than copying them. An
     * element of another type makes the cast throw ClassCastException.
     */
    public QAsnPwEthPtnQoSPlcyList(QAsnPwEthPtnQoSPlcyList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnPwEthPtnQoSPlcy) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;

        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnPwEthPtnQoSPlcy) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // Decoded entries are appended after any entries already present, with one new instance
        // per element. The loop stops once finishedBy reports that the sequence opened by that
        // marker is used up.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPwEthPtnQoSPlcy tmp = new QAsnPwEthPtnQoSPlcy();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;

        // For indent 0 and two entries this prints the header, then each entry on its own line
        // after two spaces with a comma after all but the last, then a closing brace. An empty
        // list gives only the header line and the brace.
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            } else {
                nonePrinted = false;
            }
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPwEthPtnQoSPlcy) e.nextElement()).print(os, indent + 2);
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
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String tmp;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        tmp = baos.toString();
        return tmp;
    }
}
