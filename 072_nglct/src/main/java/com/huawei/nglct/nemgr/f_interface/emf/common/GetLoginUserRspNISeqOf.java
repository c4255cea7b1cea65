/*
 * Holds login-user entries in a raw Vector and encodes them as a sequence-of, one element after
 * another in vector order. Decoding appends each element it reads until the decoder reports that
 * the sequence-of is finished, so a reused instance keeps its earlier entries. Every element is
 * cast to LoginUserInfoNI when it is copied, encoded or printed, so an element of any other type
 * throws ClassCastException.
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
public class GetLoginUserRspNISeqOf extends Vector implements FStruct {

    public GetLoginUserRspNISeqOf() {
        super();
    }

    /**
     * Copies the element references, not the elements, so both lists share the same entry objects;
     * arg must be non-null.
     */
    public GetLoginUserRspNISeqOf(GetLoginUserRspNISeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((LoginUserInfoNI) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((LoginUserInfoNI) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy both tests for the end and closes the sequence-of; an empty sequence-of adds
        // nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            LoginUserInfoNI tmp = new LoginUserInfoNI();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With two entries the output is the header lines, the first entry, a comma and newline, the
     * second entry, a newline, then the brace. An empty list prints the brace right after the
     * headers.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: GetLoginUserRspNISeqOf --");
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
            ((LoginUserInfoNI) e.nextElement()).print(os, indent + 2);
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
