/*
 * Stores QAsnOTNLevelPath records in an untyped Vector and encodes them as one sequence-of, with
 * each element writing itself in list order. Decoding appends records until the decoder reports
 * the sequence-of closed. Printing nests each element two spaces deeper than the list.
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

public class QAsnOTNLevelPathList extends Vector implements FStruct {

    public QAsnOTNLevelPathList() {
    }

    public QAsnOTNLevelPathList(final QAsnOTNLevelPathList arg) {
        // Copies element references only, so both lists share the same record objects, and an
        // element of any other type throws ClassCastException.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnOTNLevelPath) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnOTNLevelPath) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy acts as the loop test here, reporting whether the sequence-of is exhausted,
        // and new records go after whatever the list already holds.
        while (dec.finishedBy(seq_of_nr) == false) {
            QAsnOTNLevelPath tmp = new QAsnOTNLevelPath();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, final int indent) {
        // A comma goes before every element but the first, and the last element gets a newline.
        // Two elements therefore print as header, first record, comma, second record, then the
        // brace, while an empty list prints only the header line and the brace.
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
            ((QAsnOTNLevelPath) e.nextElement()).print(os, indent + 2);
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
