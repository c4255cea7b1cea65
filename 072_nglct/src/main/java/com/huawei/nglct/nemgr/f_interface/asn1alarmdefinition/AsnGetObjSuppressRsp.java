/*
 * Holds a list of AsnObjSuppressRet entries in a raw Vector and encodes them as one sequence-of,
 * each entry writing itself in list order. deserialize keeps creating entries until the decoder
 * reports that the sequence-of is finished. print lists the entries separated by commas. Any
 * element that is not an AsnObjSuppressRet raises ClassCastException in the copy constructor,
 * serialize or print.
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
public class AsnGetObjSuppressRsp extends Vector implements FStruct {
    public AsnGetObjSuppressRsp() {
    }

    /**
     * Adds the same element references as arg, so the two lists share their entries rather than
     * holding copies.
     */
    public AsnGetObjSuppressRsp(AsnGetObjSuppressRsp arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement(((AsnObjSuppressRet)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnObjSuppressRet)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The finishedBy result drives the loop, so an empty sequence-of adds nothing. New entries
        // are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnObjSuppressRet tmp = new AsnObjSuppressRet();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnObjSuppressRet)e.nextElement()).print(os, indent + 2);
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
