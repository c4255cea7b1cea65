/*
 * Holds an ordered list of AsnPfmIPMonPeriod elements and converts it to and from an encoded
 * SEQUENCE OF, and to an indented text dump. serialize opens a sequence-of on the Encoder, has
 * each element write itself in list order, then closes it with the number the open call returned.
 * deserialize mirrors this, appending newly decoded elements until the Decoder reports that the
 * sequence is finished.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmIPMonPeriodList extends Vector implements FStruct {

    public AsnPfmIPMonPeriodList() {
        super();
    }

    /**
     * Adds the same element objects that arg holds, so both lists share them. Every element of arg
     * must be an AsnPfmIPMonPeriod, or the cast throws.
     */
    public AsnPfmIPMonPeriodList(AsnPfmIPMonPeriodList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(((AsnPfmIPMonPeriod) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPfmIPMonPeriod) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded sequence ends the loop at once and adds nothing. Decoded elements are
        // appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPfmIPMonPeriod tmp = new AsnPfmIPMonPeriod();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and line break, and the last is followed by a plain line
     * break. For example, two elements at indent 0 print as an indented first element with a
     * comma, the indented second element, then a closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPMonPeriodList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnPfmIPMonPeriod) e.nextElement()).print(os, indent + 2);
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
}
