/*
 * Keeps QAsnObj entries in an untyped Vector and encodes them as a sequence-of, with each entry
 * serialising itself in order. Decoding reads entries until the decoder signals the end of that
 * sequence-of. print lists the entries comma-separated with deeper indentation.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnObjList extends Vector implements FStruct {

    public QAsnObjList() {
    }

    public QAsnObjList(final QAsnObjList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // The new list refers to the same QAsnObj instances as the source; the entries
            // themselves are not cloned.
            this.addElement((QAsnObj) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnObj) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are appended, so decoding into a non-empty list keeps its earlier entries ahead
        // of the decoded ones.
        while (dec.finishedBy(seq_of_nr) == false) {
            QAsnObj tmp = new QAsnObj();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            ((QAsnObj) e.nextElement()).print(os, indent + 2);
            // Only the last entry gets a newline here, since each earlier one is followed by the
            // comma printed at the top of the next pass.
            if (e.hasMoreElements() == false) {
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
