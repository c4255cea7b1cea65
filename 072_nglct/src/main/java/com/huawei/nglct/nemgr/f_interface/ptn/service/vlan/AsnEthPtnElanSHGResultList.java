/*
 * Stores AsnEthPtnElanSHGResult entries in a raw Vector and converts them to and from a SEQUENCE
 * OF. Each entry encodes, decodes and prints itself. Decoding builds a new entry per encoded item
 * until the decoder reports the SEQUENCE OF finished, so the list grows in encoded order.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanSHGResultList
        extends Vector
        implements FStruct {
    public AsnEthPtnElanSHGResultList() {
    }

    /**
     * Copies entry references only: both lists share the same result objects, while adding or
     * removing entries in one list leaves the other unchanged.
     */
    public AsnEthPtnElanSHGResultList(final AsnEthPtnElanSHGResultList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement(((AsnEthPtnElanSHGResult) e.nextElement()));
    } // copy constructor

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Each element must be an AsnEthPtnElanSHGResult, or the cast throws ClassCastException
        // after the earlier entries have already been encoded.
        while (e.hasMoreElements())
            ((AsnEthPtnElanSHGResult) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop test is finishedBy itself, so the SEQUENCE OF is closed exactly when the loop
        // stops. Two encoded entries append two new objects.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEthPtnElanSHGResult tmp = new AsnEthPtnElanSHGResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma line follows every entry except the last, which ends with a plain newline;
            // an empty list prints only the header and the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEthPtnElanSHGResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
