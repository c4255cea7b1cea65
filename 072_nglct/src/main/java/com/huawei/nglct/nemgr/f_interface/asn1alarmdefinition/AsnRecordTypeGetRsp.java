/*
 * Holds a response as a raw Vector of AsnRecordTypeSeqRet entries, each pairing a network element
 * id and record type with a return result. The whole Vector is encoded as one SEQUENCE OF. Every
 * element is cast to AsnRecordTypeSeqRet on copy, encode and print, so any other type in the
 * Vector throws ClassCastException.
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
public class AsnRecordTypeGetRsp extends Vector implements FStruct {
    public AsnRecordTypeGetRsp() {}

    /**
     * Shallow copy: the new response holds the same AsnRecordTypeSeqRet objects as arg.
     */
    public AsnRecordTypeGetRsp(AsnRecordTypeGetRsp arg) {
        for (Enumeration e = arg.elements();e.hasMoreElements();) {
            this.addElement((AsnRecordTypeSeqRet) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each entry is encoded in Vector order as its own SEQUENCE. An empty response writes a
        // SEQUENCE OF with no entries.
        for (Enumeration e = elements();e.hasMoreElements();) {
            ((AsnRecordTypeSeqRet) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are decoded one by one until finishedBy marks the end of the SEQUENCE OF. Each
        // new entry is appended, so a response that already holds entries keeps them ahead of the
        // decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnRecordTypeSeqRet tmp = new AsnRecordTypeSeqRet();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Entries print at indent+2 with a comma line between them and a newline after the last. With
     * no entries, the "{" line is followed directly by the indented "}".
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRecordTypeGetRsp --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements();e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted=false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnRecordTypeSeqRet) e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
