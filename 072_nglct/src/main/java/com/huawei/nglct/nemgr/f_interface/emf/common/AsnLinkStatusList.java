/*
 * Holds an ordered, growable list of AsnLinkStatus records and converts it to and from an encoded
 * sequence-of through the FStruct encoder and decoder, and can also print it in readable form.
 * serialize writes each element in list order between the sequence-of start and the matching
 * finishedBy call. deserialize appends decoded elements to whatever the list already holds until
 * the decoder reports the end.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The asn link status list
 *
 */
@Deprecated
public class AsnLinkStatusList extends Vector implements FStruct {

    public AsnLinkStatusList() {
    }

    /**
     * Shallow copy: the new list holds the same AsnLinkStatus objects as arg, in the same order,
     * so a change to an element shows through both lists; an element of any other type throws
     * ClassCastException.
     */
    public AsnLinkStatusList(AsnLinkStatusList arg) {
        for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((AsnLinkStatus) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this sequence-of so finishedBy can close it after the
        // elements; an empty list still makes both calls.
        int seq_of_nr = enc.serializeSequenceOf();

        for (final Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnLinkStatus) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The end is tested before each element, so an empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnLinkStatus tmp = new AsnLinkStatus();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnLinkStatusList --");
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (final Enumeration e = elements(); e.hasMoreElements();) {
            // The comma goes right after the previous element, never before the first. For
            // example, three elements give a comma after the first and second and a plain newline
            // after the third.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnLinkStatus) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
