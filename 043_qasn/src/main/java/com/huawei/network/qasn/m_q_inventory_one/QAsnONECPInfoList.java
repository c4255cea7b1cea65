/*
 * Stores QAsnONECPInfo records in a raw Vector and encodes or decodes them as a SEQUENCE OF.
 * serialize delegates to each record in index order inside one serializeSequenceOf/finishedBy
 * pair. deserialize keeps decoding fresh records and appending them until finishedBy reports that
 * the sequence is done. Any non-QAsnONECPInfo element causes a ClassCastException when the list is
 * serialized, printed or copied.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class for SEQUENCE OF: OSN子架下单板信息集合
 */
public class QAsnONECPInfoList extends java.util.Vector implements FStruct {
    public QAsnONECPInfoList() {

    }

    /**
     * Shallow copy: the records themselves are shared with arg, so editing a record through one
     * list changes it in the other.
     */
    public QAsnONECPInfoList(QAsnONECPInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnONECPInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnONECPInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each new record starts with shelfCPList null, and the record's own deserialize fills
        // that list only if it is present. Records are appended after any existing contents.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnONECPInfo tmp = new QAsnONECPInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma separates consecutive records, and a newline follows the final one. For
            // example, one record prints as the header, "  {...}\n", then "}".
            if (!nonePrinted) {
                os.println(',');
            } else {
                nonePrinted = false;
            }
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnONECPInfo) e.nextElement()).print(os, indent + 2);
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
 * QAsnONECPInfoList ::= SEQUENCE OF QAsnONECPInfo
 */
