/*
 * Stores an ordered list of QAsnXCLicenseInfoChg entries in a raw Vector and writes or reads them
 * as one sequence-of, each entry doing its own encoding. Decoding appends to whatever the list
 * already holds, so a list reused for a second deserialize keeps the earlier entries ahead of the
 * new ones.
 */
package com.huawei.network.qasn.m_q_xclicense;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXCLicenseInfoChgList extends Vector implements FStruct {

    public QAsnXCLicenseInfoChgList() {
    }

    /**
     * arg's entries are added by reference, not cloned.
     */
    public QAsnXCLicenseInfoChgList(QAsnXCLicenseInfoChgList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnXCLicenseInfoChg)e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequenceOf pairs with finishedBy after the last element, which
        // closes this sequence-of. Elements are written in the vector's index order.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnXCLicenseInfoChg)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnXCLicenseInfoChg tmp = new QAsnXCLicenseInfoChg();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnXCLicenseInfoChg)e.nextElement()).print(os, indent+2);
            // Ending the last entry with a newline lets the closing brace sit on its own line at
            // the caller's indent.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii < indent; ii++) {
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
