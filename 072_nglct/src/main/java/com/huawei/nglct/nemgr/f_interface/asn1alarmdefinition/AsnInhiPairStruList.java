/*
 * A growable list of AsnInhiPair elements that encodes as a SEQUENCE OF, each element serialized
 * and deserialized by itself. Decoding keeps creating and appending elements until the decoder
 * reports the sequence finished. print shows the elements comma-separated inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnInhiPairStruList extends Vector implements FStruct {


    public AsnInhiPairStruList() {
    }

    /**
     * Copies references, not elements, so both lists point at the same AsnInhiPair objects. An
     * element of another type fails the cast with ClassCastException.
     */
    public AsnInhiPairStruList(AsnInhiPairStruList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((AsnInhiPair) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnInhiPair) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The finished test comes before each element, so an empty SEQUENCE OF adds none. Existing
        // elements stay, and decoded ones are appended after them.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnInhiPair tmp = new AsnInhiPair();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma is printed before each element after the first, and a newline after the last
            // only. An empty list prints the header line followed directly by the indented closing
            // brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnInhiPair) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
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
