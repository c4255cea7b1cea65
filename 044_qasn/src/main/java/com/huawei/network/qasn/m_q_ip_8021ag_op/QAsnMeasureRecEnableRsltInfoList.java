/*
 * Keeps an ordered list of QAsnMeasureRecEnableRsp entries on top of a raw Vector and converts it
 * to and from an fstru sequence-of, the same way the request list does. serialize writes each
 * entry in list order inside one sequence-of, deserialize decodes new entries until finishedBy
 * signals the end, and print and toString render them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("serial")
public class QAsnMeasureRecEnableRsltInfoList extends Vector implements FStruct {

    public QAsnMeasureRecEnableRsltInfoList() {
    }

    // Copies the element references only; elements are shared with arg.
    public QAsnMeasureRecEnableRsltInfoList(QAsnMeasureRecEnableRsltInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnMeasureRecEnableRsp) e.nextElement());
        }
    }

    /**
     * Any element that isn't a QAsnMeasureRecEnableRsp throws ClassCastException here; an empty
     * list writes just the opening and closing of the sequence-of.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnMeasureRecEnableRsp) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass first asks finishedBy, so an empty sequence-of adds nothing; decoded entries
        // are appended after any already present.
        while (dec.finishedBy(seq_of_nr) == false) {
            QAsnMeasureRecEnableRsp tmp = new QAsnMeasureRecEnableRsp();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Entries are separated by a comma and line break, and the last is followed by a line
            // break alone; an empty list prints only the header line and the closing brace at the
            // caller's indent.
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii ++) {
                os.print(' ');
            }
            ((QAsnMeasureRecEnableRsp) e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii ++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
