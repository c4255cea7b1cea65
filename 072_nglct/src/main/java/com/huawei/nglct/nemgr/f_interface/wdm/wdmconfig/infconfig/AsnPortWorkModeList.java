/*
 * Keeps an ordered list of AsnPortWorkMode entries and moves it through the Encoder and Decoder as
 * one sequence-of, encoding the entries in list order. deserialize decodes and appends a fresh
 * entry for each item until the decoder reports the handle finished. This list is the portModeList
 * inside AsnCPPortWorkMode, so its nested print and encoding appear inside that type's output.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.infconfig;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortWorkModeList extends java.util.Vector implements FStruct {
    public AsnPortWorkModeList() {
    }

    /**
     * Shallow copy: the new list holds the same AsnPortWorkMode instances as arg.
     */
    public AsnPortWorkModeList(AsnPortWorkModeList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPortWorkMode) (AsnPortWorkMode) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // No items means no loop passes; decoded entries go after any already in the list, since
        // nothing clears it first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPortWorkMode tmp = new AsnPortWorkMode();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Entries are joined by ',' and newline, with a newline after the last. For two ports at
     * indent 0 the output is the header, two lines indented two spaces, and then '}'; for no ports
     * it is the header and then '}'.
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
            ((AsnPortWorkMode) (AsnPortWorkMode) e.nextElement()).print(os, indent + 2);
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
