/*
 * Represents an ordered, growable list of trunk information entries by extending the untyped
 * Vector, and encodes it as a sequence-of in which each item encodes itself. deserialize keeps
 * decoding entries until the decoder reports the end, and print shows the items in list order.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfTrunkInfoList extends java.util.Vector implements FStruct {
    
    public AsnEmlNeIfTrunkInfoList() {
    }

    /**
     * Adds the same element objects held by arg, so both lists refer to shared entries; an element
     * of any other type fails the cast with ClassCastException.
     */
    public AsnEmlNeIfTrunkInfoList(AsnEmlNeIfTrunkInfoList arg) {
        for (java.util.Enumeration e = arg.elements();
                e.hasMoreElements();) {
            this.addElement((AsnEmlNeIfTrunkInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        // An empty list still writes an opened and closed sequence-of with no items inside.
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = this.elements();
                e.hasMoreElements();) {
            ((AsnEmlNeIfTrunkInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy is the loop test and becomes true once the sequence-of is used up. An
        // empty input therefore adds nothing, and decoded items are appended after any already in
        // the list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlNeIfTrunkInfo tmp = new AsnEmlNeIfTrunkInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for (java.util.Enumeration e = this.elements();
                e.hasMoreElements();) {
            // nonePrinted puts a comma before every item except the first, and the last item is
            // followed by a newline instead.
            if (nonePrinted) {
                nonePrinted = false;
            } else {
                os.println(',');
            }

            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnEmlNeIfTrunkInfo)(e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
