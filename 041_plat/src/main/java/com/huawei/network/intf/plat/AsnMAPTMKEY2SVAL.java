/*
 * Stores AsnTMKEY2SVAL elements in a Vector and maps them to and from an ASN.1 SEQUENCE OF.
 * serialize opens the sequence, has each element encode itself in list order, and closes the
 * sequence with the number it was given. deserialize mirrors this, decoding elements until the
 * decoder reports the end.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMAPTMKEY2SVAL extends Vector implements FStruct {

    public AsnMAPTMKEY2SVAL() {
    }

    /**
     * Shares element references with arg instead of cloning them. An element in arg that is not an
     * AsnTMKEY2SVAL makes the cast throw.
     */
    public AsnMAPTMKEY2SVAL(AsnMAPTMKEY2SVAL arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnTMKEY2SVAL) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnTMKEY2SVAL) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded elements are appended, so calling this on a non-empty list keeps the old entries
        // ahead of the new ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTMKEY2SVAL tmp = new AsnTMKEY2SVAL();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsnTMKEY2SVAL) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
