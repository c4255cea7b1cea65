/*
 * Stores an ordered list of QAsnSdnVlanIDSection values and writes them as a sequence-of, each
 * value serializing itself in list order. Decoding builds one new value per encoded element until
 * the sequence ends. The print methods and toString turn the list into indented text, with each
 * value printed through its own print method.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnVlanIDSectionList extends Vector implements FStruct {

    public QAsnSdnVlanIDSectionList() {
    }

    /**
     * The new list receives the same element references as arg, so the two lists share those
     * objects rather than copies of them.
     */
    public QAsnSdnVlanIDSectionList(QAsnSdnVlanIDSectionList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnSdnVlanIDSection) ((QAsnSdnVlanIDSection) e.nextElement()));
        }

    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnSdnVlanIDSection) ((QAsnSdnVlanIDSection) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so nothing is read when the sequence is
        // empty. New elements are added after any elements already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnVlanIDSection tmp = new QAsnSdnVlanIDSection();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * Separators go before every element except the first, and only the last element is followed
     * by a newline. So three elements at indent 2 produce two comma lines, one final newline, then
     * two spaces and "}".
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            ((QAsnSdnVlanIDSection) ((QAsnSdnVlanIDSection) e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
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
