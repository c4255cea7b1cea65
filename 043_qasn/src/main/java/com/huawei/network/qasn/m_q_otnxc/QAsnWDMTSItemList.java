/*
 * Keeps an ordered, Vector-backed list of QAsnWDMTSItem records and encodes it as an ASN.1
 * SEQUENCE OF. serialize writes the elements in list order between an opening call and finishedBy,
 * and deserialize reads until finishedBy reports the end. print lists the elements inside braces,
 * separated by commas, and toString captures that text.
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
 * QAsnWDMTSItemList
 ******************************************************************************
 * Provides type QAsnWDMTSItemList.
 *
 * <pre>
 * QAsnWDMTSItemList ::= SEQUENCE OF QAsnWDMTSItem
 * </pre>
 */
public class QAsnWDMTSItemList extends Vector implements FStruct {

    // CONSTRUCTORS
    // ============
    /**
     * QAsnWDMTSItemList - constructor
     */
    public QAsnWDMTSItemList() {}

    /**
     * QAsnWDMTSItemList - copy constructor
     */
    public QAsnWDMTSItemList(QAsnWDMTSItemList arg) {

        // The copy refers to the same QAsnWDMTSItem objects as arg, so changes to an element show
        // through both lists.
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnWDMTSItem) e.nextElement());
        }
    }

    // METHODS
    // =======
    /**
     * Serialize QAsnWDMTSItemList
     */
    public void serialize(Encoder enc) throws FStruException {
        // Each element must be a QAsnWDMTSItem, or the cast in the loop throws ClassCastException.
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnWDMTSItem) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize QAsnWDMTSItemList
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check comes before each read, so an empty sequence adds nothing; decoded items
        // are appended after existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnWDMTSItem tmp = new QAsnWDMTSItem();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Print QAsnWDMTSItemList
     */
    public void print(PrintStream os, int indent) {

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = this.elements(); e.hasMoreElements();) {
            // A comma precedes each element except the first, and only the last is followed by a
            // newline; an empty list prints the header line and then "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((QAsnWDMTSItem) e.nextElement()).print(os, indent + 2);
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
     * Print QAsnWDMTSItemList
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // print runs at indent 0; close flushes the buffer, which is decoded with the platform
        // default charset.
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
