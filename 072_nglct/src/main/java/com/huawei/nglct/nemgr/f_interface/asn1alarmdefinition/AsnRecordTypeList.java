/*
 * Keeps a raw Vector of AsnRecordTypeStru entries and encodes it as a SEQUENCE OF, decoding
 * entries back one at a time until that SEQUENCE OF ends. Each element is cast to
 * AsnRecordTypeStru whenever it is copied, encoded or printed, so storing another type leads to
 * ClassCastException at that point.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRecordTypeList extends Vector implements FStruct {
    public AsnRecordTypeList() {}

    /**
     * Only references are copied: the entries themselves are shared between arg and the new list.
     */
    public AsnRecordTypeList(AsnRecordTypeList arg) {
        for (Enumeration e = arg.elements();e.hasMoreElements();) {
            this.addElement((AsnRecordTypeStru) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Elements are serialized in Vector order, and deserialize rebuilds them in that same
        // order.
        for (Enumeration e = elements();e.hasMoreElements();) {
            ((AsnRecordTypeStru) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The entry count is not stored separately; the loop runs until finishedBy(seq_of_nr)
        // returns true. Decoded entries go after whatever the list already contains.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnRecordTypeStru tmp = new AsnRecordTypeStru();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Commas go between entries and one newline goes after the last. For example, a single entry
     * prints as the entry followed by a newline, with no comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRecordTypeList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements();e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted=false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnRecordTypeStru) e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
