/*
 * Holds an ordered list of AsnPfmIPRTCurData entries and converts it to and from an encoded
 * SEQUENCE OF, and to an indented dump. serialize opens a sequence-of, has each entry write itself
 * in list order, then closes it with the returned number. deserialize reads entries until the
 * Decoder reports the end, appending each as a new object.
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
public class AsnPfmIPRTCurDataList extends Vector implements FStruct {

    public AsnPfmIPRTCurDataList() {
        super();
    }

    /**
     * Adds the same entry objects that arg holds, so both lists share them and their byte arrays.
     * Each element must be an AsnPfmIRTCurData, or the cast throws.
     */
    public AsnPfmIPRTCurDataList(AsnPfmIPRTCurDataList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(((AsnPfmIPRTCurData) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPfmIPRTCurData) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded sequence adds nothing. Decoded entries are appended after any already
        // in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPfmIPRTCurData tmp = new AsnPfmIPRTCurData();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Entries are separated by a comma and line break, and a line break follows the last. Each
     * entry is printed at indent + 2 so its fields line up inside the list braces.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPRTCurDataList --");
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
            ((AsnPfmIPRTCurData) e.nextElement()).print(os, indent + 2);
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
