/*
 * Keeps an ordered list of QAsnMeasureRecEnableReq entries on top of a raw Vector and converts it
 * to and from an fstru sequence-of. serialize writes each entry in list order between opening the
 * sequence-of and finishedBy, and deserialize decodes entries one by one until finishedBy reports
 * the end. print and toString render the entries as indented text.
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
public class QAsnMeasureRecEnableInfoList extends Vector implements FStruct {

    public QAsnMeasureRecEnableInfoList() {
    }

    // Copies the element references only; elements are shared with arg.
    public QAsnMeasureRecEnableInfoList(QAsnMeasureRecEnableInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnMeasureRecEnableReq) e.nextElement());
        }
    }

    /**
     * Each element is cast to QAsnMeasureRecEnableReq, so any other object put into the Vector
     * throws ClassCastException here; an empty list writes only the opening and closing of the
     * sequence-of.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnMeasureRecEnableReq) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is asked before each entry, so an empty sequence-of adds nothing, and new
        // entries are appended after any existing ones.
        while (dec.finishedBy(seq_of_nr) == false) {
            QAsnMeasureRecEnableReq tmp = new QAsnMeasureRecEnableReq();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma ends every entry except the last, which gets a plain line break; with two
            // entries the output is the header line, entry, comma, entry, line break, then the
            // closing brace at the caller's indent.
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii ++) {
                os.print(' ');
            }
            ((QAsnMeasureRecEnableReq) e.nextElement()).print(os, indent + 2);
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
