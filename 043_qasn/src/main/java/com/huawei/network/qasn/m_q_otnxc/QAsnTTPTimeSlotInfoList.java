/*
 * Keeps an ordered, Vector-backed list of QAsnTTPTimeSlotInfo records and encodes it as an ASN.1
 * SEQUENCE OF. serialize writes each element in list order between an opening call and finishedBy,
 * and deserialize reads elements until finishedBy reports the end of that sequence. print lists
 * the elements inside braces, separated by commas, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/******************************************************************************
 * QAsnTTPTimeSlotInfoList
 ******************************************************************************
 * Provides type QAsnTTPTimeSlotInfoList.
 *
 * <pre>
 * QAsnTTPTimeSlotInfoList ::= SEQUENCE OF QAsnTTPTimeSlotInfo
 * </pre>
 */
public class QAsnTTPTimeSlotInfoList extends Vector implements FStruct {

    // CONSTRUCTORS
    // ============
    /**
     * QAsnTTPTimeSlotInfoList - constructor
     */
    public QAsnTTPTimeSlotInfoList() {}

    /**
     * QAsnTTPTimeSlotInfoList - copy constructor
     */
    public QAsnTTPTimeSlotInfoList(QAsnTTPTimeSlotInfoList arg) {

        // The copy holds the same element objects as arg rather than new ones, so changing an
        // element is visible through both lists.
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnTTPTimeSlotInfo) e.nextElement());
        }
    }

    // METHODS
    // =======
    /**
     * Serialize QAsnTTPTimeSlotInfoList
     */
    public void serialize(Encoder enc) throws FStruException {
        // Each element must be a QAsnTTPTimeSlotInfo; any other object in the Vector makes the
        // cast throw ClassCastException.
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnTTPTimeSlotInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize QAsnTTPTimeSlotInfoList
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded list adds nothing;
        // decoded elements are appended after whatever the list already held.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTTPTimeSlotInfo tmp = new QAsnTTPTimeSlotInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Print QAsnTTPTimeSlotInfoList
     */
    public void print(PrintStream os, int indent) {

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = this.elements(); e.hasMoreElements();) {
            // A comma goes before every element except the first, and a newline follows only the
            // last: two elements print the header line, "  {...},", "  {...}" and "}", while an
            // empty list prints the header line and then "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((QAsnTTPTimeSlotInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print QAsnTTPTimeSlotInfoList
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // print runs at indent 0 into the buffer; close flushes it, and the bytes are decoded with
        // the platform default charset.
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
