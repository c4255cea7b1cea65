/*
 * Holds QAsnXCLicenseInfo entries in a raw Vector and maps the list to and from a sequence-of, one
 * element per entry in index order. print nests each entry two spaces deeper than the list, so a
 * list printed at indent 4 gives its entries indent 6.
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

public class QAsnXCLicenseInfoList extends Vector implements FStruct {

    public QAsnXCLicenseInfoList() {
    }

    /**
     * Only the vector is new; afterwards both lists point at the same entry objects.
     */
    public QAsnXCLicenseInfoList(QAsnXCLicenseInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnXCLicenseInfo)e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnXCLicenseInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are read until finishedBy reports the end of the sequence-of. If an element's
        // decode throws, the exception leaves the loop before that element is added, and the
        // entries already appended stay in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnXCLicenseInfo tmp = new QAsnXCLicenseInfo();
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
            ((QAsnXCLicenseInfo)e.nextElement()).print(os, indent+2);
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

    /**
     * Prints into an in-memory buffer, then turns the bytes into text with the platform's default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
