/*
 * Keeps an ordered list of QAsnSdnServicePath elements and maps it to an FStruct SEQUENCE OF.
 * serialize opens the sequence, lets each path write its required and optional fields in list
 * order, and closes the sequence with the returned number. deserialize appends one new path per
 * encoded entry until the decoder reports that number finished. print nests each path two columns
 * deeper inside braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnServicePathList extends Vector implements FStruct {

    /* Default-constructor */
    public QAsnSdnServicePathList() {
    }


    /* Copy-constructor */
    public QAsnSdnServicePathList(QAsnSdnServicePathList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // The paths are shared by reference and are not cloned. QAsnSdnServicePath's own copy
            // constructor would be needed for independent copies.
            addElement((QAsnSdnServicePath) ((QAsnSdnServicePath) e
                    .nextElement()));
        }
    }


    /* serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnSdnServicePath) ((QAsnSdnServicePath) e.nextElement()))
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /* deserialize */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // When the sequence is empty, the loop exits at once and the list is left unchanged.
        // Otherwise each path is appended after any existing entries.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnServicePath tmp = new QAsnSdnServicePath();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /* print */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        // Entries are separated by "," and a newline. A newline follows only the last entry, and
        // then the closing brace is indented by the caller's indent.
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSdnServicePath) ((QAsnSdnServicePath) e.nextElement()))
                    .print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        int ii1;
        for (ii1 = 0; ii1 < indent; ii1++) {
            os.print(' ');
        }
        os.print('}');
    }


    /* print */
    public void print(PrintStream os) {
        print(os, 0);
    }


    /* toString */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
