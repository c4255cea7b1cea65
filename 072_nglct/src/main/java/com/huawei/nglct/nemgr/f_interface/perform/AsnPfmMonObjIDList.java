/*
 * Holds an ordered list of AsnPfmMonObjID entries and converts it to and from an encoded SEQUENCE
 * OF, and to an indented dump. serialize opens a sequence-of, has each entry write itself in list
 * order, then closes it with the returned number. deserialize appends newly decoded entries until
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
public class AsnPfmMonObjIDList extends Vector implements FStruct {

    public AsnPfmMonObjIDList() {
        super();
    }

    /**
     * Adds the same entry objects that arg holds, so changes to an entry show in both lists. Each
     * element must be an AsnPfmMonObjID, or the cast throws.
     */
    public AsnPfmMonObjIDList(AsnPfmMonObjIDList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(((AsnPfmMonObjID) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPfmMonObjID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded sequence adds nothing. Each entry is decoded into a new object and
        // appended after any already present.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPfmMonObjID tmp = new AsnPfmMonObjID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Entries are separated by a comma and line break, and a line break follows the last. An empty
     * list prints only the header lines and the indented closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmMonObjIDList --");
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
            ((AsnPfmMonObjID) e.nextElement()).print(os, indent + 2);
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
