/*
 * Holds an ordered Vector of AsnNECPResInfo records and turns it into or out of an encoded
 * SEQUENCE OF. Each element encodes or decodes itself between the encoder's or decoder's opening
 * and closing calls. print renders the list as indented text by calling each element's print with
 * the indent raised by two.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasecfgcpresource;

import com.huawei.trans.asn.inventory.AsnNECPResInfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNECPResInfoList
        extends Vector
        implements FStruct {

    public AsnNECPResInfoList() {
        super();
    }

    public AsnNECPResInfoList(AsnNECPResInfoList arg) {
        super();
        // the new list shares the element objects with arg
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((AsnNECPResInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr;
        // The handle returned here must be passed to finishedBy after the last element, so that
        // every element's bytes are written inside this sequence.
        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((AsnNECPResInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended, not substituted, so decoding into a list that already
        // holds items keeps those items in front. An empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNECPResInfo tmp = new AsnNECPResInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnNECPResInfo) e.nextElement()).print(os, indent + 2);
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
