/*
 * Keeps an ordered list of QAsnSvrBaseInfo records in a Vector and encodes it as a SEQUENCE OF,
 * with each record writing its twelve fields in order. deserialize keeps reading new records until
 * finishedBy signals the end of the sequence. print and toString give the list as nested, indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSvrBaseInfoList extends Vector implements FStruct {

    public QAsnSvrBaseInfoList() {
    }

    /**
     * The records are shared with arg, not duplicated, so a change to a record's fields is seen
     * through both lists.
     */
    public QAsnSvrBaseInfoList(QAsnSvrBaseInfoList arg) {
        for (Enumeration e = arg.elements();
                e.hasMoreElements();) {
            this.addElement((QAsnSvrBaseInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements();
                e.hasMoreElements();) {
            ((QAsnSvrBaseInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded records are appended behind any already present, so the list length grows by the
        // number of encoded entries.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSvrBaseInfo tmp = new QAsnSvrBaseInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements();
                e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnSvrBaseInfo) e.nextElement()).print(os, indent + 2);
            // The newline after the last record lets the closing brace start on its own line. An
            // empty list skips the loop, so the brace follows the header directly.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
