/*
 * Holds an ordered list of test case result records and encodes it as a sequence-of through the
 * fstru Encoder and Decoder, one record after another. Elements are stored untyped in the
 * inherited Vector and cast on each read, so an element of any other type fails with
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsn2544TestCaseRltList extends Vector implements FStruct {
    public QAsn2544TestCaseRltList() {
        super();
    }

    /**
     * Copies references only, so both lists then share the same record objects.
     */
    public QAsn2544TestCaseRltList(QAsn2544TestCaseRltList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsn2544TestCaseRlt)(QAsn2544TestCaseRlt) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsn2544TestCaseRlt)(QAsn2544TestCaseRlt) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Reads records until finishedBy reports the end of the sequence-of. New records are appended
     * after any already in the list, because the list is not cleared first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsn2544TestCaseRlt tmp = new QAsn2544TestCaseRlt();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Records are separated by a comma and newline, and the last record is followed by a newline.
     * An empty list prints only the header line and the closing brace.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsn2544TestCaseRlt)(QAsn2544TestCaseRlt) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps, 0);
        ps.close();
        return baos.toString();
    }
}
