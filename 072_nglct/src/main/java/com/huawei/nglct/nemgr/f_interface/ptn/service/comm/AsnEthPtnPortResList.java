package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnEthPtnPortResList.
 * 
 * @deprecated FStruct file
 */
@Deprecated
public class AsnEthPtnPortResList extends Vector implements FStruct {

    /**
     * Instantiates a new asn eth ptn port res list.
     */
    public AsnEthPtnPortResList() {
    }

    /**
     * Instantiates a new asn eth ptn port res list.
     * 
     * @param arg Specifies the Ptn port res list object.
     */
    public AsnEthPtnPortResList(AsnEthPtnPortResList arg) {
        Enumeration e;
        for (e = arg.elements(); e.hasMoreElements();) {
            // Each element is cast to AsnEthPtnPortRes, so a copied list holding any other type
            // fails with ClassCastException. The elements themselves are shared, not cloned.
            addElement((AsnEthPtnPortRes) e.nextElement());
        }
    }

    /**
     * Serialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Elements are written in Vector order, and an empty list still writes an opening and a
        // closing with nothing between them.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnEthPtnPortRes) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        AsnEthPtnPortRes tmp;
        // The loop tests for the end of the sequence before each element, so an empty encoded list
        // adds nothing. Decoded elements are appended, so a non-empty list grows rather than being
        // replaced.
        for (; !dec.finishedBy(seq_of_nr);) {
            tmp = new AsnEthPtnPortRes();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        int ii;
        Enumeration e;
        // The separator comma is printed before every element except the first, so no comma ever
        // follows the last one.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (e = elements(); e.hasMoreElements();) {

            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnEthPtnPortRes) e.nextElement()).print(os, indent + 2);

            // Only the last element ends its line; with no elements, the closing brace follows the
            // header line directly.
            if (e.hasMoreElements() == false) {
                os.println();
            }

        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
