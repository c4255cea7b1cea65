/*
 * Represents a SEQUENCE OF QAsnY1731ExtMeasureIndex, stored in a raw Vector. Elements are encoded
 * in list order and decoded one by one until the decoder reports the sequence finished. print and
 * toString render the elements as indented text.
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

public class QAsnY1731ExtMeasureIndexList extends Vector implements FStruct {

    public QAsnY1731ExtMeasureIndexList() {
    }

    /**
     * Copies element references only, so both lists share the same QAsnY1731ExtMeasureIndex
     * objects and a change to one element shows in both.
     */
    public QAsnY1731ExtMeasureIndexList(QAsnY1731ExtMeasureIndexList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnY1731ExtMeasureIndex) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnY1731ExtMeasureIndex) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to any existing elements rather than clearing them. finishedBy is checked before
     * each element, so an empty sequence adds nothing.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnY1731ExtMeasureIndex tmp = new QAsnY1731ExtMeasureIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints a comma line between elements and a newline after the last one, and an empty list
     * prints only the header and the closing brace. For example, two elements at indent 0 give the
     * header, element one followed by ",", element two followed by a newline, then "}".
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnY1731ExtMeasureIndex) e.nextElement()).print(os, indent + 2);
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
        this.print(os, 0);
    }

    /**
     * Buffers print at indent 0 and decodes it with the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
