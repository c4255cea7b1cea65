/*
 * A Vector of AsnDistinguishedResource elements that encodes, decodes and prints itself as a
 * SEQUENCE OF. serialize writes the elements in index order within one serializeSequenceOf /
 * finishedBy pair. deserialize decodes entries one by one into new elements and appends them until
 * the decoder reports the end of the sequence. Every element must be an AsnDistinguishedResource,
 * since serialize, print and the copy constructor cast to that type.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetSpecifyResourceRspSeqOf extends Vector implements FStruct {
    public AsnGetSpecifyResourceRspSeqOf() {
    }

    /**
     * Element references are copied, not the elements, so changing an element through one list is
     * visible in the other.
     */
    public AsnGetSpecifyResourceRspSeqOf(final AsnGetSpecifyResourceRspSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnDistinguishedResource) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnDistinguishedResource) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop stops as soon as finishedBy reports the SEQUENCE OF is done. An empty encoding
        // therefore leaves the list unchanged, and decoding into a non-empty list appends after
        // its current elements.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDistinguishedResource tmp = new AsnDistinguishedResource();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetSpecifyResourceRspSeqOf --");
        boolean noneprinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        // Separator logic: a comma and a line break come before every element except the first,
        // and a line break comes after the last. The closing brace is then printed at the caller's
        // indent.
        while (e.hasMoreElements()) {
            if (!noneprinted) {
                os.println(',');
            } else {
                noneprinted = false;
            }
            {
                int ii;
                for (ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            ((AsnDistinguishedResource) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        {
            int ii;
            for (ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
