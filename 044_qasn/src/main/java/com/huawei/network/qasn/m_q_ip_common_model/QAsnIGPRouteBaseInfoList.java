/*
 * Keeps an ordered, growable list of QAsnIGPRouteBaseInfo elements and carries it through an
 * Encoder and Decoder as a sequence-of, with an indented text dump. serialize brackets the
 * elements between a sequence-of start and finishedBy on the returned number, letting each element
 * encode itself; deserialize builds and decodes elements until that sequence-of is used up. print
 * and toString share one layout.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIGPRouteBaseInfoList extends Vector implements FStruct {
    /**
     * Default constructor.
     */
    public QAsnIGPRouteBaseInfoList() {
    }

    /**
     * Copy constructor; the elements themselves are shared, not copied.
     * @param arg the object to be copied.
     */
    public QAsnIGPRouteBaseInfoList(QAsnIGPRouteBaseInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // The cast makes copying throw ClassCastException if arg contains an element of
            // another type.
            addElement((QAsnIGPRouteBaseInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnIGPRouteBaseInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New elements go after any already in the list. The loop ends when finishedBy says the
        // sequence-of is consumed, so no separate closing call is made.
        while (!dec.finishedBy(seq_of_nr)) {
            // Each element starts with both optional lists null, and they are filled only when the
            // input contains them.
            QAsnIGPRouteBaseInfo tmp = new QAsnIGPRouteBaseInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Every element after the first is preceded by a comma and newline, and only the last
            // gets a plain newline. An empty list prints the header and then "}" at the caller's
            // indent.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int i=0; i<(indent + 2); ++i) os.print(' ');
            ((QAsnIGPRouteBaseInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int i = 0; i < indent; ++i) os.print(' ');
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
