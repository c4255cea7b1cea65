/*
 * Holds an ordered list of test case index records and encodes it as a sequence-of, with each
 * element written through its own serialize in list order. deserialize reads elements until the
 * decoder reports that the opened sequence-of is finished, so an empty encoding adds no elements.
 * print nests each element's block two spaces deeper than the list's own braces.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** An ASN.1 sequenceOf-type. */
public class QAsnDiagTestCaseIndexList extends Vector implements FStruct {

    public QAsnDiagTestCaseIndexList() {}

    public QAsnDiagTestCaseIndexList(QAsnDiagTestCaseIndexList arg) {
        // Elements are added as the same objects held by arg, so both lists share them.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((QAsnDiagTestCaseIndex) ((QAsnDiagTestCaseIndex) e.nextElement()));
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((QAsnDiagTestCaseIndex) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element is read, and nothing is cleared first, so decoded
        // elements are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDiagTestCaseIndex tmp = new QAsnDiagTestCaseIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // A comma and newline go between elements, and a bare newline follows the last. For
            // two elements at indent 0, the output is the header, two element blocks indented by
            // two and separated by ',', then '}'. An empty list prints only the header and '}'.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((QAsnDiagTestCaseIndex) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent; ++ii) os.print(' ');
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
