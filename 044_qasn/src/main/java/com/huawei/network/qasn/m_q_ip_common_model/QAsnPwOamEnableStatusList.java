/*
 * Keeps an ordered list of pw OAM enable status entries in a Vector and encodes it as a
 * sequence-of, each entry through its own serialize. Decoding builds a fresh entry for each
 * element and appends it.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is a raw Vector, so other element types can be added. However, serialize, print and the
 * copy constructor cast every element to QAsnPwOamEnableStatus.
 */
public class QAsnPwOamEnableStatusList extends Vector implements FStruct {

    public QAsnPwOamEnableStatusList() {
        super();
    }

    // copy; elements are shared with the source list
    public QAsnPwOamEnableStatusList(QAsnPwOamEnableStatusList source) {
        super();

        for (Enumeration e = source.elements(); e.hasMoreElements();) {
            this.addElement((QAsnPwOamEnableStatus) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnPwOamEnableStatus) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the list already holds rather than clearing it first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Here finishedBy reports whether the sequence-of is exhausted, so the loop decodes
        // entries until it returns true; an empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPwOamEnableStatus tmp = new QAsnPwOamEnableStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --"); 
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // Commas go between entries only, and a newline follows the last one; an empty list
            // prints just the header line and the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            int ii;

            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnPwOamEnableStatus) e.nextElement()).print(os, indent + 2);
            
            if (!e.hasMoreElements()) { os.println(); }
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        print(ps);
        
        ps.close();
        
        return baos.toString();
    }
}
