/*
 * Keeps AsnEthPtnVUNI records in a raw Vector and writes them as one sequence-of, element by
 * element in Vector order. deserialize appends decoded elements until the decoder reports the
 * sequence finished. The copy constructor adds the same element references, so the copy and the
 * original share records. print lists the elements between braces with comma lines between them.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnVUNIList extends Vector implements FStruct {
    public AsnEthPtnVUNIList() {
    }

    public AsnEthPtnVUNIList(final AsnEthPtnVUNIList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // The cast throws ClassCastException if the raw Vector holds any other kind of object.
            this.addElement((AsnEthPtnVUNI) e.nextElement());
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration enmr = this.elements();
        while (enmr.hasMoreElements()) {
            ((AsnEthPtnVUNI) enmr.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element, so an empty sequence-of adds nothing. Elements
        // are appended, so entries already in the list stay ahead of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnEthPtnVUNI tmp = new AsnEthPtnVUNI();
            tmp.deserialize(dec);
            this.addElement((Object) tmp);
        }
    }

    public void print(final PrintStream os, final int indent) {
        // The flag is cleared after the first element, so a comma line is printed before every
        // element except the first.
        boolean isNotFrontEle = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration enmr = this.elements();
        while (enmr.hasMoreElements()) {
            if (!isNotFrontEle) {
                os.println(',');
            }
            isNotFrontEle = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnEthPtnVUNI) enmr.nextElement()).print(os, indent + 2);
            // The last element gets a line break so the brace starts its own line; with no
            // elements, the brace follows the header directly.
            if (!enmr.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
