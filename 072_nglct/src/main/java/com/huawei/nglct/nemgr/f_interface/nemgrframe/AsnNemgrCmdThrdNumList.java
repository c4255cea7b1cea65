/*
 * Holds a raw Vector of AsnNemgrCmdThrdNum entries and encodes them as a SEQUENCE OF, each element
 * writing its own nested SEQUENCE in turn. Encoding, copying and printing cast every element to
 * AsnNemgrCmdThrdNum, so only that type may be stored in the list.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNemgrCmdThrdNumList extends Vector implements FStruct {
    public AsnNemgrCmdThrdNumList () {
    }

    /**
     * Shallow copy: the element objects are shared with arg, not duplicated, so changing a
     * thread-number entry through either list affects both.
     */
    public AsnNemgrCmdThrdNumList (final AsnNemgrCmdThrdNumList arg) {
        for (Enumeration e = arg.elements (); e.hasMoreElements ();) {
            addElement ((AsnNemgrCmdThrdNum) e.nextElement ());
        }
    }

    public void serialize (Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf ();

        // The elements are written in Vector order, and deserialize appends them in the order they
        // are read, so order is kept across a round trip.
        for (Enumeration e = elements (); e.hasMoreElements ();) {
            ((AsnNemgrCmdThrdNum) e.nextElement ()).serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf ();

        // Each pass decodes one fresh element until finishedBy reports the end of the SEQUENCE OF.
        // An empty encoded list leaves the Vector as it was. Decoding into a list that is not
        // empty appends to it and does not clear it.
        while (!dec.finishedBy (seq_of_nr)) {
            AsnNemgrCmdThrdNum tmp = new AsnNemgrCmdThrdNum ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    public void print (PrintStream os, int indent) {
        os.println ("-- asn file name: AsnNemgrCmdThrdNumList --");
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        // The comma goes before each element after the first, so no trailing comma appears. For
        // one element, the output is the header, that element indented by 2, a newline, then the
        // closing brace.
        for (Enumeration e = elements (); e.hasMoreElements ();) {
            if (!nonePrinted) {
                os.println (',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print (' ');}
            ((AsnNemgrCmdThrdNum) e.nextElement ()).print (os, indent + 2);
            if (!e.hasMoreElements ()) {
                os.println ();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print (' ');}
        os.print ('}');
    }

    public void print (PrintStream os) {
        print (os, 0);
    }
}
