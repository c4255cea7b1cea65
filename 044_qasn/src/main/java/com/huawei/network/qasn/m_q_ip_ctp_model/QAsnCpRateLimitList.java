/*
 * Keeps a Vector of QAsnCpRateLimit records and maps it to and from a SEQUENCE OF. Each element
 * encodes and decodes itself, in the list's index order. deserialize keeps reading records until
 * the decoder signals the end of the enclosing sequence. print and toString produce an indented
 * text dump.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every element must be a QAsnCpRateLimit; the casts in serialize and print throw
 * ClassCastException on anything else.
 */
public class QAsnCpRateLimitList extends Vector implements FStruct {

    public QAsnCpRateLimitList() {
    }

    /**
     * clone constructor; the elements are shared, not copied
     */
    public QAsnCpRateLimitList(QAsnCpRateLimitList x) {
        // Only references are copied, so both lists point at the same records.
        for (Enumeration e = x.elements(); e.hasMoreElements(); ) {
            QAsnCpRateLimit tmp = (QAsnCpRateLimit) e.nextElement();
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // An empty list still writes an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            QAsnCpRateLimit tmp = (QAsnCpRateLimit) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)  throws FStruException  {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded records are added after any existing elements and never replace them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCpRateLimit tmp = new QAsnCpRateLimit();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            if (!nonePrinted)
                os.println(',');
            else
                nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnCpRateLimit) e.nextElement()).print(os, indent + 2);
            // The newline after the last record puts the closing brace on its own line.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
