/*
 * Keeps QAsn2544TestCaseKey elements in a Vector and encodes, decodes and prints them as one
 * sequence-of, handing each element to its own serialize, deserialize or print. Every method casts
 * elements to QAsn2544TestCaseKey, so any other element type fails with ClassCastException.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 测试用例列表
 */
public class QAsn2544TestCaseKeyList extends Vector implements FStruct
{

    public QAsn2544TestCaseKeyList() {
    }

    /**
     * Adds arg's element objects themselves, so both lists share the same QAsn2544TestCaseKey
     * instances.
     */
    public QAsn2544TestCaseKeyList(QAsn2544TestCaseKeyList arg) {      
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsn2544TestCaseKey) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsn2544TestCaseKey) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Reads elements until finishedBy reports the sequence-of closed, so an empty sequence
        // adds nothing. Decoded elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsn2544TestCaseKey tmp = new QAsn2544TestCaseKey();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma and newline come before every element except the first, and only a newline
            // follows the last one. For two elements at indent 0, the output is the header line,
            // the first element indented two spaces ending in a comma, the second element, then a
            // brace at column 0.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsn2544TestCaseKey) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Renders through print into an in-memory buffer; baos.toString() turns the bytes into
        // text with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
