/*
 * Keeps an ordered collection of QAsnIpfpmTlp monitoring points in a raw Vector and writes, reads
 * and prints them as one sequence-of. The work for each point is handed to that element's own
 * methods.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIpfpmTlpList extends Vector implements FStruct {
    public QAsnIpfpmTlpList() {

    }

    /**
     * The new list holds the same element objects as the source rather than copies. A
     * non-QAsnIpfpmTlp element makes the cast throw ClassCastException.
     */
    public QAsnIpfpmTlpList(final QAsnIpfpmTlpList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnIpfpmTlp) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnIpfpmTlp) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy signals the end of the sequence-of, building a fresh QAsnIpfpmTlp
        // for each encoded element. Elements are added after any existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIpfpmTlp tmp = new QAsnIpfpmTlp();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // nonePrinted suppresses the separator before the first element. Each later element is
        // preceded by ',' and a line break, and only the last one is followed by a bare newline.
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
            ((QAsnIpfpmTlp) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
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
