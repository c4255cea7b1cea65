/*
 * Keeps a Vector of AsnMWSDNXpicGroup entries and carries it through an FStruct Encoder/Decoder as
 * one sequence-of block, with each entry encoding itself. Serialization, printing and the copy
 * constructor cast every element to AsnMWSDNXpicGroup, so only such objects may be stored.
 * AsnMWSDNXpicConfigReq embeds one instance and delegates the encoding, decoding and printing of
 * its groups to it.
 */
package com.huawei.nglct.webtrans.nce.xpic.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNXpicGroupList extends Vector
implements FStruct {

    public AsnMWSDNXpicGroupList() {
        super();
    }

    public AsnMWSDNXpicGroupList(
        AsnMWSDNXpicGroupList x) {
        super();
        // Entries are added by reference, so both lists point to the same group objects.
        for (Enumeration i= x.elements(); i.hasMoreElements();) {
            addElement(
                (AsnMWSDNXpicGroup)i.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr;

        seq_of_nr= enc.serializeSequenceOf();
        // An element of another type throws ClassCastException here, after the block has already
        // been opened.
        for (Enumeration i= elements();
            i.hasMoreElements();) {
            ((AsnMWSDNXpicGroup)i.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_of_nr;

        seq_of_nr= dec.deserializeSequenceOf();
        // Each loop turn decodes one group until the decoder reports the block finished, and
        // entries are appended to the existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
        	AsnMWSDNXpicGroup tmp= new AsnMWSDNXpicGroup();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted= true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration i= elements();
            i.hasMoreElements(); ) {
            if (nonePrinted) {
                nonePrinted= false;
            } else {
                os.println(',');
            }
            for (int ii= 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            (
                (AsnMWSDNXpicGroup)i.
                nextElement()).print(os, indent + 2);
            // The line break comes only after the last entry, so an empty list prints "{ --
            // SEQUENCE OF --", then indent spaces and "}", with no blank line between.
            if (!i.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii= 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
