/*
 * Holds an ordered list of customer records on top of Vector's storage, and encodes, decodes and
 * prints it by delegating to each QAsnCustomerInfo in turn. Every element must be a
 * QAsnCustomerInfo, because each method casts what it takes out of the list.
 */
package com.huawei.network.qasn.m_q_customer;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCustomerInfoList extends java.util.Vector implements FStruct {

    public QAsnCustomerInfoList() {
    }

    /**
     * Copies only the list: the new list holds the same QAsnCustomerInfo objects as orig, so a
     * change made to a record through one list shows through the other.
     */
    public QAsnCustomerInfoList( QAsnCustomerInfoList orig ) {
        java.util.Enumeration e = orig.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnCustomerInfo)e.nextElement());
        }
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnCustomerInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize( Decoder dec ) throws FStruException {
        // Decoded records are appended to whatever the list already holds. The loop ends when
        // finishedBy reports the sequence done, so no separate finishedBy call follows.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCustomerInfo tmp = new QAsnCustomerInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print( java.io.PrintStream os, int indent ) {
        // Prints a comma and newline between elements and a bare newline after the last one. An
        // empty list prints only the header line and the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int i = 0; i < indent + 2; i ++) {
                os.print(' ');
            }
            ((QAsnCustomerInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int i = 0; i < indent; i ++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( java.io.PrintStream os ) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
