/*
 * Holds AsnOPPG objects in a raw Vector and encodes them as one sequence-of, each element writing
 * itself in list order between the opening call and finishedBy. Decoding instantiates a new
 * AsnOPPG per entry until the decoder reports the sequence-of done. print lists the elements one
 * per line, two spaces deeper than the list, and toString returns that text.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OPPG属性列表
 */
// SEQUENCEOFTYPE: AsnOPPG

@Deprecated
public class AsnOPPGList extends Vector implements FStruct {

    public AsnOPPGList() {
    }

    /**
     * The copy is shallow: the same AsnOPPG objects end up in both lists.
     */
    public AsnOPPGList(final AsnOPPGList arg) {
        super();
        AsnOPPG newElement;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            newElement = (AsnOPPG) e.nextElement();
            addElement((AsnOPPG) newElement);
        }
    }

    /**
     * The cast to AsnOPPG throws ClassCastException for any other element type in this raw Vector.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnOPPG) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * New elements are appended to the current contents, so decode into an empty list to get only
     * the decoded entries.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnOPPG tmp = new AsnOPPG();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            // The separator for the previous element is written only when another element exists.
            // The last element instead gets the newline from the check below.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnOPPG) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) os.println();
        }

        // With no elements this closing brace follows the header line directly.
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Uses print at indent 0 and the default charset to build the String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
