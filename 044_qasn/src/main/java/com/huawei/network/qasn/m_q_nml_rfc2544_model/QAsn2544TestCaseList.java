/*
 * Keeps QAsn2544TestCase elements in a Vector and encodes, decodes and prints them as a single
 * sequence-of, delegating each element to its own methods. Each method casts elements to
 * QAsn2544TestCase, so storing any other type ends in ClassCastException.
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
 * 2544测试用例
 */
public class QAsn2544TestCaseList extends Vector implements FStruct
{

    public QAsn2544TestCaseList() {
    }

    /**
     * Copies references only: the new list holds the very QAsn2544TestCase objects that arg holds.
     */
    public QAsn2544TestCaseList(QAsn2544TestCaseList arg) {      
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsn2544TestCase) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsn2544TestCase) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {    
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // Each pass decodes one fresh QAsn2544TestCase until finishedBy reports the end. Results
        // are appended to existing contents, and an empty encoded list adds none.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsn2544TestCase tmp = new QAsn2544TestCase();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Separators are printed before each element but the first, and a newline only after
            // the last. An empty list prints the header line directly followed by the closing
            // brace at the caller's indent.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsn2544TestCase) e.nextElement()).print(os, indent + 2);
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
        // Captures print output in memory and decodes it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
