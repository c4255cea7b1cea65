/*
 * Holds an ordered run of label-stack entries in a raw Vector and encodes, decodes and prints them
 * as one sequence-of. Each element handles its own serialize, deserialize and print.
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

public class QAsnIpfpmLabelStackList extends Vector implements FStruct {
    public QAsnIpfpmLabelStackList() {

    }

    /**
     * Adds the source's element references, not copies, so both lists share the same entry
     * objects. Every element must be a QAsnIpfpmLabelStack, or the cast throws ClassCastException.
     */
    public QAsnIpfpmLabelStackList(final QAsnIpfpmLabelStackList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnIpfpmLabelStack) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnIpfpmLabelStack) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads entries until finishedBy reports the sequence-of is exhausted, appending each new
        // one to whatever the list already holds. An empty encoding leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIpfpmLabelStack tmp = new QAsnIpfpmLabelStack();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // Commas go between elements and a newline after the last one. With two entries at indent
        // 0 the output is the header line, '  {...},', '  {...}', then '}'. An empty list prints
        // only the header and the brace.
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
            ((QAsnIpfpmLabelStack) e.nextElement()).print(os, indent + 2);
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
