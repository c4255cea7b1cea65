/*
 * Holds an ordered Vector of AsnNESlotInfo records and converts it to and from an encoded SEQUENCE
 * OF, with each element writing or reading its own SEQUENCE in between. print renders the items as
 * an indented, comma-separated block.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasecfgcpresource;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNESlotInfoList
        extends Vector
        implements FStruct {

    public AsnNESlotInfoList() {
        super();
    }

    public AsnNESlotInfoList(AsnNESlotInfoList arg) {
        super();
        // the new list shares the element objects with arg
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((AsnNESlotInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((AsnNESlotInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one new AsnNESlotInfo, so the element's own deserialize must consume
        // exactly its own encoding before finishedBy is checked again.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNESlotInfo tmp = new AsnNESlotInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnNESlotInfo) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a newline here, because earlier ones get theirs from the
            // comma line. With indent 0 and two items the output is '{ -- SEQUENCE OF --', then '
            // a,' and '  b', then '}'. An empty list prints just the header line and '}'.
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
        print(os, 0);
    }
}
