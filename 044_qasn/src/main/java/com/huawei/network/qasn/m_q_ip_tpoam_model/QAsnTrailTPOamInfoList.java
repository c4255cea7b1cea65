/*
 * Keeps an ordered list of QAsnTrailTPOamInfo records on a raw Vector and encodes it as a SEQUENCE
 * OF, each element serialized in turn. Decoding reads elements until the decoder says the sequence
 * is over. print lays the elements out as comma-separated blocks between braces, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Vector holds plain Objects, but serialize and print cast every element to
 * QAsnTrailTPOamInfo, so adding another type fails at the first encode or print.
 */
public class QAsnTrailTPOamInfoList extends java.util.Vector implements FStruct {

    /**
     * Constructor for QAsnTrailTPOamInfoList.
     */
    public QAsnTrailTPOamInfoList() {
    }

    /**
     * Constructor for QAsnTrailTPOamInfoList.
     * 
     * @param arg
     *            QAsnTrailTPOamInfoList
     */
    public QAsnTrailTPOamInfoList(final QAsnTrailTPOamInfoList arg) {
        // Only references are copied, so this list and arg share the same QAsnTrailTPOamInfo
        // objects.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnTrailTPOamInfo) ((QAsnTrailTPOamInfo) e
                .nextElement()));

        }
    }

    /**
     * serialize.
     * 
     * @param enc
     *            Encoder
     */
    public void serialize(final Encoder enc) throws FStruException {
        // Each element is encoded in index order between the opening and closing of the SEQUENCE
        // OF; zero elements still give an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTrailTPOamInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize.
     * 
     * @param dec
     *            Decoder
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so zero elements are read from an empty
        // sequence. New elements go after any already in the list; nothing is cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTrailTPOamInfo tmp = new QAsnTrailTPOamInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * print.
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            indent
     */
    public void print(final PrintStream os, final int indent) {
        int i;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // Separators are written before the second and later elements. The newline after the
            // last element puts the closing brace on its own line; with no elements only the
            // header and brace appear.
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            ((QAsnTrailTPOamInfo) e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }

        for (i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print.
     * 
     * @param os
     *            PrintStream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * dump.
     * 
     * @return String
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
