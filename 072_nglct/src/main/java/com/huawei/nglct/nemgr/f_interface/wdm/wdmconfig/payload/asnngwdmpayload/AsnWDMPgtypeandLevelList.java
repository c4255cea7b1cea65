/*
 * Holds an ordered list of AsnWDMPgtypeandLevel entries and codes it as a SEQUENCE OF. serialize
 * lets each entry encode itself in list order inside one sequence-of. It closes with the number
 * that serializeSequenceOf returned. deserialize builds and appends new entries until the decoder
 * reports that sequence finished. print shows each entry two spaces deeper than the list, with
 * commas between entries.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWDMPgtypeandLevelList extends Vector implements FStruct {
    public AsnWDMPgtypeandLevelList() {}

    /**
     * Only references are copied, so both lists point at the same AsnWDMPgtypeandLevel objects.
     */
    public AsnWDMPgtypeandLevelList(AsnWDMPgtypeandLevelList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnWDMPgtypeandLevel) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnWDMPgtypeandLevel) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Elements are added after any already present.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnWDMPgtypeandLevel tmp = new AsnWDMPgtypeandLevel();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // For entries a and b at indent 2 the output is the header, "    a,", "    b", then "
            // }".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnWDMPgtypeandLevel) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
