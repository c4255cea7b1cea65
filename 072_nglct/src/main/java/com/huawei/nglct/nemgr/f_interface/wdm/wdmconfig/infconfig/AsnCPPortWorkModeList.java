/*
 * Keeps an ordered list of AsnCPPortWorkMode entries and moves it through the Encoder and Decoder
 * as one sequence-of. serialize encodes each entry in list order. deserialize keeps decoding fresh
 * entries and appending them until the decoder reports the handle finished. Entries are cast to
 * AsnCPPortWorkMode when encoded or printed, so an entry of any other type throws
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.infconfig;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCPPortWorkModeList extends java.util.Vector implements FStruct {
    public AsnCPPortWorkModeList() {
    }

    /**
     * Copies references only, so both lists hold the same AsnCPPortWorkMode objects and a change
     * to one entry shows through both.
     */
    public AsnCPPortWorkModeList(AsnCPPortWorkModeList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnCPPortWorkMode) (AsnCPPortWorkMode) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty sequence-of exits at once and adds nothing; because the list is appended to,
        // decoding into a non-empty list keeps the old entries first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnCPPortWorkMode tmp = new AsnCPPortWorkMode();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A ',' and newline goes between entries, and one newline follows the last, so an empty list
     * prints the header and then indent spaces and '}'. At indent 2 each entry starts four spaces
     * in, and the brace sits two spaces in.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean _nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!_nonePrinted) {
                os.println(',');
            }
            _nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnCPPortWorkMode) (AsnCPPortWorkMode) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
