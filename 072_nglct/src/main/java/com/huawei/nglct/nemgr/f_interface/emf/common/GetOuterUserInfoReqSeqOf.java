/*
 * Keeps user-and-password entries in a raw Vector and writes them as a sequence-of in index order.
 * It reads them back by appending a new UserAndPass for each element until the decoder signals the
 * end. Each access casts to UserAndPass, so storing another type leads to ClassCastException on
 * copy, encode or print.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetOuterUserInfoReqSeqOf extends Vector implements FStruct {

    public GetOuterUserInfoReqSeqOf() {
        super();
    }

    /**
     * Shallow copy: only the references are added, so a change to an entry shows in both lists;
     * arg must be non-null.
     */
    public GetOuterUserInfoReqSeqOf(GetOuterUserInfoReqSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((UserAndPass) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((UserAndPass) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop calls finishedBy with the handle from deserializeSequenceOf, which also closes
        // the sequence-of once it returns true.
        while (!dec.finishedBy(seq_of_nr)) {
            UserAndPass tmp = new UserAndPass();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: GetOuterUserInfoReqSeqOf --");
        boolean nonPrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (nonPrinted == false) {
                os.println(',');
            }
            nonPrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((UserAndPass) e.nextElement()).print(os, indent + 2);
            // Only the last entry is followed by a newline; earlier ones get a comma and newline
            // before the next entry.
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
