/*
 * A Vector of AsnRelativeResource elements that converts to and from a SEQUENCE OF and prints each
 * element in turn. serialize walks the elements in index order inside one serializeSequenceOf /
 * finishedBy pair. deserialize keeps decoding and appending fresh elements until the decoder
 * reports the sequence is finished. Every element must be an AsnRelativeResource, because
 * serialize, print and the copy constructor all cast to that type.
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
public class AsnGetResourceSonsRspSeqOf extends Vector implements FStruct {
    public AsnGetResourceSonsRspSeqOf() {
    }

    /**
     * The copy holds the same element objects as the source; the elements themselves are not
     * cloned.
     */
    public AsnGetResourceSonsRspSeqOf(final AsnGetResourceSonsRspSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnRelativeResource) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnRelativeResource) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a new element, decodes into it, and appends it. An empty encoded
        // sequence leaves the list as it was, since nothing is cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnRelativeResource tmp = new AsnRelativeResource();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetResourceSonsRspSeqOf --");
        boolean noneprinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        // The first element gets no leading separator, and each later one is preceded by a comma
        // and a line break. After the last element a plain line break precedes the closing brace
        // at the caller's indent.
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
            ((AsnRelativeResource) e.nextElement()).print(os, indent + 2);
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
