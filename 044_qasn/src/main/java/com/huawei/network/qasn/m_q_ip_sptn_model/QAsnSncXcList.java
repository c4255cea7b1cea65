/*
 * Holds QAsnSncXc records in order and codes them as one FStruct sequence-of. serialize writes
 * each record between the open call and finishedBy with the returned number. deserialize builds a
 * new QAsnSncXc for each entry until the decoder reports that number finished.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncXcList extends Vector implements FStruct {

    public QAsnSncXcList() {
    }

    /**
     * Shares the same record objects with arg rather than copying them.
     */
    public QAsnSncXcList(QAsnSncXcList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
            addElement((QAsnSncXc) e.nextElement());
    }

    public void serialize(Encoder enc) throws
        FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
            ((QAsnSncXc) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // New records go after existing ones; deserialize on a filled list does not clear it.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSncXc tmp = new QAsnSncXc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // For two records the output is the header line, the first record, a comma line, the
            // second record, a line break, then "}" indented by indent spaces. An empty list
            // prints only the header and "}".
            if (!nonePrinted)os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            ((QAsnSncXc) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())os.println();
        }
        for (int ii = 0; ii < indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }

}
