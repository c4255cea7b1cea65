/*
 * Holds an ordered list of AsnVlanMacContent values in the inherited Vector storage, encodes and
 * decodes it as a sequence-of, and prints it as indented text. The three main methods walk the
 * elements in index order and cast each to AsnVlanMacContent, so any other element type makes them
 * throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnVlanMacContentList extends Vector implements FStruct {

    public AsnVlanMacContentList() {
    }


    /**
     * Builds a list holding the same AsnVlanMacContent objects as arg, in the same order. The
     * elements themselves are not duplicated, so their byte arrays stay shared between the two
     * lists.
     */
    public AsnVlanMacContentList(AsnVlanMacContentList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnVlanMacContent) e.nextElement());
        }
    }


    /**
     * Opens a sequence-of, lets each element write itself in index order, then closes it through
     * finishedBy with the number from the opening call. An empty list still produces an empty
     * sequence.
     */
    @Override
    public void serialize(Encoder enc)
        throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnVlanMacContent) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /**
     * Decodes elements until finishedBy reports true for this sequence, appending each new
     * AsnVlanMacContent after any existing contents. Call it on an empty list to get only the
     * decoded values.
     */
    @Override
    public void deserialize(Decoder dec)
        throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnVlanMacContent tmp = new AsnVlanMacContent();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * This method writes a hopefully human readable printout of the element
     * into the given OutputStream.
     */
    @Override
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = elements();
        // Each element is written on its own line indented by indent + 2, with a comma line
        // between elements and a bare newline after the last. For indent 0 and two elements: the
        // header, "  " plus the first element, ",", "  " plus the second, a newline, then "}".
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            {
                for (int ii = 0; ii < (indent + 2); ii++)
                    os.print(' ');
            }
            ((AsnVlanMacContent) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    /**
     * This method writes a hopefully human readable printout of the element
     * into the given OutputStream.
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}


/* EOF */
