/*
 * Holds an ordered list of AsnPfmIPMonTime records and converts it to and from an encoded SEQUENCE
 * OF, and to an indented dump. serialize opens a sequence-of, has each record write itself in list
 * order, then closes it with the returned number. deserialize appends newly decoded records until
 * the Decoder reports that the sequence is finished.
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
public class AsnPfmIPMonTimeList extends Vector implements FStruct {

    public AsnPfmIPMonTimeList() {
        super();
    }

    /**
     * Adds the same record objects that arg holds, so both lists share them. Each element must be
     * an AsnPfmIPMonTime, or the cast throws.
     */
    public AsnPfmIPMonTimeList(AsnPfmIPMonTimeList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(((AsnPfmIPMonTime) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPfmIPMonTime) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded sequence adds nothing. Decoded records are appended after any the list
        // already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPfmIPMonTime tmp = new AsnPfmIPMonTime();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Records are separated by a comma and line break, and a line break follows the last one. An
     * empty list prints only the two header lines and the indented closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPMonTimeList --");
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
            ((AsnPfmIPMonTime) e.nextElement()).print(os, indent + 2);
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
