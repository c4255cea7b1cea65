/*
 * Holds an ordered list of QAsnAllProfileDetailData records and converts it to and from the
 * encoder's SEQUENCE OF form, with an indented text dump behind toString. serialize opens a
 * sequence-of, writes each element in vector order and closes it. deserialize mirrors that,
 * appending one new element per entry until the decoder reports the sequence-of finished.
 */
package com.huawei.network.qasn.m_q_profile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAllProfileDetailDatalist extends Vector implements FStruct {

    public QAsnAllProfileDetailDatalist() {
    }

    /**
     * Copies references only: both lists then hold the same element objects, so a change made to
     * an element through one list is seen through the other. A non-QAsnAllProfileDetailData
     * element in arg raises ClassCastException.
     */
    public QAsnAllProfileDetailDatalist(QAsnAllProfileDetailDatalist arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnAllProfileDetailData) (QAsnAllProfileDetailData) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies this sequence-of and must be handed back to
        // finishedBy after the last element to close it.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnAllProfileDetailData) (QAsnAllProfileDetailData) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the vector already holds, since it is not cleared first; decoding into a
     * reused instance puts the new elements after the old ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAllProfileDetailData tmp = new QAsnAllProfileDetailData();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Example at indent 0 with two elements: the header line, two spaces and the first element, a
     * comma line, two spaces and the second element, a newline, then '}' at column 0. An empty
     * list prints only the header line and '}'.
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
            ((QAsnAllProfileDetailData) (QAsnAllProfileDetailData) e.nextElement()).print(os, indent + 2);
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
        print(os, 0);
    }

    /**
     * Renders print(os, 0) into an in-memory buffer; closing the PrintStream flushes it before the
     * bytes become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
