/*
 * Keeps an ordered, Vector-backed list of QAsnWDMOuterXC records and encodes it as an ASN.1
 * SEQUENCE OF. serialize writes each element in list order between an opening call and finishedBy,
 * and deserialize reads elements until finishedBy reports the end of the sequence. print shows the
 * elements inside braces, separated by commas, and toString captures that text.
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
 * QAsnWDMOuterXCList
 ******************************************************************************
 * Provides type QAsnWDMOuterXCList.
 *
 * <pre>
 * QAsnWDMOuterXCList ::= SEQUENCE OF QAsnWDMOuterXC
 * </pre>
 */
public class QAsnWDMOuterXCList extends Vector implements FStruct {

    // CONSTRUCTORS
    // ============
    /**
     * QAsnWDMOuterXCList - constructor
     */
    public QAsnWDMOuterXCList() {}

    /**
     * QAsnWDMOuterXCList - copy constructor
     */
    public QAsnWDMOuterXCList(QAsnWDMOuterXCList arg) {

        // The new list shares its element objects with arg, so an edit to an element appears in
        // both lists.
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnWDMOuterXC) e.nextElement());
        }
    }

    // METHODS
    // =======
    /**
     * Serialize QAsnWDMOuterXCList
     */
    public void serialize(Encoder enc) throws FStruException {
        // Each element must be a QAsnWDMOuterXC, or the cast inside the loop throws
        // ClassCastException.
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnWDMOuterXC) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize QAsnWDMOuterXCList
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so an empty sequence adds nothing; elements are
        // appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnWDMOuterXC tmp = new QAsnWDMOuterXC();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Print QAsnWDMOuterXCList
     */
    public void print(PrintStream os, int indent) {

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = this.elements(); e.hasMoreElements();) {
            // The comma comes before each element but the first, and a newline follows only the
            // last: with one element the output is the header line, "  {...}" and "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((QAsnWDMOuterXC) e.nextElement()).print(os, indent + 2);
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
     * Print QAsnWDMOuterXCList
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
