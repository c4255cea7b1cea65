/*
 * Wraps a Vector of QAsnSRLinkageLabelKey items as an FStruct sequence-of. serialize opens the
 * sequence-of, has each key write its interface key and remote address in Vector order, then
 * closes it with the number the open call returned. deserialize reverses this, decoding fresh keys
 * and appending them until the decoder reports that sequence finished. print lists the keys
 * between braces with comma separators, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSRLinkageLabelKeyList extends Vector implements FStruct {
    public QAsnSRLinkageLabelKeyList() {
        super();
    }

    /**
     * Shares the key objects with arg rather than cloning them, so changes to a key are visible
     * through both lists; non-key elements fail the cast.
     */
    public QAsnSRLinkageLabelKeyList(QAsnSRLinkageLabelKeyList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSRLinkageLabelKey) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSRLinkageLabelKey) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded keys are appended after existing contents; an empty sequence-of leaves the list
        // unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSRLinkageLabelKey tmp = new QAsnSRLinkageLabelKey();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnSRLinkageLabelKey) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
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
