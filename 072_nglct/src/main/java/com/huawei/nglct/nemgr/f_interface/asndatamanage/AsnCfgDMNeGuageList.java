/*
 * Holds a list of AsnCfgDMNeGuage entries on top of a raw Vector. The list is encoded as a
 * SEQUENCE OF by looping over the elements in index order, and it is decoded by appending new
 * elements until the decoder reports the end. Every element is cast to AsnCfgDMNeGuage, so adding
 * any other type breaks serialize and print with a ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCfgDMNeGuageList extends Vector implements FStruct {
    public AsnCfgDMNeGuageList() {
    }
    public AsnCfgDMNeGuageList(final AsnCfgDMNeGuageList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // elements are shared with arg, not copied
            this.addElement((AsnCfgDMNeGuage) e.nextElement());
        }
    }
    /**
     * Each element writes its own SEQUENCE between the SEQUENCE OF marker and its finishedBy. An
     * empty list writes only the open and close.
     */
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnCfgDMNeGuage) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    /**
     * The loop asks finishedBy before each element, so an empty encoded list adds nothing.
     * Elements are appended to the current contents and never replace them.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnCfgDMNeGuage tmp = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnCfgDMNeGuage();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    /**
     * Example with two elements at indent 0: the header, "{ -- SEQUENCE OF --", then two spaces
     * and the first element's lines, ",", then two spaces and the second element, a newline, and
     * "}".
     */
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnCfgDMNeGuageList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // nonePrinted keeps the comma off the first element, so commas appear only between
            // elements.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnCfgDMNeGuage) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a newline. An empty list goes straight from the opening
            // line to the closing brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace lines up with the caller's indent, not indent + 2.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
