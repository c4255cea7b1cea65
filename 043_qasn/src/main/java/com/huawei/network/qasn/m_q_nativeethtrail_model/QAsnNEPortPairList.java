/*
 * Holds an ordered sequence of port-pair records in a Vector, encoded as an fstru SEQUENCE OF.
 * serialize writes the elements in Vector order. deserialize keeps appending newly decoded records
 * until the decoder reports the sequence finished. print lists the elements separated by commas.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEPortPairList extends java.util.Vector implements FStruct {

    public QAsnNEPortPairList() {
    }

    /**
     * Adds the same element objects that arg holds, so a change to an element is seen through both
     * lists.
     */
    public QAsnNEPortPairList(QAsnNEPortPairList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            this.addElement((QAsnNEPortPair) e.nextElement());

        }


    }

    public void serialize(Encoder enc)
    throws FStruException {

        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnNEPortPair)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {

        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy doubles as the loop test, so an empty sequence adds nothing; records are
        // appended after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNEPortPair tmp
            = new QAsnNEPortPair();

            tmp.deserialize(dec);

            this.addElement(tmp);

        }
    }

    public void print(java.io.PrintStream os, int indent) {
        // The comma before each element after the first, plus the newline after the last, give for
        // two elements: "{ -- SEQUENCE OF --", "  {...},", "  {...}", "}".
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            ((QAsnNEPortPair)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }

        }

        for (int ii = 0; ii < indent; ++ii) {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * If you want debug or log the value,
     * Please call this method
     */
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
