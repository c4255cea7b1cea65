/*
 * Stores QAsnOption82Conf entries in a Vector and encodes them as a SEQUENCE OF in insertion
 * order. deserialize appends a freshly decoded entry on each loop pass until finishedBy reports
 * the sequence closed, so earlier contents stay in front. print nests each entry two spaces deeper
 * than the list.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOption82ConfList extends java.util.Vector implements FStruct {
    public QAsnOption82ConfList() {
        super();
    }

    public QAsnOption82ConfList(QAsnOption82ConfList arg) {
        super();
        // Only the list is new: each QAsnOption82Conf object is shared with arg, not copied.
        java.util.Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((QAsnOption82Conf)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration and = this.elements();
        while (and.hasMoreElements())
            ((QAsnOption82Conf)and.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOption82Conf tmp = new QAsnOption82Conf();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        // With entries A and B at indent 0, the output is the header line, two spaces, A, a comma
        // and newline, two spaces, B, a newline, and then the closing brace.
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnOption82Conf)e.nextElement()).print(os, indent + 2);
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
