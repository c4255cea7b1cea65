/*
 * Keeps an ordered list of AsnCPInfo records in a raw Vector and encodes it as a SEQUENCE OF,
 * serializing each element in turn. deserialize appends one AsnCPInfo for each encoded entry until
 * the decoder marks the end of the sequence, and print writes the elements as comma-separated
 * indented blocks.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCPInfoList extends Vector implements FStruct {

    public AsnCPInfoList() {
    }

    /**
     * The cast checks each element's type but the list takes the same objects arg holds, so both
     * lists share their AsnCPInfo elements.
     */
    public AsnCPInfoList(AsnCPInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnCPInfo) (e.nextElement()));
        }
    }

    /**
     * Any element that is not an AsnCPInfo throws ClassCastException; an empty list yields an
     * empty SEQUENCE OF.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnCPInfo) (e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty encoded sequence adds nothing;
        // each new element is appended after existing contents.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnCPInfo tmp = new AsnCPInfo();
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
            ((AsnCPInfo) (e.nextElement())).print(os, indent + 2);
            // Only the last element is followed by a newline; earlier ones get a comma and newline
            // at the start of the next pass.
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
