/*
 * Wraps a growable list of AsnDiagPWE3PingConfInfo elements as an ASN.1 SEQUENCE OF that can be
 * encoded, decoded and pretty-printed. serialize opens a sequence-of on the Encoder, writes each
 * element in list order and closes it with the number the opening returned. deserialize reads
 * elements the same way. print and toString render the elements as a bracketed, comma-separated
 * text block.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class corresponds to the ASN.1
 * construct: SEQUENCE OF
 */

public class AsnDiagPWE3PingConfInfoList
        extends Vector
        implements FStruct {

    public AsnDiagPWE3PingConfInfoList() {
    }

    /**
     * Builds a shallow copy: the new list holds the same element objects as arg, not clones. Any
     * non-AsnDiagPWE3PingConfInfo entry in arg throws ClassCastException.
     */
    public AsnDiagPWE3PingConfInfoList(AsnDiagPWE3PingConfInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnDiagPWE3PingConfInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnDiagPWE3PingConfInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Keeps decoding elements until the decoder reports the sequence number finished. Decoded
        // elements are appended after any the list already holds, so an empty encoded list leaves
        // the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDiagPWE3PingConfInfo tmp = new AsnDiagPWE3PingConfInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and line break go before every element except the first, and a plain line break goes
     * after the last. With indent 0 and two elements the output is "{ -- SEQUENCE OF --", then "
     * e1,", then "  e2", then "}". An empty list prints only the header line and "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            ((AsnDiagPWE3PingConfInfo) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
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
