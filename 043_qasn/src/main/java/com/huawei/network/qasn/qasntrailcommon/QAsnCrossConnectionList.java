/*
 * Keeps an ordered, growable collection of QAsnCrossConnection records by extending Vector, and
 * encodes it as one SEQUENCE OF. serialize writes each element in Vector order between the open
 * and close markers. deserialize reads elements until the decoder reports the end of that SEQUENCE
 * OF, so element order survives a round trip. print and toString give the indented text form.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCrossConnectionList
extends Vector
implements FStruct {
    public QAsnCrossConnectionList() {
    }

    /**
     * Adds the same QAsnCrossConnection objects that arg holds, not copies, so both lists share
     * their records. Any element of another type throws ClassCastException.
     */
    public QAsnCrossConnectionList(QAsnCrossConnectionList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnCrossConnection)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int i_SequenceOf = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnCrossConnection)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(i_SequenceOf);
    }

    /**
     * Appends decoded records after any existing ones, so start from an empty list to get only the
     * input. Each record is new, so its optional fields begin as null and stay null when absent.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int i_SequenceOf = dec.deserializeSequenceOf();
        while (!dec.finishedBy(i_SequenceOf)) {
            QAsnCrossConnection tmp = new QAsnCrossConnection();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Puts a comma and newline before each element after the first and one newline after the last,
     * so two records print the header, the first record, a comma, the second record, a newline,
     * and then the brace. An empty list prints only the header and the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnCrossConnection)e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements()) continue;
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
