/*
 * Holds an ordered list of route records and encodes it as a SEQUENCE OF, one QAsnBgpNlri after
 * another. serialize, deserialize and print all walk the elements in list order.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpNlriList
        extends Vector
        implements FStruct {


    public QAsnBgpNlriList() {

    }

    /**
     * Adds arg's element objects themselves, so both lists share the same QAsnBgpNlri instances;
     * the cast throws ClassCastException if arg holds any other type.
     */
    public QAsnBgpNlriList(QAsnBgpNlriList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((QAsnBgpNlri) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnBgpNlri) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence adds nothing; decoded
        // records are appended after any elements already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBgpNlri tmp = new QAsnBgpNlri();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // A comma and newline go before every element except the first, and only a newline
            // follows the last one; an empty list prints just the header line and the closing
            // brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnBgpNlri) e.nextElement()).print(os, indent + 2);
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
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
