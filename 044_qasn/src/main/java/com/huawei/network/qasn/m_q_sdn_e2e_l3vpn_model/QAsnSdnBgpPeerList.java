/*
 * Keeps an ordered, growable list of QAsnSdnBgpPeer records and encodes it as one sequence-of
 * value, with each element encoding itself in turn. Decoding creates a fresh element for each
 * entry until the decoder reports the enclosing value finished. Printing writes the elements one
 * per line between braces, with commas separating them.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBgpPeerList extends Vector implements FStruct {
    public QAsnSdnBgpPeerList() {
    }

    public QAsnSdnBgpPeerList(final QAsnSdnBgpPeerList arg) {
        final Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            // The copy holds the same element objects as arg, so a change made to an element shows
            // through both lists.
            this.addElement((QAsnSdnBgpPeer) ((QAsnSdnBgpPeer) e.nextElement()));
        }

    }

    public void serialize(final Encoder enc)
            throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((QAsnSdnBgpPeer) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is the loop test here, and each pass decodes one element. Elements are
        // appended to whatever the list already holds, and an encoded list with no entries adds
        // nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnSdnBgpPeer tmp = new QAsnSdnBgpPeer();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            // For two elements the output is the header line, the first element followed by ",",
            // then the second followed by a newline; an empty list prints only the header and the
            // closing brace.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            int ii;
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnSdnBgpPeer) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        int ii;
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
