/*
 * Keeps an ordered list of AsnBoardTipInfo records in a raw Vector and encodes it as a SEQUENCE OF
 * by serializing each element in turn. deserialize builds one AsnBoardTipInfo for each encoded
 * entry until the decoder reports the end of the sequence, and print lays them out as
 * comma-separated indented blocks.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBoardTipInfoList extends Vector implements FStruct {

    public AsnBoardTipInfoList() {
    }

    /**
     * Elements are added without a cast and without being copied, so both lists refer to the same
     * AsnBoardTipInfo objects.
     */
    public AsnBoardTipInfoList(AsnBoardTipInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    /**
     * Each element is cast to AsnBoardTipInfo, so a list holding any other type throws
     * ClassCastException here; an empty list yields an empty SEQUENCE OF.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnBoardTipInfo) (e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();

        // The loop stops once finishedBy reports the sequence consumed; decoded elements are
        // appended after any existing contents.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnBoardTipInfo tmp = new AsnBoardTipInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {

        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnBoardTipInfo) (e.nextElement())).print(os, indent + 2);
            // The newline is written only after the last element, so the closing brace starts on
            // its own line while earlier elements are separated by a comma and newline.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
