/*
 * Keeps an ordered list of clock link records in a raw Vector and encodes it as a sequence-of
 * through the fstru Encoder and Decoder. Each element writes and reads itself inside the open
 * sequence-of, and the decoder's finishedBy signals when decoding stops. Each method casts
 * elements to QAsnClockTopoLinkInfo, so storing any other type makes serialize and print throw a
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnClockTopoLinkInfoList
        extends Vector implements FStruct {

    public QAsnClockTopoLinkInfoList() {
        super();
    }

    /**
     * Copies only the element references, so both lists point at the same QAsnClockTopoLinkInfo
     * objects.
     */
    public QAsnClockTopoLinkInfoList(
            final QAsnClockTopoLinkInfoList refValue) {
        super();
        Enumeration e = refValue.elements();
        QAsnClockTopoLinkInfo val;
        while (e.hasMoreElements()) {
            val = (QAsnClockTopoLinkInfo) e.nextElement();
            this.addElement(val);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnClockTopoLinkInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports the sequence-of is exhausted, appending each decoded
        // record after any existing elements, since the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnClockTopoLinkInfo tmp = new QAsnClockTopoLinkInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and newline go between elements, and a newline goes after the last. For an empty
     * list the output is the header line followed by the closing brace at indent spaces.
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
            ((QAsnClockTopoLinkInfo) e.nextElement()).print(os, indent + 2);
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
