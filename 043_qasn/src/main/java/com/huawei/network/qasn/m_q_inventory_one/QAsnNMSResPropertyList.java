/*
 * Keeps an ordered collection of QAsnNMSResProperty entries in a raw Vector and maps it to an
 * encoded SEQUENCE OF. serialize has each entry write itself in vector order. deserialize creates
 * a fresh entry for each element until the decoder says the sequence has ended, then appends it.
 * Because the Vector is untyped, a stored object of any other type causes a ClassCastException in
 * serialize, print or the copy constructor.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class for SEQUENCE OF: 资源信息列表
 */
public class QAsnNMSResPropertyList extends java.util.Vector implements FStruct {
    public QAsnNMSResPropertyList() {

    }

    /**
     * Only the container is new; the entries are the same QAsnNMSResProperty objects that arg
     * holds, not copies.
     */
    public QAsnNMSResPropertyList(QAsnNMSResPropertyList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNMSResProperty) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnNMSResProperty) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes a full entry, including its three nested lists, before checking the
        // end marker again. Existing entries stay in place, and new ones are added after them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNMSResProperty tmp = new QAsnNMSResProperty();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A separating comma comes before every entry except the first, and a newline follows
            // the final entry. An empty list prints the header line and then the indented closing
            // brace.
            if (!nonePrinted) {
                os.println(',');
            } else {
                nonePrinted = false;
            }
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnNMSResProperty) e.nextElement()).print(os, indent + 2);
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

/*
 * QAsnNMSResPropertyList ::= SEQUENCE OF QAsnNMSResProperty
 */
