/*
 * Keeps QAsnVrInfo records in a Vector and encodes them as a SEQUENCE OF in element order;
 * QAsnNeVrInfo uses it for its list field. deserialize appends one freshly decoded record on each
 * pass until finishedBy reports the sequence closed, and print nests each record two spaces deeper
 * than the list.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrInfoList extends java.util.Vector implements FStruct {
    public QAsnVrInfoList() {
        super();
    }

    public QAsnVrInfoList(QAsnVrInfoList arg) {
        super();
        // Only references are copied, so QAsnNeVrInfo's copy constructor shares its QAsnVrInfo
        // records with the original.
        java.util.Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((QAsnVrInfo)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration and = this.elements();
        while (and.hasMoreElements())
            ((QAsnVrInfo)and.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            // A new record for each element keeps the entries independent, and each one starts
            // with vrID -1 until it is decoded.
            QAsnVrInfo tmp = new QAsnVrInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnVrInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream p) {
        print(p, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
