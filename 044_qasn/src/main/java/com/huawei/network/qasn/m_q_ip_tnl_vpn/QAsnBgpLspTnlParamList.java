/*
 * Holds an ordered list of the parameter records and encodes it as a sequence-of. Each element is
 * handed to that record's own serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpLspTnlParamList extends Vector implements FStruct {
    
    public QAsnBgpLspTnlParamList() {
    }

    /**
     * Adds the same element references that arg holds, so both lists share their records; an
     * element of another type makes the cast throw.
     */
    public QAsnBgpLspTnlParamList(QAsnBgpLspTnlParamList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnBgpLspTnlParam) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnBgpLspTnlParam) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Keeps decoding records until finishedBy reports that the sequence-of has ended. New
        // elements are appended after whatever the vector already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBgpLspTnlParam tmp = new QAsnBgpLspTnlParam();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and a newline, and only the last one is followed by a bare
     * newline; an empty list prints the header line, then the brace. Two elements give the header,
     * then "  {...},", then "  {...}", then "}".
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnBgpLspTnlParam) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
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
