/*
 * Holds an ordered list of AsnWDMEXC entries, encodes and decodes it as a SEQUENCE OF, and prints
 * it as indented text. serialize opens a sequence-of and has each element write itself in list
 * order. It then closes with the number that the open call returned. deserialize mirrors this,
 * building a fresh AsnWDMEXC per element until the decoder reports that sequence finished. print
 * nests each element's own print two spaces deeper than the list.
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
public class AsnWDMEXCList extends Vector implements FStruct {
    public AsnWDMEXCList() {}

    /**
     * Copies element references, not the elements, so both lists share the same AsnWDMEXC objects;
     * an element of another type in arg fails the cast.
     */
    public AsnWDMEXCList(AsnWDMEXCList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnWDMEXC) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnWDMEXC) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded elements are appended after whatever the list already holds; the list is not cleared
     * first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnWDMEXC tmp = new AsnWDMEXC();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element but the first, so two elements at indent 0 print
            // as "{ -- SEQUENCE OF --", "  a,", "  b", "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnWDMEXC) e.nextElement()).print(os, indent + 2);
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
