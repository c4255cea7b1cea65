/*
 * Keeps an ordered list of QAsnSdnServiceStatus elements and maps it to an FStruct SEQUENCE OF.
 * serialize wraps the elements, in list order, between serializeSequenceOf and finishedBy, using
 * the number that the opening call returned. deserialize builds and appends one status per encoded
 * entry until the decoder reports that sequence finished. print and toString produce an indented
 * text form with entries separated by commas.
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

public class QAsnSdnServiceStatusList extends Vector implements FStruct {

    /* Default-constructor */
    public QAsnSdnServiceStatusList() {
    }


    /* Copy-constructor */
    public QAsnSdnServiceStatusList(QAsnSdnServiceStatusList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // The status objects are shared by reference, so a change to one through either list
            // is seen by both.
            addElement((QAsnSdnServiceStatus) ((QAsnSdnServiceStatus) e
                    .nextElement()));
        }
    }


    /* serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnSdnServiceStatus) ((QAsnSdnServiceStatus) e.nextElement()))
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /* deserialize */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each entry gets a fresh QAsnSdnServiceStatus, so its -1 defaults apply to any integer
        // the decoder returns as null.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnServiceStatus tmp = new QAsnSdnServiceStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /* print */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        // At indent 4, each element starts after six spaces and prints its own closing brace six
        // columns in, and this list's "}" comes after four spaces. An empty list prints only this
        // line and the indented "}".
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
            ((QAsnSdnServiceStatus) ((QAsnSdnServiceStatus) e.nextElement()))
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
