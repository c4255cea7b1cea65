/*
 * Keeps QAsn2544TestCaseOperRlt elements in a Vector and encodes, decodes and prints them as one
 * sequence-of, each element handling its own fields. Every method casts elements to
 * QAsn2544TestCaseOperRlt, so any other stored type raises ClassCastException.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 每个测试项下每个用例的设置结果,加载结果,查询结果列表
 */
public class QAsn2544TestCaseOperRltList extends Vector implements FStruct {

    public QAsn2544TestCaseOperRltList() {
    }

    /**
     * Shares arg's element objects rather than copying them, so a change to an element shows
     * through both lists.
     */
    public QAsn2544TestCaseOperRltList(QAsn2544TestCaseOperRltList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsn2544TestCaseOperRlt) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsn2544TestCaseOperRlt) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decodes one QAsn2544TestCaseOperRlt per pass until finishedBy reports the sequence-of
        // closed. Elements are appended, and the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsn2544TestCaseOperRlt tmp = new QAsn2544TestCaseOperRlt();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The comma goes after each element except the last, written just before the next one,
            // and the final element is followed by a newline. With three elements, two commas
            // appear.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsn2544TestCaseOperRlt) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Prints into a byte buffer and converts it back to text with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
