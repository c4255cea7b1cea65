/*
 * An ordered list of AsnPfmSortCond records built on a raw Vector, encoded as a SEQUENCE OF. Each
 * element writes its own two-integer sequence in list order. AsnPfmSortBsCurDataReq embeds one of
 * these lists after its four integers.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSortCondList extends Vector implements FStruct {
    public AsnPfmSortCondList() {
    }

    /**
     * Copies the element references rather than the conditions, so both lists share the same
     * AsnPfmSortCond objects.
     */
    public AsnPfmSortCondList(AsnPfmSortCondList arg) {
        Enumeration e = arg.elements();

        while(e.hasMoreElements()) {
            this.addElement((AsnPfmSortCond)((AsnPfmSortCond)e.nextElement()));
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        // An element that is not an AsnPfmSortCond throws ClassCastException, after the earlier
        // elements have already been written.
        while(e.hasMoreElements()) {
            ((AsnPfmSortCond)((AsnPfmSortCond)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Appends decoded conditions to whatever the list already holds. If finishedBy reports the
        // end at once, nothing is added.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnPfmSortCond tmp = new AsnPfmSortCond();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSortCondList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            // Elements are separated by a comma line, and a newline follows the last one. An empty
            // list prints just the two header lines, indent spaces and the brace.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((AsnPfmSortCond)((AsnPfmSortCond)e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
