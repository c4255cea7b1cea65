/*
 * A growable list of behavior records that encodes as one sequence-of, with each element encoded
 * in turn between the opening marker and finishedBy. Decoding keeps reading and appending elements
 * until the decoder reports the sequence finished. print shows the elements as a comma-separated
 * block, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosBehaviorBaseList extends Vector implements FStruct {

    public AsnEmlQosBehaviorBaseList() {
    }

    /**
     * Adds the same element references as arg, so both lists share elements. The casts throw
     * ClassCastException if arg holds anything else.
     */
    public AsnEmlQosBehaviorBaseList(final AsnEmlQosBehaviorBaseList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnEmlQosBehaviorBase) ((AsnEmlQosBehaviorBase) e.nextElement()));
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnEmlQosBehaviorBase) (AsnEmlQosBehaviorBase) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the list already holds, since the list is not cleared first. An empty
     * sequence-of adds nothing.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnEmlQosBehaviorBase tmp = new AsnEmlQosBehaviorBase();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and newline, and the last one is followed by a newline
     * only. For example, two elements at indent 0 give the header, "  {...},", "  {...}" and "}".
     * An empty list prints the header line, then "}" after indent spaces.
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnEmlQosBehaviorBase)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
