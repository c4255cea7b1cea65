/*
 * Keeps an ordered list of QAsnPortIpInfo elements, encoded as a sequence-of and printed as an
 * indented block. Each element encodes and decodes itself; this class only opens the sequence,
 * walks the elements in order and closes it.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPPortList extends Vector implements FStruct {

    public QAsnIPPortList() {
    }

    /**
     * Shares the element objects with src; only the list itself is new.
     */
    public QAsnIPPortList(QAsnIPPortList src) {
        for (Enumeration e = src.elements(); e.hasMoreElements();)
            addElement((QAsnPortIpInfo) e.nextElement());

    }

    public void serialize(Encoder enc) throws FStruException {
        int len = enc.serializeSequenceOf();
        QAsnPortIpInfo val;
        // val.serialize runs as the loop update, after the body fetches and casts the element.
        for (Enumeration e = elements(); e.hasMoreElements(); val.serialize(enc))
            val = (QAsnPortIpInfo) e.nextElement();

        enc.finishedBy(len);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int len = dec.deserializeSequenceOf();
        // finishedBy(len) is checked before each element, so an empty sequence decodes to no
        // elements; decoded elements are appended after any existing contents.
        for (; !dec.finishedBy(len);) {
            QAsnPortIpInfo val = new QAsnPortIpInfo();
            val.deserialize(dec);
            addElement(val);
        }

    }

    public void print(PrintStream ps, int indent) {
        boolean first = true;
        ps.println("{ -- SEQUENCE OF --");
        // For example, at indent 0 with two elements, the output is the header line, then two
        // spaces plus the first element and a comma, then two spaces plus the second element and a
        // newline, then the closing brace. With no elements, only the header and the brace are
        // printed.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!first) {
                ps.println(',');
            }
            first = false;
            int i = 0;
            for (; i < indent + 2; i++) {
                ps.print(' ');
            }

            QAsnPortIpInfo item = (QAsnPortIpInfo) e.nextElement();
            item.print(ps, indent + 2);
            if (!e.hasMoreElements()) {
                ps.println();
            }
        }

        for (int i = 0; i < indent; i++) {
            ps.print(' ');
        }

        ps.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
