/*
 * A SEQUENCE OF test case entries, kept in a Vector whose elements must all be
 * QAsnSmartPingTestCaseInfo, because every method casts them to that type. serialize places each
 * element's encoding between serializeSequenceOf and finishedBy. deserialize appends entries until
 * finishedBy reports the end, so decoding into a non-empty list keeps the old entries ahead of the
 * new ones.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSmartPingTestCaseInfoList extends Vector implements FStruct {

    public QAsnSmartPingTestCaseInfoList() {
    }

    /**
     * Copies references only, so both lists hold the same entry objects and a change to one entry
     * shows in both.
     */
    public QAsnSmartPingTestCaseInfoList(QAsnSmartPingTestCaseInfoList param) {
        for (Enumeration e = param.elements(); e.hasMoreElements();) {
            this.addElement((QAsnSmartPingTestCaseInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;

        seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnSmartPingTestCaseInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {

        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSmartPingTestCaseInfo tmp;
            tmp = new QAsnSmartPingTestCaseInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * A comma and line break go before every element except the first, and a line break follows
     * the last. An empty list prints the header line followed directly by the closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnSmartPingTestCaseInfo) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');

    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
