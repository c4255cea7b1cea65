/*
 * Keeps an ordered Vector of QAsnIsisSrgb entries and encodes it as a sequence-of by delegating to
 * each entry's serialize and deserialize. print lists the entries at indent + 2 inside braces.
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

public class QAsnIsisSrgbList extends Vector implements FStruct {
    
    public QAsnIsisSrgbList() {
    }

    
    /**
     * Shares the entries of arg rather than copying them, so changes to an entry appear in both
     * lists.
     */
    public QAsnIsisSrgbList(QAsnIsisSrgbList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnIsisSrgb) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Elements are written in Vector order. A non-QAsnIsisSrgb element throws
        // ClassCastException here.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnIsisSrgb) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // The list is not cleared first: decoded entries go after any existing ones until
        // finishedBy reports the end.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIsisSrgb tmp = new QAsnIsisSrgb();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    
    /**
     * With entries A and B, the output is the header line, then A, a comma and newline, B and a
     * newline, then the closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnIsisSrgb) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii2 = 0; ii2 < indent; ii2++) {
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
