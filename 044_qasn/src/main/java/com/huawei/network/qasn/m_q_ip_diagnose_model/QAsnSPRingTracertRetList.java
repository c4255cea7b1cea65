/*
 * Ordered list of QAsnSPRingTracertRet records that encodes as one sequence-of. The list hands
 * each element's encoding, decoding and printing to the record itself, in list order.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends the raw Vector. serialize and print cast every element to QAsnSPRingTracertRet and throw
 * ClassCastException on any other object.
 */
public class QAsnSPRingTracertRetList extends Vector implements FStruct {
    public QAsnSPRingTracertRetList() {
    }

    /**
     * Shallow copy: both lists end up referencing the same QAsnSPRingTracertRet objects.
     */
    public QAsnSPRingTracertRetList(QAsnSPRingTracertRetList arg) {
        Enumeration e = arg.elements();

        while(e.hasMoreElements()) {
            this.addElement((QAsnSPRingTracertRet)((QAsnSPRingTracertRet)e.nextElement()));
        }

    }

    /**
     * Elements are written back to back in vector order, between serializeSequenceOf and
     * finishedBy.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            ((QAsnSPRingTracertRet)((QAsnSPRingTracertRet)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Reads elements until finishedBy reports the end of the sequence-of. Records are appended
        // after any entries already present, so decoding into a non-empty list keeps the old ones.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnSPRingTracertRet tmp = new QAsnSPRingTracertRet();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * For two elements at indent 0 the output is: the header line; two spaces and the first
     * record; a comma line; two spaces and the second record; a newline; then the closing brace.
     * An empty list prints the header and the brace alone.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while(true) {
            while(e.hasMoreElements()) {
                if(!nonePrinted) {
                    os.println(',');
                }

                nonePrinted = false;

                for(int ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                ((QAsnSPRingTracertRet)((QAsnSPRingTracertRet)e.nextElement())).print(os, indent + 2);
                if(!e.hasMoreElements()) {
                    os.println();
                }
            }

            for(int i = 0; i < indent; ++i) {
                os.print(' ');
            }

            os.print('}');
            return;
        }
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
