/*
 * A growable list of AsnEthPtnSrvNNIState entries. It encodes as a sequence-of, writing entries in
 * list order, and decodes by reading entries until the decoder reports the end of that
 * sequence-of. print shows one block per entry, with commas between the blocks.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnSrvNNIStateList extends Vector implements FStruct {

    public AsnEthPtnSrvNNIStateList() {
    }

    /**
     * The new list holds the same entry objects as arg, so a change made to an entry through one
     * list is seen through the other.
     */
    public AsnEthPtnSrvNNIStateList(AsnEthPtnSrvNNIStateList arg) {
        Enumeration<AsnEthPtnSrvNNIState> e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration<AsnEthPtnSrvNNIState> e = this.elements();
        while (e.hasMoreElements()) {
            e.nextElement().serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded entries are appended, so decoding into a non-empty list keeps the earlier entries in
     * front. finishedBy is checked before each entry, so an empty sequence adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEthPtnSrvNNIState tmp = new AsnEthPtnSrvNNIState();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * For two entries at indent 0, the output is the header line, two spaces and the first entry,
     * a comma and newline, two spaces and the second entry, a newline, then "}". An empty list
     * prints only the header line and "}".
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration<AsnEthPtnSrvNNIState> e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            e.nextElement().print(os, indent + 2);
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
