/*
 * Keeps an ordered list of name-and-value entries in a raw Vector and encodes it as a sequence-of
 * with the fstru Encoder and Decoder. serialize opens the sequence-of, has each element write
 * itself, then closes it. deserialize decodes new entries until the decoder reports the end. Each
 * method casts elements to QAsnNameAndValueString, so any other element type fails at the cast.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExtParamLst extends Vector implements FStruct {

    public QAsnExtParamLst() {
        super();
    }

    /**
     * The new list holds the same QAsnNameAndValueString instances as refValue, not copies of
     * them.
     */
    public QAsnExtParamLst(final QAsnExtParamLst refValue) {
        super();
        Enumeration e = refValue.elements();
        QAsnNameAndValueString val;
        while (e.hasMoreElements()) {
            val = (QAsnNameAndValueString) e.nextElement();
            this.addElement(val);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnNameAndValueString) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are appended to whatever the list already contains, one decoded object per pass,
        // until finishedBy returns true.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNameAndValueString tmp = new QAsnNameAndValueString();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Separators come before every element except the first, and the last element is followed by a
     * newline. Each entry prints with indent + 2 so its fields nest two spaces deeper.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnNameAndValueString) e.nextElement()).print(os, indent + 2);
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
