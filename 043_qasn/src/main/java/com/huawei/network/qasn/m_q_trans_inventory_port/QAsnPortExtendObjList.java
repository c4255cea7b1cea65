/*
 * Holds an ordered list of QAsnPortExtendObj entries and encodes or decodes it as a sequence-of.
 * Serialize writes the elements in list order between serializeSequenceOf and finishedBy.
 * Deserialize creates and appends one QAsnPortExtendObj per encoded entry until finishedBy reports
 * the sequence done. Print indents each element two spaces and separates the elements with commas.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnPortExtendObjList ::=  SEQUENCE OF  QAsnPortExtendObj
 * */
public class QAsnPortExtendObjList extends Vector  implements FStruct{
    public QAsnPortExtendObjList() {
    }

    /**
     * Adds the very same QAsnPortExtendObj objects the source holds, so the two lists share their
     * entries.
     */
    public QAsnPortExtendObjList(QAsnPortExtendObjList arg) {
        Enumeration e = (arg).elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPortExtendObj) ((QAsnPortExtendObj) e.
                                             nextElement()));
        }

    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnPortExtendObj) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {

        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are added after any already in the list, and an encoded sequence with no entries
        // leaves the list as it was.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortExtendObj tmp = new QAsnPortExtendObj();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * With indent 4, each element starts after six spaces and the closing } after four. Elements
     * print at indent + 2, so their own closing braces line up with the element start.
     */
    public void print(PrintStream os, int indent) {

        int ii;
        boolean nonePrinted = true;

        os.println('{' + " -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPortExtendObj) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }

        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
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
