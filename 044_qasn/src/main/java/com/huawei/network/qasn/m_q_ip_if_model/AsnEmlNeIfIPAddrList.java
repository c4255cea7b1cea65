/*
 * Ordered list of AsnEmlNeIfIPAddr entries, kept in the inherited Vector and encoded as a SEQUENCE
 * OF. serialize writes each element in list order, and deserialize appends decoded elements until
 * the decoder reports the end of the construct. print and toString give an indented text form.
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

public class AsnEmlNeIfIPAddrList extends Vector implements FStruct {
    public AsnEmlNeIfIPAddrList() {
        super();
    }

    /**
     * Copies references only: the new Vector holds the same AsnEmlNeIfIPAddr objects as arg, so a
     * change to an element through one list shows in the other.
     */
    public AsnEmlNeIfIPAddrList(final AsnEmlNeIfIPAddrList arg) {
        super();

        for (Enumeration enumeration = arg.elements(); enumeration.hasMoreElements();) {
            AsnEmlNeIfIPAddr tmp;
            // Any element that is not an AsnEmlNeIfIPAddr raises ClassCastException here.
            tmp = (AsnEmlNeIfIPAddr) enumeration.nextElement();
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration enumeration = this.elements(); enumeration.hasMoreElements();) {
            AsnEmlNeIfIPAddr tmp;
            tmp = (AsnEmlNeIfIPAddr) enumeration.nextElement();
            tmp.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element, so an empty SEQUENCE OF yields no elements.
        // New entries are added after any the list already held.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlNeIfIPAddr tmp;
            tmp = new AsnEmlNeIfIPAddr();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration enumeration = this.elements(); enumeration.hasMoreElements();) {
            AsnEmlNeIfIPAddr tmp;
            // A comma goes before every element except the first, and a newline after the last.
            // Two elements at indent 0 print the header line, then two-space-indented entries
            // separated by a comma line break, then the closing brace.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            tmp = (AsnEmlNeIfIPAddr) enumeration.nextElement();
            tmp.print(os, indent + 2);
            if (!enumeration.hasMoreElements()) {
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
